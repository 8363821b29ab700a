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

import org.robolectric.RuntimeEnvironment;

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
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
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
