/*
 * Resets a forgotten password in two steps. First it asks for an email code, then it submits the
 * new password with that code. tvSendCode sends the code request through AccountPresenter and
 * starts a 60-second countdown that locks the send button. btnLogin checks every field and then
 * calls changePassword. The presenter reports back through fillCodeData, and a reply of "2" closes
 * the screen. onDestroy cancels the countdown.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.AccountPresenter;

import app.view.AccountView;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.qml.water.aoeig.R;

public class ForgetPwdActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {


    @BindView(R.id.et_user)
    public EditText et_user;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_pwd2)
    public EditText et_pwd2;
    @BindView(R.id.et_email)
    public EditText et_email;
    @BindView(R.id.et_code)
    public EditText et_code;


    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;

    /**
     * Created once in initView and reused. Calling start() on each send restarts the 60-second
     * window.
     */
    private CountDownTimer countDownTimer;


    private void initTimer() {
        // Runs for 60 seconds and ticks every second. For example, a tick at 45300 ms left shows
        // "45 秒", because integer division drops the fraction.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // When the countdown ends, the original label comes back and the button can be
                // tapped again.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setClickable(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + " 秒");
                // The button is disabled on every tick, in addition to the setClickable(false) set
                // when sending.
                tvSendCode.setEnabled(false);
            }
        };
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);
    }

    @Override
    public void initView() {

        initTimer();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_forget_pwd;

    }


    @OnClick(R.id.iv_back)
    public void back(View view){
        finish();
    }


    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        String email = et_email.getText().toString().trim();
        if (email == null || email.isEmpty()) {
            ToastUtils.showShort("请输入邮箱");
        } else {
            // The countdown starts before the request result is known, so the button stays locked
            // for the full minute whatever the presenter reports.
            if (countDownTimer != null) {
                countDownTimer.start();
                tvSendCode.setClickable(false);
            }

            // "pass" is passed as the first argument of sendEmailCode along with the trimmed
            // email.
            mPresenter.sendEmailCode("pass", email);

        }
    }


    @OnClick(R.id.btn_login)
    public void btnLogin(View view) {
        String name = et_user.getText().toString().trim();
        String pass = et_pwd.getText().toString().trim();
        String pass2 = et_pwd2.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // The checks run in a fixed order: user name, password, confirmation, email, code, and
        // then whether the two passwords match. Only the first failing check shows its toast, and
        // nothing is sent.
        if (name == null || name.isEmpty()) {
            ToastUtils.showShort("请输入用户名");
        } else {
            if (pass == null || pass.isEmpty()) {
                ToastUtils.showShort("请输入密码");
            } else {
                if (pass2 == null || pass2.isEmpty()) {
                    ToastUtils.showShort("请输入确认密码");
                } else {
                    if (email == null || email.isEmpty()) {
                        ToastUtils.showShort("请输入邮箱");
                    } else {
                        if (code == null || code.isEmpty()) {
                            ToastUtils.showShort("请输入邮箱验证码");
                        } else {
                            if (!pass.equals(pass2)) {
                                ToastUtils.showShort("两次密码不一致");
                            } else {
                                // Argument order is name, code, email, new password. The
                                // confirmation copy is not sent.
                                mPresenter.changePassword(name,code,email,pass);
                            }

                        }

                    }

                }

            }

        }



    }


    @Override
    public void fillData(LoginBean dataBean) {

    }

    @Override
    public void fillLoginData(LoginBean loginBean) {

    }

    @Override
    public void fillRegisterData(LoginBean loginBean) {

    }

    @Override
    public void fillProtocoData(String data) {

    }

    @Override
    public void fillCodeData(String data) {
        // Only the exact string "2" closes the screen. Any other value leaves the form open.
        if(data.equals("2")){
            finish();
        }
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String err) {
        showToast(err);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so that no further onTick or onFinish calls touch the views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
