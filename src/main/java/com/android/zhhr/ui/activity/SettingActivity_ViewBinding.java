/*
 * Binds SettingActivity's two RecyclerViews and its logout row from the root view. It wires
 * rl_support to logOut and iv_back_color to back through debouncing click listeners. Each lookup
 * throws if its id is absent, and both clickable views are also kept in public fields.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class SettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_mine, "field 'mRecycle'", RecyclerView.class);
    target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'mRvSet'", RecyclerView.class);
    View view;
    // rl_support is both a field and a click target, so it is fetched once as a View and then cast
    // to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_support, "field 'rl_support' and method 'logOut'");
    target.rl_support = Utils.castView(view, R.id.rl_support, "field 'rl_support'", RelativeLayout.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.logOut(view);
      }
    });
    // The back icon has no activity field, and only its listener and backView reference it.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back(view);
      }
    });
  }

  @Override
  public void unbind() {
  }

  public View logOutView;

  public View backView;
}
