/*
 * Drives the splash screen under Robolectric and checks what it opens next in four cases: the
 * ad-key request cannot connect, the site link is tapped after the main screen has shown its
 * notice, youth mode is on at the server, and storage is refused. Each test instance gets its own
 * ComicServer from StartSteps.server, which also points comic.api.base at it, and stop closes it
 * afterwards. StartSteps.nextStarted then runs the main looper until the splash has started its
 * next screen, and the test checks that Intent.
 */
package com.android.zhhr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.android.zhhr.ui.activity.ChildModeListActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.WelcomeActivity;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.google.gson.JsonObject;
import com.qml.water.aoeig.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import app.util.PrefsStore;
import comicserver.ComicServer;

/** The splash's branches: the ad keys failing, the site link, youth mode, storage refused. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * Created once per test instance, so every test starts with a fresh server and the base
     * property set to it; the first test replaces that property afterwards.
     */
    private final ComicServer server = StartSteps.server();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void adKeyRequestFailingStillOpensMain() throws Exception {
        // Binds a free port and closes the socket at once, leaving a port with no listener, so the
        // ad-key request fails with a refused connection instead of reaching the server.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("comic.api.base", "http://127.0.0.1:" + closedPort + "/");
        StartSteps.grantStorage();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = StartSteps.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The failed request leaves the stored ad key empty, yet the splash still goes on to
        // MainActivity.
        assertEquals("", PrefsStore.getAdAppKey());
    }

    @Test
    public void theSiteLinkOpensTheSiteTheHomeNoticeGave() {
        StartSteps.grantStorage();
        // A first pass through the splash and MainActivity lets the home notice arrive before the
        // second splash is built, whose link is expected to open the site that notice gave.
        Intent toMain = StartSteps.nextStarted(Robolectric.buildActivity(WelcomeActivity.class).setup().get());
        Robolectric.buildActivity(MainActivity.class, toMain).setup();
        StartSteps.runUntil("the home notice", () -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        splash.findViewById(R.id.tv_go_guanwang).performClick();
        // Read straight after the click with no wait, so the click must start the browser Intent
        // at once.
        Intent site = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.comic.example", site.getDataString());
    }

    @Test
    public void youthModeOnOpensTheYouthList() {
        JsonObject session = StartSteps.login(server, "demo", "123456");
        // The youth password is set first; the switch with type=1 then answers code 0 when
        // accepted.
        StartSteps.api(server, "user/qsn_pass?pass=123456", session);
        assertEquals(0, StartSteps.api(server, "user/qsn_switch?pass=123456&type=1", session).get("code").getAsInt());
        StartSteps.grantStorage();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = StartSteps.nextStarted(splash);
        assertEquals(ChildModeListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefsStore.isOpenChildMode());
    }

    @Test
    public void refusedStorageClosesTheSplash() {
        // No grantStorage here, so the splash asks for permissions, six of them in one request.
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(6, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);

        // Feeds a denial straight into the result callback with request code 1; the splash must
        // finish and show the permission toast.
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
        assertEquals("请开启权限", ShadowToast.getTextOfLatestToast());
    }
}
