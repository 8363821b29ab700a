package com.android.zhhr;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.android.zhhr.application.MyApplication;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils2;
import butterknife.internal.DebouncingOnClickListener;
import database.DaoSessionManager;

/**
 * Before every test, what a new app process would have: one class loader serves all the tests, so the
 * statics of the app and its libraries outlive a test, and so do the screens it left open. Robolectric
 * calls it (META-INF/services) before it makes the test's application.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // requests of the screens closed here go nowhere (a class may keep one server for all its tests)
        String base = System.setProperty("comic.api.base", "http://127.0.0.1:1/");
        boolean first = !closeScreensLeftOpen();
        if (base == null) System.clearProperty("comic.api.base"); else System.setProperty("comic.api.base", base);
        if (first) return; // all is new
        // the closed screens' subscribers
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // a click whose re-enabling post died with the last test's looper would swallow every click after it
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the helper keeps the database it opened first; DaoHelper and MyApplication open the test's own
        SQLiteOpenHelper db = ReflectionHelpers.getStaticField(DaoSessionManager.class, "helper");
        if (db != null) db.close();
        ReflectionHelpers.setStaticField(DaoSessionManager.class, "helper", null);
        // utilcode keeps the application it met first (toasts, relaunchApp); asked again, it finds the test's own
        Application app = ReflectionHelpers.getStaticField(Utils.class, "sApp");
        if (app != null) {
            ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Utils.class.getClassLoader(), "com.blankj.utilcode.util.UtilsBridge"),
                    "unInit", ClassParameter.from(Application.class, app));
            ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        }
        ReflectionHelpers.setStaticField(ToastUtils2.class, "shownUntil", 0L); // else a first back press would exit
        MyApplication.currentUser = null;
    }

    /** Destroys the last test's screens, so their requests and subscriptions end with them; false if no test ran before. */
    private static boolean closeScreensLeftOpen() {
        Instrumentation instrumentation;
        ActivityLifecycleMonitor monitor;
        List<Activity> open = new ArrayList<>();
        try {
            instrumentation = InstrumentationRegistry.getInstrumentation();
            monitor = ActivityLifecycleMonitorRegistry.getInstance();
        } catch (IllegalStateException first) {
            return false;
        }
        for (Stage stage : Stage.values()) {
            if (stage != Stage.PRE_ON_CREATE && stage != Stage.DESTROYED) open.addAll(monitor.getActivitiesInStage(stage));
        }
        for (Activity a : open) {
            try {
                instrumentation.callActivityOnDestroy(a); // not paused first: the reader's onPause sends its reading time
            } catch (RuntimeException e) {
                System.err.println("[FreshProcess] " + a.getClass().getSimpleName() + " left open, not destroyed: " + e);
            }
        }
        return true;
    }
}
