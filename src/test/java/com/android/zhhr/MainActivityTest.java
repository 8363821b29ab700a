/*
 * Drives MainActivity's tab bar against a test server: a tap on each tab button must leave exactly
 * that tab's fragment visible, a TaskEvent posted while the screen is stopped must open its tab
 * once it resumes, and UnreadCountEvent counts must show or hide the mine dot.
 */
package com.android.zhhr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.fragment.BookShelfFragment;
import com.android.zhhr.ui.fragment.GuangchangFragment;
import com.android.zhhr.ui.fragment.MineFragment;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.qml.water.aoeig.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import comicserver.ComicServer;
import event.TaskEvent;
import event.UnreadCountEvent;

/** MainActivity's four tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ComicServer server = StartSteps.server();
    /**
     * JUnit makes a new instance per test, so each test gets a fresh controller, torn down in
     * stop.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @After
    public void stop() {
        // Every test has set up the controller and left it resumed, so this sequence applies to
        // each.
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void eachTabShowsItsFragmentAndHidesTheOthers() {
        MainActivity main = controller.setup().get();
        // Buttons and fragments pair by index; home comes last, so the loop ends back on the
        // starting tab.
        int[] taps = {R.id.btn_bookshelf, R.id.tv_guangchang, R.id.rl_mine, R.id.btn_home};
        Class<?>[] shown = {BookShelfFragment.class, GuangchangFragment.class, MineFragment.class, NewHomeFragment.class};
        for (int i = 0; i < taps.length; i++) {
            main.findViewById(taps[i]).performClick();
            // Runs the posted fragment transactions before visibility is checked.
            shadowOf(Looper.getMainLooper()).idle();
            List<Fragment> visible = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible.add(f);
                }
            }
            assertEquals(1, visible.size());
            assertTrue(shown[i].isInstance(visible.get(0)));
        }
    }

    @Test
    public void taskEventFromTheTaskScreenOpensItsTab() {
        // The screen is stopped with its state saved, so the event arrives while it is in the
        // background.
        controller.setup().pause().stop().saveInstanceState(new Bundle());
        EventBus.getDefault().post(new TaskEvent(2));
        // Coming back to the front must apply the event posted while stopped.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GuangchangFragment && f.isVisible()));
    }

    @Test
    public void unreadCountsLightTheMineDot() {
        MainActivity main = controller.setup().get();
        // A claimable-task count alone is enough to show the dot.
        EventBus.getDefault().post(new UnreadCountEvent(0, 0, 2, ""));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_read).getVisibility());
        // All counts at zero hide it again.
        EventBus.getDefault().post(new UnreadCountEvent(0, 0, 0, ""));
        assertEquals(View.GONE, main.findViewById(R.id.view_read).getVisibility());
    }
}
