/*
 * Binds MineFragment to its layout. Each view is found by id in the source view and stored on the
 * fragment, and clickable ones get a DebouncingOnClickListener that calls a fragment method. The
 * cover image, the description text and the user row all call toChangeNickName. Several listeners
 * sit on views with no field. Ids do not always match handler names: cons_msg calls toVip and
 * iv_kaquan calls toMsg. A missing or mistyped required view fails the whole bind.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.utils.CircleImageView;
import com.qml.water.aoeig.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Each field holds a view that received a click listener. Go by the id, not the field name:
   * msgView holds cons_msg, welfareView holds cons_fuli and historyView holds cons_history.
   */
  public View coverView;
  public View loginView;
  public View descView;
  public View userInfoView;
  public View seeAdView;
  public View moreHistoryView;
  public View supportView;
  public View appMsgView;
  public View kaquanView;
  public View welfareView;
  public View msgView;
  public View historyView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Plain fields use findRequiredViewAsType, which checks presence and type in one call.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRecycle'", RecyclerView.class);
    View view;
    // The message string names both the field and the method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mCover' and method 'toChangeNickName'");
    target.mCover = Utils.castView(view, R.id.iv_cover, "field 'mCover'", CircleImageView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'toLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'toChangeNickName'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeNickName();
      }
    });
    // This is the third view wired to toChangeNickName, after iv_cover and tv_desc.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'toChangeNickName'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangeNickName();
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvFreeNum = Utils.findRequiredViewAsType(source, R.id.tv_free_num, "field 'tvFreeNum'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // The field btnSeeId holds btn_see_ad, and a click on it calls seeAd.
    view = Utils.findRequiredView(source, R.id.btn_see_ad, "field 'btnSeeId' and method 'seeAd'");
    target.btnSeeId = Utils.castView(view, R.id.btn_see_ad, "field 'btnSeeId'", TextView.class);
    seeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAd();
      }
    });
    target.tvSeeAd = Utils.findRequiredViewAsType(source, R.id.tv_see_ad, "field 'tvSeeAd'", TextView.class);
    target.tvSeeAd2 = Utils.findRequiredViewAsType(source, R.id.tv_see_ad2, "field 'tvSeeAd2'", TextView.class);
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.tv_noread_num = Utils.findRequiredViewAsType(source, R.id.tv_noread_num, "field 'tv_noread_num'", TextView.class);
    target.tv_renwu_noread_num = Utils.findRequiredViewAsType(source, R.id.tv_renwu_noread_num, "field 'tv_renwu_noread_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_history, "field 'tv_more_history' and method 'tomoreHistory'");
    target.tv_more_history = Utils.castView(view, R.id.tv_more_history, "field 'tv_more_history'", TextView.class);
    moreHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomoreHistory();
      }
    });
    // The id a_RewardVideo_ProgressBar differs from the field name progressBar, so a layout rename
    // has to change the id here and not the field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    target.appAdContainer = Utils.findRequiredViewAsType(source, R.id.app_ad_container, "field 'appAdContainer'", ImageView.class);
    target.mRcHistory = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'mRcHistory'", RecyclerView.class);
    target.cons_history_list = Utils.findRequiredViewAsType(source, R.id.cons_history_list, "field 'cons_history_list'", ConstraintLayout.class);
    // From here on, views are bound only for their clicks, and none of them is stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_support, "method 'support'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.support();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_app_msg, "method 'ivAppMsg'");
    appMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAppMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kaquan, "method 'toMsg'");
    kaquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_fuli, "method 'renwucenter'");
    welfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renwucenter();
      }
    });
    // cons_msg triggers toVip, and cons_history below triggers updateBook.
    view = Utils.findRequiredView(source, R.id.cons_msg, "method 'toVip'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_history, "method 'updateBook'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateBook();
      }
    });
  }

  /**
   * Leaves the fragment's fields and the registered click listeners in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
