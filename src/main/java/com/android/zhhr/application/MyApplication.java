/*
 * Prepares process-wide state when the app starts. A static block registers default refresh header
 * and footer factories at class load. attachBaseContext gives each process its own WebView data
 * directory. onCreate then initializes preferences, the database session, statistics, the ad SDK,
 * logging, Hawk and the skin loader, picks the light or night skin, and copies the danmu settings
 * into public static fields. PrefsStore and Hawk are read later in onCreate, so they must be
 * initialized first.
 */
package com.android.zhhr.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import com.android.zhhr.data.entity.UserInfoBean;
import com.baidu.mobstat.b0_2;
import com.orhanobut.hawk.Hawk;
import com.qml.water.aoeig.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.sjm.sjmsdk.SjmSdk;

import database.DaoSessionManager;

import java.util.concurrent.atomic.AtomicLong;

import app.util.Logger;
import app.util.PrefsStore;
import skin.SkinLoaderManager;

public class MyApplication extends Application {
    public static Context appContext;
    public static String appType = "manhua";
    public static String apiBaseUrl = "https://api.comic.example";
    public static String authToken = "";
    public static AtomicLong requestCounter = new AtomicLong(0);
    public static AtomicLong eventCounter = new AtomicLong(0);
    public static UserInfoBean.UserBean currentUser = null;
    /**
     * These defaults hold only until loadSettings overwrites them from PrefsStore at the end of
     * onCreate.
     */
    public static int danmuNum = 0;
    public static float danmuSpeed = 1;
    public static float danmuAlpha = 1;

    static {
        // Runs once at class load, before any SmartRefreshLayout is built, so any layout without
        // its own header gets a ClassicsHeader in the primary and white colors.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                //设置全局主题颜色
                refreshLayout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public final void initStatistics() {
        b0_2.h(this, true);
        b0_2.e(this, true, false);
    }

    public final void initSjmSdk() {
        // The ad SDK starts only when a non-empty key is stored, which relies on PrefsStore.init
        // having run earlier in onCreate.
        if (!PrefsStore.getAdAppKey().isEmpty()) {
            SjmSdk.init(this, PrefsStore.getAdAppKey());
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // From API 28, WebView refuses to share one data directory between processes, so the
        // process name becomes the suffix. It must be set before any WebView exists, hence
        // attachBaseContext.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            Log.e("aaaaaa", "进程名：" + processName);
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        PrefsStore.init(getApplicationContext());
        DaoSessionManager.init(getApplicationContext());
        initStatistics();
        initSjmSdk();
        Logger.setConfig(1, "xiaowanzi");
        Hawk.init(this).build();
        SkinLoaderManager.withoutActivity(this)
                .addInflater(new j8.a_2())
                .addInflater(new h8.a_2())
                .addInflater(new g8.b_2())
                .setSkinStatusBarColorEnable(false)
                .setSkinWindowBackgroundEnable(false)
                .loadSkin();
        try {
            // A missing "model" key comes back null and fails unboxing, and a non-boolean value
            // fails the cast; either way the catch falls back to the light skin, as false does.
            if (!(boolean) Hawk.get("model")) {
                SkinLoaderManager.getInstance().restoreSkin();  //默认为浅色模式
            } else {
                SkinLoaderManager.getInstance().loadSkin("night", null, 1);
            }
        } catch (Exception e) {
            SkinLoaderManager.getInstance().restoreSkin();
        }
        loadSettings();
    }

    public final void loadSettings() {
        danmuNum = PrefsStore.getDanmuNum();
        danmuSpeed = PrefsStore.getDanmuSpeed();
        danmuAlpha = PrefsStore.getDanmuAlpha();
    }

}
