/*
 * Assigns UpBookActivity's confirm button, back image and three text fields from a root view by
 * resource id, failing at bind time if an id is missing or the view has another type. No listeners
 * are set here, because the activity attaches its own in initView, so unbind has nothing to clear.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class UpBookActivity_ViewBinding implements Unbinder {
  @UiThread
  public UpBookActivity_ViewBinding(UpBookActivity target, View source) {
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back_color, "field 'btnBack'", ImageView.class);
    target.tv_book_name=Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", EditText.class);
    target.tv_book_auther=Utils.findRequiredViewAsType(source, R.id.tv_book_auther, "field 'tv_book_auther'", EditText.class);
    target.tv_book_rule=Utils.findRequiredViewAsType(source, R.id.tv_book_rule, "field 'tv_book_rule'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {

  }
}
