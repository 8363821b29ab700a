/*
 * Wires ChangeNickNameActivity's fields and click handlers to the inflated layout. Each field is
 * looked up by id and cast to its declared type, so a missing or mismatched view fails when
 * binding instead of later. Three views (confirm, send-code and back) get
 * DebouncingOnClickListener wrappers, which ButterKnife uses to ignore rapid repeat taps, and
 * these forward to tvEnter, tvSendCode and back. The clickable views are also kept in fields here.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  public View tvEnterView;

  public View tvSendCodeView;

  public View backView;

  @UiThread
  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", TextView.class);
    View view;
    // The same lookup serves the tvEnter field and the click listener, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'tvEnter'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvEnter(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvSendCode(view);
      }
    });
    target.tv_email_text = Utils.findRequiredViewAsType(source, R.id.tv_email_text, "field 'tv_email_text'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", EditText.class);
    // The back icon has no field in the activity, so it is held only in backView here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back(view);
      }
    });
  }

  /**
   * Releases nothing: the listeners and target fields stay set after this call.
   */
  @Override
  public void unbind() {
  }
}
