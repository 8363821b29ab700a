/*
 * Follows the real start path: it launches whatever activity the manifest names as launcher, waits
 * for it to start the next one, checks that it is MainActivity and that the splash finished after
 * asking for the ad keys, then runs MainActivity until the server's comic title shows and its home
 * fragment is visible.
 */
package com.android.zhhr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.qml.water.aoeig.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import comicserver.ComicServer;

/**
 * The start: the launcher activity (the splash) through MyApplication, the ad keys and the splash
 * ad into MainActivity's home tab, against the comic server stand-in. It prints where it got to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStartTest {
    /**
     * Each test instance starts its own server, stopped again in stop.
     */
    private final ComicServer server = StartSteps.server();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void launcherReachesMainActivityHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartSteps.grantStorage();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Launches the class the manifest marks as launcher rather than a fixed one, so this
        // follows any change of splash.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        Intent next = StartSteps.nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash must have requested the ad keys before it moved on.
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("/init/ads_key")));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Waits until the title the server serves appears among the shown texts.
        StartSteps.runUntil("the server's comics on the home tab", () -> {
            List<String> shown = new ArrayList<>();
            StartSteps.collectShownTexts(main.getWindow().getDecorView(), false, shown);
            return shown.contains("星海漫游");
        });
        List<String> texts = new ArrayList<>();
        StartSteps.collectShownTexts(main.getWindow().getDecorView(), true, texts);
        // fl_content holds the current tab's fragment.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(tab instanceof NewHomeFragment && tab.isVisible());
        System.out.println("Reached: " + main.getClass().getName() + " (tab " + tab.getClass().getSimpleName() + ")");
        System.out.println("Texts on screen: " + texts);
        // Destroys the activity inside the test, so its requests end before stop shuts the server.
        controller.pause().stop().destroy();
    }
}
