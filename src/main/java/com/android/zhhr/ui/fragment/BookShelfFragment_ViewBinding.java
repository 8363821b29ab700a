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

import binding.DebouncingClickListener;
import binding.ViewFinder;

import com.qml.water.aoeig.R;

/**
 * Wires BookShelfFragment's views and clicks. Each string names the field and method that the
 * looked-up view serves.
 */
public class BookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Each clickable view is kept here after its listener is set; unbind does not clear these
   * references.
   */
  public View rlCollectView;
  public View rlShudanView;
  public View rlHistoryView;
  public View editView;
  public View createShudanView;
  public View deleteHistoryView;

  @UiThread
  public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
    // Every id looked up here must exist in fragment_bookshelf with the cast type shown.
    target.mViewpager = ViewFinder.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.mDownload = ViewFinder.findRequiredViewAsType(source, R.id.tv_download, "field 'mDownload'", TextView.class);
    target.mShuda = ViewFinder.findRequiredViewAsType(source, R.id.tv_shudan, "field 'mShuda'", TextView.class);
    target.mHistory = ViewFinder.findRequiredViewAsType(source, R.id.tv_history, "field 'mHistory'", TextView.class);
    target.mCollect = ViewFinder.findRequiredViewAsType(source, R.id.tv_collect, "field 'mCollect'", TextView.class);
    target.mBottomCollect = ViewFinder.findRequiredViewAsType(source, R.id.iv_bottom_collect, "field 'mBottomCollect'", ImageView.class);
    target.mBottomHistory = ViewFinder.findRequiredViewAsType(source, R.id.iv_bottom_history, "field 'mBottomHistory'", ImageView.class);
    target.mBottomDownload = ViewFinder.findRequiredViewAsType(source, R.id.iv_bottom_download, "field 'mBottomDownload'", ImageView.class);
    target.mBottomShudan = ViewFinder.findRequiredViewAsType(source, R.id.iv_bottom_shudan, "field 'mBottomShudan'", ImageView.class);
    View view;
    // One lookup serves both the field and its click handler; castView then gives the typed field.
    view = ViewFinder.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'ToCollect'");
    target.rlCollect = ViewFinder.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    // Clicks arrive through doClick of DebouncingClickListener rather than a plain onClick.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToCollect();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_shudan, "field 'rlShudan' and method 'ToDownload'");
    target.rlShudan = ViewFinder.castView(view, R.id.rl_shudan, "field 'rlShudan'", RelativeLayout.class);
    rlShudanView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToDownload();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_history, "field 'rlHistory' and method 'ToHistory'");
    target.rlHistory = ViewFinder.castView(view, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToHistory();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_edit, "field 'mEdit' and method 'toEdit'");
    target.mEdit = ViewFinder.castView(view, R.id.iv_edit, "field 'mEdit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEdit();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_create, "field 'mCreateShudan' and method 'toCreateShudan'");
    target.mCreateShudan = ViewFinder.castView(view, R.id.tv_create, "field 'mCreateShudan'", TextView.class);
    createShudanView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCreateShudan();
      }
    });
    target.mBannerContainer = ViewFinder.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
    // tv_delete is bound only for its click; no field keeps it.
    view = ViewFinder.findRequiredView(source, R.id.tv_delete, "method 'toDeleteHistory'");
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDeleteHistory();
      }
    });
  }

  /**
   * Empty: neither the target's fields nor the listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
