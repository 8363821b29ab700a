/*
 * Connects BookShelfFragment to its layout. The constructor finds each view by id in the source
 * view, casts it, and stores it on the fragment. For clickable views it also registers a
 * DebouncingOnClickListener that calls the fragment's handler. It has to run after the layout is
 * inflated and before the fragment touches any bound field. The string passed with each lookup
 * only names the field or method, for the error raised when a required view is missing.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Each holds one view that received a click listener in the constructor, named after its
   * handler.
   */
  public View rlCollectView;
  public View rlShudanView;
  public View rlHistoryView;
  public View editView;
  public View createShudanView;
  public View deleteHistoryView;

  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a
    // mismatched layout fails at bind time rather than later as a null field.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.mDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mDownload'", TextView.class);
    target.mShuda = Utils.findRequiredViewAsType(source, R.id.tv_shudan, "field 'mShuda'", TextView.class);
    target.mHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mHistory'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mCollect'", TextView.class);
    target.mBottomCollect = Utils.findRequiredViewAsType(source, R.id.iv_bottom_collect, "field 'mBottomCollect'", ImageView.class);
    target.mBottomHistory = Utils.findRequiredViewAsType(source, R.id.iv_bottom_history, "field 'mBottomHistory'", ImageView.class);
    target.mBottomDownload = Utils.findRequiredViewAsType(source, R.id.iv_bottom_download, "field 'mBottomDownload'", ImageView.class);
    target.mBottomShudan = Utils.findRequiredViewAsType(source, R.id.iv_bottom_shudan, "field 'mBottomShudan'", ImageView.class);
    View view;
    // One lookup serves both uses: the view is found once, cast into rlCollect, and then given its
    // click handler.
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'ToCollect'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    // Clicks arrive through doClick of DebouncingOnClickListener rather than a plain onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shudan, "field 'rlShudan' and method 'ToDownload'");
    target.rlShudan = Utils.castView(view, R.id.rl_shudan, "field 'rlShudan'", RelativeLayout.class);
    rlShudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'ToHistory'");
    target.rlHistory = Utils.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEdit' and method 'toEdit'");
    target.mEdit = Utils.castView(view, R.id.iv_edit, "field 'mEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'mCreateShudan' and method 'toCreateShudan'");
    target.mCreateShudan = Utils.castView(view, R.id.tv_create, "field 'mCreateShudan'", TextView.class);
    createShudanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCreateShudan();
      }
    });
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    // tv_delete gets a listener but is stored on no fragment field; only its method is bound.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'toDeleteHistory'");
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeleteHistory();
      }
    });
  }

  /**
   * Leaves the bound fields and the click listeners in place.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
