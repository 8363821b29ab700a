/*
 * Looks up the pager, tab strip, empty view and search bar by id and stores them on
 * GuangchangFragment. Binding fails at once if any of them is missing or has another type. No
 * click listeners are registered here; the search bar gets its listener in the fragment's
 * initView.
 */
package com.android.zhhr.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.android.zhhr.wight.pagerslidingtab.PagerSlidingTabStrip;
import com.qml.water.aoeig.R;

public class GuangchangFragment_ViewBinding implements Unbinder {
  @UiThread
  public GuangchangFragment_ViewBinding(GuangchangFragment target, View source) {
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
