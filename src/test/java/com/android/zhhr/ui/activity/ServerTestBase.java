package com.android.zhhr.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.StartSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import comicserver.ComicServer;

/**
 * A fresh comic server stand-in per test (seed account demo/123456), the app pointed at it, and
 * the steps the screens share: start a screen, follow the screen it opened, wait for the server's
 * answer, log in and register on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ComicServer server;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        server = ComicServer.start(0);
        System.setProperty("comic.api.base", server.baseUrl());
    }

    @After
    public void stopServer() {
        // screens left open would stay registered on the app-wide EventBus for the next test
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        server.stop();
        System.clearProperty("comic.api.base");
    }

    /** Runs the main looper until done holds; the answers arrive on other threads. */
    protected static void waitFor(BooleanSupplier done) {
        if (!StartSteps.loopUntil(0, done)) throw new AssertionError("timed out");
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c;
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return open(screen, intent).get();
    }

    /** Starts the screen the given one opened last, checking it is the expected one. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    /** Taps row pos of a list. */
    protected static void tapRow(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the login screen; it finishes on success, else shows the server's message. */
    protected LoginActivity login(String name, String pass) {
        LoginActivity login = start(LoginActivity.class, null);
        int toasts = ShadowToast.shownToastCount();
        login.et_name_text.setText(name);
        login.et_pwd_text.setText(pass);
        login.checkbox_protocol.setChecked(true);
        login.btn_login.performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    /** Registers on the login screen with the captcha the server issued. */
    protected LoginActivity register(String name, String pass) {
        LoginActivity login = start(LoginActivity.class, null);
        login.btn_register.performClick();
        waitFor(() -> login.ivCode.getDrawable() != null);
        login.et_name_text.setText(name);
        login.et_pwd_text.setText(pass);
        login.etCode.setText(server.lastCaptcha());
        login.checkbox_protocol.setChecked(true);
        login.btn_login.performClick();
        waitFor(login::isFinishing);
        return login;
    }
}
