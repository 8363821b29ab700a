/*
 * Connects RankHomeFragment to its layout. The constructor finds the pager, the four tab layouts
 * and their text views by ID and stores them in the fragment's fields. Each tab layout gets a
 * debounced listener that passes the tapped view to getType, which tells the tabs apart by ID. A
 * missing ID or a wrong view type makes the constructor fail with the quoted description.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class RankHomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public RankHomeFragment_ViewBinding(final RankHomeFragment target, View source) {
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_bookshelf, "field 'mViewpager'", ViewPager.class);
    View view;
    // Each tab layout is found once as a plain View, cast into its fragment field, and kept here
    // for its listener.
    view = Utils.findRequiredView(source, R.id.rl_mouth, "field 'rlMouth' and method 'getType'");
    target.rlMouth = Utils.castView(view, R.id.rl_mouth, "field 'rlMouth'", RelativeLayout.class);
    rlMouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because getType's switch on its ID decides which tab to
        // highlight.
        target.getType(p0);
      }
    });
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'getType'");
    target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    rlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sellgood, "field 'rlSellgood' and method 'getType'");
    target.rlSellgood = Utils.castView(view, R.id.rl_sellgood, "field 'rlSellgood'", RelativeLayout.class);
    rlSellgoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvSellgood = Utils.findRequiredViewAsType(source, R.id.tv_sellgood, "field 'tvSellgood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'getType'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getType(p0);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * These hold the tab layouts that were given click listeners in the constructor.
   */
  public View rlSellgoodView;
  
  public View rlUpdateView;
  
  public View rlHotView;
  public View rlMouthView;
}
