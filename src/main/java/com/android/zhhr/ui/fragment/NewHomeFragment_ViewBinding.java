/*
 * Connects NewHomeFragment to its layout. The constructor finds each view by ID in source, stores
 * it in the fragment's public fields, and attaches click listeners that call the fragment's
 * handlers. Each lookup fails with the quoted description if the ID is missing or the view has the
 * wrong type, so the layout must contain every ID used here. Views that receive a listener are
 * also kept in this object's own fields.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Must run on the UI thread because it sets listeners on live views. The target's view fields
   * can be used only after it returns.
   */
  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mUpdate'", TextView.class);
    target.mHome = Utils.findRequiredViewAsType(source, R.id.tv_home_update, "field 'mHome'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRank'", TextView.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mCategory'", TextView.class);
    View view;
    // rl_home_update is needed both as a field and as a click target, so it is found once as a
    // plain View and then cast.
    view = Utils.findRequiredView(source, R.id.rl_home_update, "field 'rl_home_update' and method 'ToHome'");
    target.rl_home_update = Utils.castView(view, R.id.rl_home_update, "field 'rl_home_update'", RelativeLayout.class);
    rlHomeUpdateView = view;
    // The debouncing listener drops a repeat tap that arrives right after the first. The clicked
    // view is discarded because ToHome takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update' and method 'ToUpdate'");
    target.rl_update = Utils.castView(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToUpdate();
      }
    });
    target.iv_home_update = Utils.findRequiredViewAsType(source, R.id.iv_home_update, "field 'iv_home_update'", ImageView.class);
    target.iv_update = Utils.findRequiredViewAsType(source, R.id.iv_update, "field 'iv_update'", ImageView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);
    // The collect icon calls toCategory, which switches MainActivity's fragment rather than this
    // pager's page.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'toCategory'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ToSearch and toCategory accept the clicked view, so it is passed through here and for
        // the search box below.
        target.toCategory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_search, "field 'cons_search' and method 'ToSearch'");
    target.cons_search = Utils.castView(view, R.id.cons_search, "field 'cons_search'", ConstraintLayout.class);
    consSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToSearch(p0);
      }
    });
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.cons_parent = Utils.findRequiredViewAsType(source, R.id.cons_parent, "field 'cons_parent'", ConstraintLayout.class);
    // rl_rank and rl_category have no field on the fragment, so they are looked up only to attach
    // their click listeners.
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'ToRank'");
    rlRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToRank();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'ToCategory'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * These hold the views that were given click listeners in the constructor.
   */
  public View rlUpdateView;
  public View rlHomeUpdateView;
  
  public View rlRankView;

  public View rlCategoryView;

  public View ivCollectView;
  public View consSearchView;
}
