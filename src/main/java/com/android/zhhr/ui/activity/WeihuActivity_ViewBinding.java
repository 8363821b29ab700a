/*
 * Binds WeihuActivity's single tv_content field by resource id, throwing at bind time if the view
 * is missing or is not a TextView. No listeners are set, so unbind has nothing to do.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class WeihuActivity_ViewBinding implements Unbinder {
  @UiThread
  public WeihuActivity_ViewBinding(WeihuActivity target, View source) {
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
