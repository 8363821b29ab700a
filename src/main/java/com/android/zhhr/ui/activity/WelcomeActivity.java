/*
 * Runs the launch screen. Once storage access is granted, it records the launch time and asks the
 * presenter for the child-mode status when a token is stored. After a one-second delay it runs
 * SplashRunnable on the main-thread handler. The runnable requests ad keys if any stored key is
 * empty; otherwise it shows a splash ad, or moves straight on for VIP users. Presenter callbacks
 * re-enter this activity to continue the chain, and ad outcomes end in jump(), which picks the
 * child-mode list or the main screen and finishes.
 */
package com.android.zhhr.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import presenter.WelcomePresenter;
import app.util.AvatarUploader;
import app.util.Navigator;
import app.util.PermissionUtils;
import util.PingUtils;
import app.util.PrefsStore;
import util.ResponseDecoder;
import app.view.UpdateView;
import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AdKeyDeatailBean;
import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.baidu.mobstat.b0_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.qml.water.aoeig.R;
import com.sjm.sjmsdk.SjmSdk;
import com.ycbjie.ycupdatelib.UpdateFragment;

import ad.AdError;
import ad.SplashAdLoader;
import ad.SplashParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements UpdateView so the presenter can hand ad keys, child-mode status and update data back
 * to this screen.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter>
    implements UpdateView {

  private Activity mContext;

  /**
   * isAdClick is set when the splash ad is tapped. isPause is set in onPause only after such a
   * tap, so the jump is made in onResume rather than in the ad's dismiss or timeout callbacks.
   */
  private boolean isAdClick, isPause;
  private final static String apkName = "com.qml.water.aoeig";
  /**
   * Cursor and result of the ping loop; both persist between pingHosts calls, so once a host has
   * answered, later calls return at once.
   */
  private int intGetHostsIndex = 0;
  private boolean pingSuccess = false;
  private ArrayList<HostsBean.UrlBean> finalUrlBeans = new ArrayList<>();

  /**
   * Built on the main looper in initApp, so SplashRunnable runs on the UI thread.
   */
  private Handler mhandler;
  private SplashRunnable runnable;
  /**
   * Set only when the child-mode status reports "1"; jump reads it to choose the next screen.
   */
  private boolean isOpenChildModel = false;

  /**
   * 初始化adsdk
   */
  private void initAdSdk () {
    SjmSdk.init(WelcomeActivity.this, PrefsStore.getAdAppKey());
  }

  /**
   * 初始化app
   */
  private void initApp () {
    // Must run before init, since every delayed post uses mhandler and runnable.
    mhandler = new Handler(getMainLooper());
    runnable = new SplashRunnable();
    mContext = WelcomeActivity.this;

    ImageView app_name = findViewById(R.id.iv_logo);
    app_name.startAnimation(
        AnimationUtils.loadAnimation(this, R.anim.fade_in));
    TextView app_nama2 = findViewById(R.id.tv_name);
    app_nama2.startAnimation(
        AnimationUtils.loadAnimation(this, R.anim.fade_trans));
    TextView go_guanwang = findViewById(R.id.tv_go_guanwang);
    go_guanwang.setOnClickListener(v -> {
      // The link opens only when a site URL is stored.
      String url = PrefsStore.getGuanWangUrl();
      if (url != null && !url.isEmpty()) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
      }
    });
  }

  /**
   * 判断是否是儿童模式并跳转到相关页面
   */
  private void jump () {
    if (isOpenChildModel) {
      // The chosen mode is saved before navigating, and finish() then closes the welcome screen.
      PrefsStore.setOpenChildMode(true);
      Navigator.startChildModeList(mContext);
    } else {
      PrefsStore.setOpenChildMode(false);
      Navigator.startMain(mContext);
    }
    finish();
  }

  /**
   * 加载广告
   *
   * @param mFlAd 广告容器的布局
   */
  private void loadAd (FrameLayout mFlAd) {
    // The error, dismiss, timeout and finish callbacks all lead to jump, so the user leaves this
    // screen whether or not an ad is shown.
    new SplashAdLoader(this, new SplashParams() {
      //adsdk广告回调
      @Override
      public void onSjmAdLoaded () {}

      @Override
      public void onSjmAdShow () {
        //广告显示成功
      }

      @Override
      public void onSjmAdClicked () {
        isAdClick = true;
      }

      @Override
      public void onSjmAdError (AdError error) {
        //广告加载失败 直接跳过到主界面
        jump();
      }

      @Override
      public void onAdDismissed () {
        // After an ad click the activity is paused, and onResume performs the jump instead of this
        // callback.
        if (!isPause) {
          jump();
        }
      }

      @Override
      public void onAdTimeout () {
        //广告加载超时 跳过到主界面
        if (!isPause) {
          jump();
        }
      }

      @Override
      public void onAdFinish () {
        jump();
      }
    }, PrefsStore.getAdSplashId(), 3).show(mFlAd);
  }

  /**
   * 遍历ip做ping检测，拿到连通的api主地址
   */
  private void pingHosts (ArrayList<HostsBean.UrlBean> urlBeans) {
    // Stops at the end of the list or once a host has answered.
    if (intGetHostsIndex >= urlBeans.size() || pingSuccess) {
      return;
    }
    String ip;
    if (urlBeans.get(intGetHostsIndex).getUrl().contains("//")) {
      ip = urlBeans.get(intGetHostsIndex).getUrl().split("//")[1];
    } else {
      ip = urlBeans.get(intGetHostsIndex).getUrl();
    }
    PingUtils.PingResult result = PingUtils.ping(ip, "0");
    // Advanced before the result is checked, so the host that answered sits at intGetHostsIndex -
    // 1.
    intGetHostsIndex++;
    pingSuccess = result.success;
    Log.d("PingTools", result.output + " " + result.success);
    if (pingSuccess) {
      // The full stored URL, scheme included, becomes the API base, not the stripped host that was
      // pinged.
      MyApplication.apiBaseUrl = urlBeans.get(intGetHostsIndex - 1).getUrl();
      if (PermissionUtils.hasPermission(
          Manifest.permission.READ_EXTERNAL_STORAGE, this) && PermissionUtils
          .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
        init();
      } else {
        // if not request permission
        PermissionUtils.requestStoragePermission(this);
      }
    } else {
      // Tries the next entry recursively, one call per remaining host.
      if (intGetHostsIndex < urlBeans.size()) {
        pingHosts(urlBeans);
      } else {
        /*
         * 全部url ping不通，显示官网链接
         */
        runOnUiThread(new Runnable() {
          @Override
          public void run () {
            String url = PrefsStore.getGuanWangUrl();
            TextView tv_guanwang = findViewById(R.id.tv_guanwang);
            tv_guanwang.setVisibility(View.VISIBLE);
            if (url != null && !url.isEmpty()) {
              tv_guanwang.setText(
                  "请前往官网下载最新版app" + "\n\n" + url);
            }
          }
        });
      }
    }
  }

  public void CheckVersion (UpdateBean.DataBean dataBean) {
    int version = dataBean.getVersion();
    String mApkDownLoadUrl = dataBean.getUrl();
    // A status of 1 makes the update forced; the download name is apkName followed by the version
    // number.
    boolean isForceUpdate = dataBean.getStatus() == 1;
    String updateContent = dataBean.getText();
    // Only versions above 101 show the update dialog; otherwise this method does nothing.
    if (101 < version) {
      UpdateFragment.showFragment(this, isForceUpdate, mApkDownLoadUrl,
          apkName + dataBean.getVersion(), updateContent, getPackageName(),
          null);
    }
  }

  @Override
  public void ShowToast (String msg) {
    showToast(msg);
  }

  @Override
  public void fillAdKey (String str) {
    // The payload is decoded, then parsed as JSON; a null parse skips key storage and SDK init but
    // still goes on to the VIP check.
    String s = ResponseDecoder.decode(str);
    Type type = new TypeToken<AdKeyDeatailBean>() {}.getType();
    AdKeyDeatailBean adKeyDeatailBean = new Gson().fromJson(s, type);
    if (adKeyDeatailBean != null) {
      // Only non-null keys overwrite stored values, so a partial response keeps earlier keys.
      if (adKeyDeatailBean.getAD_APP_KEY() != null) {
        PrefsStore.setAdAppKey(adKeyDeatailBean.getAD_APP_KEY());
      }
      if (adKeyDeatailBean.getAD_JILI_ID() != null) {
        PrefsStore.setAdJiliId(adKeyDeatailBean.getAD_JILI_ID());
      }
      if (adKeyDeatailBean.getAD_SPLASH_ID() != null) {
        PrefsStore.setAdSplashId(adKeyDeatailBean.getAD_SPLASH_ID());
      }
      if (adKeyDeatailBean.getAD_XIN_XI_LIU_ID() != null) {
        PrefsStore.setAdXinXiLiuId(adKeyDeatailBean.getAD_XIN_XI_LIU_ID());
      }
      if (adKeyDeatailBean.getAD_XIN_XI_LIU_CUSTOM_ID() != null) {
        PrefsStore.setAdXinXiLiuCustomId(
            adKeyDeatailBean.getAD_XIN_XI_LIU_CUSTOM_ID());
      }
      if (adKeyDeatailBean.getAD_HENG_FU_ID() != null) {
        PrefsStore.setAdHengFuId(adKeyDeatailBean.getAD_HENG_FU_ID());
      }
      if (adKeyDeatailBean.getAD_CHA_PING_ID() != null) {
        PrefsStore.setAdChaPingId(adKeyDeatailBean.getAD_CHA_PING_ID());
      }
      // Runs after the keys are stored because initAdSdk reads the app key from PrefsStore.
      initAdSdk();
    }

    // VIP users skip the splash ad.
    if (PrefsStore.isVip()) {
      jump();
    } else {
      FrameLayout mFlAd = mContext.findViewById(R.id.fl);
      loadAd(mFlAd);
    }
  }

  @Override
  public void fillChildModel (ChildModelStatusBean childModelStatusBean) {
    if (childModelStatusBean != null) {
      if (childModelStatusBean.getData() != null) {
        if (childModelStatusBean.getData().getIs_qsn() != null) {
          // Any other value, or a missing field at any level, leaves the flag unchanged.
          if (childModelStatusBean.getData().getIs_qsn().equals("1")) {
            isOpenChildModel = true;
          }
        }
      }
    }
    // The splash step follows one second later, whatever the status.
    mhandler.postDelayed(runnable, 1000);
  }

  public void fillUpdateFirst (UpdateBean.DataBean dataBean) {
    if (dataBean != null) {
      // A newer version shows the update dialog and posts no splash step; an older or equal
      // version continues after one second.
      if (101 < dataBean.getVersion()) {
        CheckVersion(dataBean);
      } else {
        mhandler.postDelayed(runnable, 1000);
      }
    } else {
      // A null result calls requestFirstUpdate on the presenter.
      mPresenter.requestFirstUpdate();
    }
  }

  @Override
  public void fillUpdateSecend (UpdateBean.DataBean dataBean) {
    if (dataBean != null) {
      if (101 < dataBean.getVersion()) {
        CheckVersion(dataBean);
      } else {
        mhandler.postDelayed(runnable, 1000);
      }
    } else {
      // A null result calls requestSecondUpdate on the presenter.
      mPresenter.requestSecondUpdate();
    }
  }

  @Override
  public void fillUpdateThird (UpdateBean.DataBean dataBean) {
    if (dataBean != null) {
      if (101 < dataBean.getVersion()) {
        CheckVersion(dataBean);
      } else {
        mhandler.postDelayed(runnable, 1000);
      }
    } else {
      // Unlike the first two steps, a null result here goes on to the splash step instead of
      // asking the presenter again.
      mhandler.postDelayed(runnable, 1000);
    }
  }

  public void init () {
    // if permission already allowed by user
    AvatarUploader.upload();
    // The current time replaces the value stored under "last_start_time"; the default 0 covers a
    // first launch.
    Long currentTime = new Date().getTime();
    Long startTime = Hawk.get("last_start_time", 0L);
    Hawk.put("last_start_time", currentTime);
    b0_2.j(MyApplication.appContext);
    // With a token, the child-mode request comes first and its callback posts the splash step;
    // without one, the step is posted directly.
    if (PrefsStore.getToken() != null) {
      mPresenter.requestChildModel();
    } else {
      mhandler.postDelayed(runnable, 1000);
    }
  }

  @Override
  public int getLayout () {
    return R.layout.activity_welcome;
  }

  @Override
  public void initPresenter (Intent data) {
    mPresenter = new WelcomePresenter(this, this);
  }

  @Override
  public void initView () {
    initApp();
    // Both storage permissions are required; otherwise the flow waits for
    // onRequestPermissionsResult.
    if (PermissionUtils.hasPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE, this) && PermissionUtils
        .hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
      init();
    } else {
      // if not request permission
      PermissionUtils.requestStoragePermission(this);
    }
  }

  @Override
  public void onDestroy () {
    super.onDestroy();
    // Drops a pending splash step so it cannot navigate after the activity is gone.
    mhandler.removeCallbacks(runnable);
    getIntent().getFlags();
  }

  @Override
  public void onPause () {
    super.onPause();
    // Only a pause that follows an ad click is recorded.
    if (isAdClick) {
      isPause = true;
    }
  }

  @Override
  public void onRequestPermissionsResult (int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {

    // An empty result array, as Android gives for an interrupted request, leaves the screen
    // waiting; only the first permission's result is read.
    if (grantResults.length != 0) {
      requestPermission(grantResults[0]);
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onResume () {
    super.onResume();
    // Returning from a clicked ad goes straight to the next screen.
    if (isPause) {
      jump();
    }
  }

  public void requestPermission (int result) {
    switch (result) {
      // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; a denial shows a
      // toast and closes this screen.
      case 0:
        // if user allows
        init();
        break;
      case -1:
        // if user denies
        ShowToast("请开启权限");
        finish();
        break;
    }
  }

  @Override
  public void showErrorView (String msg) {

  }

  /**
   * Posted one second after init or after a presenter callback.
   */
  public class SplashRunnable implements Runnable {

    @Override
    public void run () {
      // If any stored ad id is empty, a key request is sent; its callback, fillAdKey, then shows
      // the ad or jumps.
      if (PrefsStore.getAdAppKey().isEmpty() || PrefsStore.getAdChaPingId()
          .isEmpty() || PrefsStore.getAdHengFuId().isEmpty() || PrefsStore.getAdXinXiLiuId()
          .isEmpty()|| PrefsStore.getAdXinXiLiuCustomId()
          .isEmpty() || PrefsStore.getAdSplashId()
          .isEmpty() || PrefsStore.getAdJiliId().isEmpty()) {
        mPresenter.requestAdKey();
      } else {
        if (PrefsStore.isVip()) {
          jump();
        } else {
          FrameLayout mFlAd = mContext.findViewById(R.id.fl);
          loadAd(mFlAd);
        }
      }
    }
  }
}
