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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.PrefsStore;
import comicserver.ComicServer;

/** Steps the tests share: the server stand-in and calls to it, login, the storage grant, taps, waiting on the main looper. */
public final class StartSteps {
    private StartSteps() {
    }

    /** A comic server stand-in the app's requests go to (ServiceFactory reads comic.api.base per request). */
    public static ComicServer server() {
        ComicServer server = ComicServer.start(0);
        System.setProperty("comic.api.base", server.baseUrl());
        return server;
    }

    /** A GET straight to the server (the test's own view of its state), signed by session unless that is null. */
    public static JsonObject api(ComicServer server, String pathAndQuery, JsonObject session) {
        String auth = session == null ? "" : (pathAndQuery.contains("?") ? "&" : "?") + "user_id=" + session.get("uid").getAsString()
                + "&user_token=" + session.get("token").getAsString();
        try (InputStream in = new URL(server.baseUrl() + "index.php/appv1/" + pathAndQuery + auth).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in at the server and keeps the session as the app's login does; returns it for api calls. */
    public static JsonObject login(ComicServer server, String name, String pass) {
        JsonObject session = api(server, "login/index?name=" + name + "&pass=" + pass, null);
        PrefsStore.setUserId(session.get("uid").getAsString());
        PrefsStore.setToken(session.get("token").getAsString());
        PrefsStore.setDeviceidToken(session.get("deviceid_token").getAsString());
        return session;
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

    /** Runs the main looper, its clock 50 ms a turn, until done; then the frame after it. */
    public static void waitFor(String what, BooleanSupplier done) {
        if (!loopUntil(50, done)) {
            fail("timed out waiting for " + what);
        }
        idle(10);
    }

    /** A tap, then the frame after it (ButterKnife takes one tap a frame). */
    public static void tap(View view) {
        view.performClick();
        idle(10);
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Row pos of a list, laid out. */
    public static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The first fragment of that type under fm, at any depth. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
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
