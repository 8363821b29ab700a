/*
 * Connects three clickable views of the cancellation layout to CancelAppActivity. Each view is
 * looked up by id, stored in a field and given a debounced listener that calls the matching
 * activity method.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class CancelAppActivity_ViewBinding implements Unbinder {
  public View backView;
  public View cancelView;
  public View enterView;

  @UiThread
  public CancelAppActivity_ViewBinding(final CancelAppActivity target, View source) {
    View view;
    // findRequiredView throws if the id is absent, and the text names the target method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so one rapid double
    // tap opens one dialog chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tvCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'tvEnter'");
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvEnter(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
