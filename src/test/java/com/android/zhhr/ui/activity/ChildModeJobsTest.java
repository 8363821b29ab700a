/*
 * Checks youth mode end to end: a new password turns it on, leaving with the password turns it
 * off, a wrong password is refused, and a login on another device ends it. Each test gets its own
 * server and the demo session from StartSteps.login; auth signs requests with that session's uid
 * and token, call sends them unsigned. After a switch the app starts WelcomeActivity from the
 * application, restarted takes that Intent, and a splash built from it shows whether the next
 * start leads to ChildModeListActivity or MainActivity. The server's state is checked through
 * is_qsn from user/qsn alongside PrefsStore.isOpenChildMode.
 */
package com.android.zhhr.ui.activity;

import static com.android.zhhr.StartSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.zhhr.StartSteps;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;
import comicserver.ComicServer;

/** Youth mode against the server stand-in, logged in as demo. */
@RunWith(RobolectricTestRunner.class)
public class ChildModeJobsTest {
    private ComicServer server;
    /**
     * The demo login's JSON, whose uid and token sign every auth call.
     */
    private JsonObject demo;

    @Before
    public void setUp() {
        // utilcode keeps the first Application it saw; each test has a new one (relaunchApp, ToastUtils)
        Utils.init(RuntimeEnvironment.getApplication());
        server = StartSteps.server();
        demo = StartSteps.login(server, "demo", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the base keeps later tests from sending requests to this stopped server.
        System.clearProperty("comic.api.base");
    }

    @Test
    public void aNewPasswordSwitchesYouthModeOnAndTheNextStartShowsTheYouthList() {
        ChildModeActivity set = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        // This tip appears once the screen knows demo has no youth password yet, so the switch
        // opens the form for a new one.
        StartSteps.runUntil("status", () -> "请设置青少年模式密码".equals(set.tv_setpwd_tips.getText().toString()));
        set.ivScaleCheck.performClick();
        assertEquals(View.VISIBLE, set.cons_pwd.getVisibility());
        set.pwd_edit.setText("246810");
        // Runs the main looper so anything the text change posted is done before enter is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        set.tv_enter.performClick();

        Intent restart = restarted();
        assertTrue(PrefsStore.isOpenChildMode());
        // At the server is_qsn reads "1" once the new password has switched the mode on.
        assertEquals("1", auth("user/qsn").getAsJsonObject("data").get("is_qsn").getAsString());

        StartSteps.grantStorage();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, restart).setup().get();
        Intent next = StartSteps.nextStarted(splash);
        assertEquals(ChildModeListActivity.class.getName(), next.getComponent().getClassName());
        ChildModeListActivity list = Robolectric.buildActivity(ChildModeListActivity.class, next).setup().get();
        // The unsigned youth list gives the count the screen's list must reach and the id its
        // first row must open.
        JsonArray youth = call("comic/qingshaonian?x=1").getAsJsonArray("data");
        StartSteps.runUntil("youth comics", () -> list.mRecycleView.getAdapter().getItemCount() == youth.size());
        row(list.mRecycleView, 0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ComicDetaiActivity.class.getName(), detail.getComponent().getClassName());
        // The first row's tap starts the detail screen with that comic's id under comic_id.
        assertEquals(youth.get(0).getAsJsonObject().get("id").getAsString(), detail.getStringExtra("comic_id"));
    }

    @Test
    public void leavingWithThePasswordSwitchesYouthModeOffAndTheNextStartShowsMain() {
        // The mode is on at both the server and in prefs before the list opens.
        youthModeOn();
        ChildModeListActivity list = Robolectric.buildActivity(ChildModeListActivity.class).setup().get();
        list.findViewById(R.id.tv_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit dialog's OK reveals the password form; 123456 is the password youthModeOn set.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(View.VISIBLE, list.cons_pwd.getVisibility());
        list.pwd_edit.setText("123456");
        list.tv_enter.performClick();

        Intent restart = restarted();
        assertFalse(PrefsStore.isOpenChildMode());
        assertEquals("0", auth("user/qsn").getAsJsonObject("data").get("is_qsn").getAsString());
        StartSteps.grantStorage();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, restart).setup().get();
        assertEquals(MainActivity.class.getName(), StartSteps.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        // With a password already set, the tip asks for it instead of a new one.
        auth("user/qsn_pass?pass=123456");
        ChildModeActivity set = Robolectric.buildActivity(ChildModeActivity.class).setup().get();
        StartSteps.runUntil("status", () -> "请输入青少年模式密码".equals(set.tv_setpwd_tips.getText().toString()));
        set.ivScaleCheck.performClick();
        // Five digits draw the "wrong, enter again" message; the six-digit wrong one then gets the
        // refusal.
        set.pwd_edit.setText("65432");
        shadowOf(Looper.getMainLooper()).idle();
        set.tv_enter.performClick();
        StartSteps.runUntil("too short", () -> "密码不正确，请重新输入".equals(toast()));
        set.pwd_edit.setText("654321");
        shadowOf(Looper.getMainLooper()).idle();
        set.tv_enter.performClick();
        StartSteps.runUntil("refusal", () -> "密码错误".equals(toast()));
        // No screen was started after the refusal, and both prefs and server still show the mode
        // off.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(PrefsStore.isOpenChildMode());
        assertEquals("0", auth("user/qsn").getAsJsonObject("data").get("is_qsn").getAsString());
    }

    @Test
    public void aSessionEndedElsewhereAlsoEndsYouthMode() {
        youthModeOn();
        // An unsigned login for demo starts a new session at the server, so the VIP screen's
        // request with the old token signs the app out, taking youth mode with it.
        call("login/index?name=demo&pass=123456");
        Robolectric.buildActivity(VipCenterActivity.class).setup();
        StartSteps.runUntil("signed out", () -> PrefsStore.getToken() == null);
        assertFalse(PrefsStore.isOpenChildMode());
    }

    private void youthModeOn() {
        auth("user/qsn_pass?pass=123456");
        auth("user/qsn_switch?pass=123456&type=1");
        // Sets the local flag too, so prefs match the server without a splash run.
        PrefsStore.setOpenChildMode(true);
    }

    private Intent restarted() {
        // The restart is started from the application, not the activity, so it is peeked there and
        // must be WelcomeActivity.
        StartSteps.runUntil("restart", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());
        return restart;
    }

    /** The text of the latest toast (ToastUtils shows it in a view of its own). */
    private static String toast() {
        // Null until a toast has shown, so the runUntil conditions simply keep waiting.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        // Depth-first: the first non-empty TextView found wins; a tree with no text anywhere gives
        // null.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    private JsonObject auth(String pathAndQuery) {
        return StartSteps.api(server, pathAndQuery, demo);
    }

    private JsonObject call(String pathAndQuery) {
        return StartSteps.api(server, pathAndQuery, null);
    }
}
