/*
 * Runs one form that either logs in or registers, depending on the type flag. Tapping the register
 * link switches the form to registration and asks the presenter for a captcha. The submit button
 * validates the inputs locally, then hands them to AccountPresenter.loginOrRegister. When the
 * presenter calls back with a login or registration result, the session token, device token and
 * user id are saved in PrefsStore and the screen closes. A captcha string coming back is drawn
 * into the captcha image.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.qml.water.aoeig.R;

import app.presenter.AccountPresenter;

import app.view.AccountView;

import app.util.Navigator;
import app.util.CaptchaGenerator;
import app.util.PrefsStore;
import app.util.ToastUtil;

//登录
public class LoginActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {
    @BindView(R.id.et_user)
    public EditText et_name_text;
    @BindView(R.id.et_pwd)
    public EditText et_pwd_text;
    //用戶登錄
    @BindView(R.id.btn_login)
    public TextView btn_login;
    //用戶註冊
    @BindView(R.id.tv_register)
    public TextView btn_register;
    @BindView(R.id.tv_forget_pwd)
    public TextView tv_forget_pwd;
    @BindView(R.id.et_code)
    public TextView etCode;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.iv_code)
    public ImageView ivCode;
    @BindView(R.id.tv_protocol)
    public TextView tvProtoco;
    @BindView(R.id.checkbox_protocol)
    public CheckBox checkbox_protocol;
    /**
     * Read by the submit button: 0 sends a login, 1 adds the account-format and captcha checks and
     * sends a registration; only register sets it to 1 and nothing here sets it back.
     */
    private int type = 0;//0登录 1注册


    @Override
    public int getLayout() {
        return R.layout.register;
    }

    @Override
    public void initView() {
        // A true ErrorCode extra opens the screen with a toast saying the account was signed in on
        // another device.
        if (getIntent().getBooleanExtra("ErrorCode", false)) {
            ToastUtil.show(this, "账号已在其他设备登录");
        }
        initSpannableString();
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        manager.setScrollEnabled(false);

        btn_login.setOnClickListener(v -> {
                    // Checks run in order and stop at the first failure with a toast: agreement
                    // box, empty account, account format (register only), empty password, empty
                    // captcha (register only).
                    if (checkbox_protocol.isChecked()) {
                        String account = et_name_text.getText().toString();
                        String password = et_pwd_text.getText().toString();
                        String code = etCode.getText().toString();
                        if (account.isEmpty()) {
                            showToast("请输入账号");
                            return;
                        } else if (type == 1 && !account.matches("[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,6}") && !account.matches("^1[3-9]\\d{9}$")) {
                            showToast("请输入手机号或邮箱");
                            return;
                        }
                        if (password.isEmpty()) {
                            showToast("请输入密码");
                            return;
                        }
                        if (type == 1) {
                            if (code.isEmpty()) {
                                showToast("请输入验证码");
                                return;
                            }
                        }
                        // All four values go to the presenter in both modes; in login mode the
                        // captcha text is passed without any check and may be empty.
                        mPresenter.loginOrRegister(type, account, password, code);
                    } else {
                        showToast("请勾选同意协议");
                    }
                }
        );
        // Each tap on the captcha image asks the presenter for a fresh captcha.
        ivCode.setOnClickListener(v -> mPresenter.loadCaptcha());


    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);
    }


    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String msg) {
        // Presenter errors are shown as a toast.
        showToast(msg);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(LoginBean result) {

    }

    @Override
    public void fillLoginData(LoginBean result) {
        // Stores the three session values from the response and closes the screen;
        // fillRegisterData stores the same three after a success toast, so both paths leave
        // identical state behind.
        PrefsStore.setToken(result.getToken());
        PrefsStore.setDeviceidToken(result.getDeviceid_token());
        PrefsStore.setUserId(result.getUid());
        finish();
    }

    @Override
    public void fillCodeData(String msg) {
        // The captcha text passed in is drawn into a bitmap locally rather than loaded as an
        // image.
        Bitmap bitmap = CaptchaGenerator.getInstance().createCaptchaBitmap(msg);
        ivCode.setImageBitmap(bitmap);
    }

    @Override
    public void fillProtocoData(String url) {


    }

    @Override
    public void fillRegisterData(LoginBean result) {
        showToast("注册成功");
        PrefsStore.setToken(result.getToken());
        PrefsStore.setDeviceidToken(result.getDeviceid_token());
        PrefsStore.setUserId(result.getUid());
        finish();
    }

    @OnClick(R.id.tv_register)
    public void register(View v) {
        // Switching to registration relabels the submit button, hides the register link, shows the
        // captcha row and forget-password link, and loads a captcha; a repeat call repeats all of
        // this.
        type = 1;
        btn_login.setText("注册");
        btn_register.setVisibility(View.GONE);
        etCode.setVisibility(View.VISIBLE);
        tvCode.setVisibility(View.VISIBLE);
        ivCode.setVisibility(View.VISIBLE);
        tv_forget_pwd.setVisibility(View.VISIBLE);
        mPresenter.loadCaptcha();
    }


    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd(View view) {
        Intent intent = new Intent(this, ForgetPwdActivity.class);
        startActivity(intent);
    }

    private void initSpannableString() {
        String str = "阅读并同意《用户协议》和《隐私协议》";
        SpannableString spannableString1 = new SpannableString(str);
        // Offsets index the characters of str: 5 to 11 spans 《用户协议》 (positions 5 to 10), 12 to the
        // end spans 《隐私协议》 (positions 12 to 17), and 和 at 11 stays plain, so rewording the
        // sentence means recomputing them.
        spannableString1.setSpan(new UnderlineSpan(), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.startProtocol(LoginActivity.this, "agreement");
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString1.setSpan(new UnderlineSpan(), 12, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Navigator.startProtocol(LoginActivity.this, "privacy");
            }
        }, 12, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 12, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A fully transparent highlight hides the tap background on the links; LinkMovementMethod
        // is what lets the ClickableSpans receive taps at all.
        tvProtoco.setHighlightColor(Color.parseColor("#00FFFFFF"));
        tvProtoco.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtoco.setText(spannableString1);
    }
}
