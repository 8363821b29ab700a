package com.android.zhhr.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.zhhr.StartSteps;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.ui.fragment.comicDetail.OrderFragment;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.Navigator;
import app.util.PrefsStore;
import comicserver.ComicServer;

/**
 * The screen tests' base: one server stand-in a class, the app's prefs before each test; login and main-looper
 * waiting for the comic detail, reader, search, rank, index, download and comment tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class ComicTestSupport {
    static ComicServer server;

    @BeforeClass
    public static void startServer() {
        server = StartSteps.server();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("comic.api.base");
        server.stop();
    }

    @Before
    public void initApp() {
        Application app = RuntimeEnvironment.getApplication();
        MyApplication.appContext = app;
        PrefsStore.init(app);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    /** A GET straight to the server (the test's own view of its state), e.g. "cases/index?user_id=1&user_token=t". */
    static JsonObject api(String pathAndQuery) {
        return StartSteps.api(server, pathAndQuery, null);
    }

    /** Logs in at the server and stores the session as the login screen does. */
    static String login(String name, String pass) {
        JsonObject s = StartSteps.login(server, name, pass);
        return "user_id=" + s.get("uid").getAsString() + "&user_token=" + s.get("token").getAsString();
    }

    /** Runs the main looper and lays the screen out until the condition holds (a minute at most). */
    static void waitFor(Activity a, BooleanSupplier condition) throws InterruptedException {
        if (!StartSteps.loopUntil(0, () -> {
            View d = a.getWindow().getDecorView();
            d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 1080, 1920);
            return condition.getAsBoolean();
        })) {
            List<String> r = server.requests();
            throw new AssertionError("timed out; last requests " + r.subList(Math.max(0, r.size() - 4), r.size()));
        }
    }

    /** A tap, then the main looper run (ButterKnife's click guard re-enables clicks from there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the detail page the way the app's lists do, through Navigator, and waits for the comic. */
    static ComicDetaiActivity openDetail(String comicId) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.startComicDetailWithTitle(from, comicId, "title");
        Intent intent = shadowOf(from).getNextStartedActivity();
        ComicDetaiActivity a = Robolectric.buildActivity(ComicDetaiActivity.class, intent).setup().get();
        waitFor(a, () -> page(a, OrderFragment.class).mTvTitle.getText().length() > 0 && !"title".contentEquals(a.mTitle.getText()));
        return a;
    }

    static <T extends Fragment> T page(ComicDetaiActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }
}
