/*
 * Connects the login layout to LoginActivity. The constructor finds each required view by id and
 * assigns it to the activity's matching field. It also attaches click listeners that call register
 * from the register link and forgetPwd from the forget-password link. A missing id or a view of
 * the wrong class makes construction throw, with a message naming the field. The two clickable
 * views are also kept in public fields.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class LoginActivity_ViewBinding implements Unbinder {
    public View registerView;
    public View forgetPwdView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.et_name_text = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_name_text'", EditText.class);
        target.et_pwd_text = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd_text'", EditText.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
        // The register view is looked up once, then both cast into the field and given the click
        // handler, which is why the description names the field and the method together.
        View view = Utils.findRequiredView(source, R.id.tv_register, "field 'btn_register' and method 'register'");
        target.btn_register = Utils.castView(view, R.id.tv_register, "field 'btn_register'", TextView.class);
        registerView = view;
        // A tap that arrives before the previous tap's re-enable step has run on the main thread
        // is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.register(event);
            }
        });
        // The captcha input is bound as TextView, which is enough because the activity only reads
        // its text and toggles its visibility.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvProtoco = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtoco'", TextView.class);
        target.checkbox_protocol = Utils.findRequiredViewAsType(source, R.id.checkbox_protocol, "field 'checkbox_protocol'", CheckBox.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'forgetPwd'");
        target.tv_forget_pwd = Utils.castView(view2, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
        forgetPwdView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.forgetPwd(event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
