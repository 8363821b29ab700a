/*
 * Binds EditPwdActivity's views and sets up three debounced click routes: send-code, back and
 * submit. tv_send_code is both stored in a field and given a listener, while back and submit only
 * get listeners. The listener-bearing views are kept in this object's fields, and unbind has an
 * empty body.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class EditPwdActivity_ViewBinding implements Unbinder {
    public View tvSendCodeView;
    public View backView;
    public View submitView;

    @UiThread
    public EditPwdActivity_ViewBinding(EditPwdActivity target, View view) {
        target.tvEmail = Utils.findRequiredViewAsType(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvEmailText = Utils.findRequiredViewAsType(view, R.id.tv_email_text, "field 'tvEmailText'", TextView.class);
        target.tvOldPwd = Utils.findRequiredViewAsType(view, R.id.tv_old_pwd, "field 'tvOldPwd'", TextView.class);
        target.tvOldPwdText = Utils.findRequiredViewAsType(view, R.id.tv_old_pwd_text, "field 'tvOldPwdText'", TextView.class);
        // DebouncingOnClickListener ignores a click that arrives before its posted reset runs, so
        // a quick double tap calls tvSendCode once.
        View sendCodeView = Utils.findRequiredView(view, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
        target.tvSendCode = Utils.castView(sendCodeView, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        this.tvSendCodeView = sendCodeView;
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvSendCode(v);
            }
        });
        // The password fields are bound here, before the activity's initView installs its input
        // filter on them.
        target.tv_new_pwd = Utils.findRequiredViewAsType(view, R.id.tv_new_pwd, "field 'tv_new_pwd'", TextView.class);
        target.tv_enter_pwd = Utils.findRequiredViewAsType(view, R.id.tv_enter_pwd, "field 'tv_enter_pwd'", TextView.class);
        (this.backView = Utils.findRequiredView(view, R.id.iv_back_color, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
        // The submit control has no field on the activity; only its listener is bound.
        View submitButton = Utils.findRequiredView(view, R.id.tv_submit, "method 'tvSubmit'");
        this.submitView = submitButton;
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvSubmit(v);
            }
        });
    }

    /**
     * Nothing is cleared; the activity keeps its view references and the listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
