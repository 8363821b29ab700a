package com.android.zhhr;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import comicserver.ComicServer;

/** Steps the start-up tests share: the server stand-in, the storage grant, waiting on the main looper. */
public final class StartSteps {
    private StartSteps() {
    }

    /** A comic server stand-in the app's requests go to (ServiceFactory reads comic.api.base per request). */
    public static ComicServer server() {
        ComicServer server = ComicServer.start(0);
        System.setProperty("comic.api.base", server.baseUrl());
        return server;
    }

    /** What the user grants when the splash asks (the manifest declares both). */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper (its clock too) until done, while requests are answered on their threads. */
    public static void runUntil(String what, BooleanSupplier done) {
        if (!loopUntil(100, done)) {
            fail("timed out waiting for " + what);
        }
    }

    /**
     * The wait all tests share: runs the main looper, moving its clock on by stepMs a turn (0: only what is due now),
     * until done holds, while the server answers on other threads. False if it still fails after a minute: a wait
     * ends as soon as its condition holds, and a loaded machine runs Robolectric slowly.
     */
    public static boolean loopUntil(long stepMs, BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 60_000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            if (stepMs > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            try {
                Thread.sleep(20); // the clock runs at most stepMs / 20 times as fast as the server's answers
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /**
     * The pull-to-refresh layout neither refreshes nor has a refresh coming (an autoRefresh before the layout is
     * attached starts 400 ms later), so a reload asked for now (autoRefresh) is not dropped.
     */
    public static boolean atRest(RefreshLayout layout) {
        return layout.getState() == RefreshState.None && ReflectionHelpers.getField(layout, "mViceState") == RefreshState.None;
    }

    /** The next screen the activity opened, waiting for it. */
    public static Intent nextStarted(Activity from) {
        runUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The texts of the TextViews shown under view (buttons included), only those on screen if onScreen. */
    public static void collectShownTexts(View view, boolean onScreen, List<String> out) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTexts(((ViewGroup) view).getChildAt(i), onScreen, out);
            }
        }
    }
}
