/*
 * Connects ForgetPwdActivity to its layout in the ButterKnife style. It fills the five input
 * fields and the send-code label, and attaches debounced click listeners for sending the code,
 * going back and submitting. It keeps each clicked view so that unbind can detach all three
 * listeners.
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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    public View viewLogin;

    public View viewSendCode;

    public View viewBack;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        // The same view fills the tvSendCode field and also receives the tvSendCode click handler.
        // The message text names both uses so that a missing id is easy to find.
        View view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'tvSendCode'");
        // castView throws if tv_send_code is not a TextView.
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvSendCode(p0);
            }
        });
        // Each input is looked up as a required EditText. If any one is missing, the constructor
        // throws before the remaining listeners are attached.
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", EditText.class);
        target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // The local variable view is reused for each clickable view. Its current value is copied
        // into its own field before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        // btn_login is wired to btnLogin, the handler that submits the password change.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'btnLogin'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnLogin(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears all three listeners and references. The EditText fields set on the target are
        // left as they are.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
