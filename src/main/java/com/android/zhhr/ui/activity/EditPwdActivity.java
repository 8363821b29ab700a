/*
 * Password-change screen with two modes, chosen by the "editType" intent extra. Mode 0 shows the
 * old-password field, and any other value shows the email-code field and the send-code button.
 * Sending a code starts a 60-second countdown on the button and asks the presenter to email a
 * code. Submitting in mode 1 validates the inputs and calls editUserInfo. The presenter's
 * fillCodeData result "2" shows a success toast and closes the screen. Both new-password fields
 * share one input filter that restricts the characters they accept.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.qml.water.aoeig.R;

import app.presenter.AccountPresenter;

import app.view.AccountView;

public class EditPwdActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {

    @BindView(R.id.tv_email)
    public TextView tvEmail;
    @BindView(R.id.tv_email_text)
    public TextView tvEmailText;
    @BindView(R.id.tv_old_pwd)
    public TextView tvOldPwd;
    @BindView(R.id.tv_old_pwd_text)
    public TextView tvOldPwdText;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.tv_new_pwd)
    public TextView tv_new_pwd;
    @BindView(R.id.tv_enter_pwd)
    public TextView tv_enter_pwd;
    /**
     * 0 selects the old-password layout and any other value the email layout; tvSubmit only acts
     * when the value is exactly 1.
     */
    private int editType=0;
    private String bindEmail="";
    /**
     * Created in initView and cancelled in onDestroy so that no tick runs after the screen is
     * gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both password fields receive the same filters array, so they follow the same character rule.
     */
    private void initFilter() {
        filters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the proposed text unchanged, which is what a deletion (an
                // empty source range) needs.
                if (source == null) {
                    return null;
                }
                if (start == end) {
                    return null;
                }
                String ss = source.subSequence(start, end).toString();
                // The whole inserted chunk is tested at once; if any character is outside the
                // class, returning "" drops the entire chunk. For example, pasting "a b" inserts
                // nothing because of the space.
                if (!ss.matches("[a-zA-Z0-9!@#$%^&*()-_=+\\[\\]{}|;:',.<>?/]*")) {
                    return "";
                }
                return null;
            }
        };
        tv_new_pwd.setFilters(filters);
        tv_enter_pwd.setFilters(filters);
    }

    /**
     * Field initializers run at construction, so this array exists before initView calls
     * initFilter.
     */
    public InputFilter[] filters = new InputFilter[1];

    private void initTimer() {
        // Runs for 60000 ms in total and ticks every 1000 ms; integer division shows whole
        // seconds, so a remaining time of 59400 ms displays "59 秒".
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + " 秒");
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores both enabled and clickable, because tvSendCode turns clickable off
                // separately from the enabled state set in onTick.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setClickable(true);

            }
        };
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void fillData(LoginBean data) {

    }

    @Override
    public void showErrorView(String msg) {
        showToast(msg);

    }

    @Override
    public void fillLoginData(LoginBean data) {

    }

    @Override
    public void fillRegisterData(LoginBean data) {

    }

    @Override
    public void fillProtocoData(String data) {

    }

    /**
     * Only the result "2" counts as success here; any other value is ignored and the screen stays
     * open.
     */
    @Override
    public void fillCodeData(String data) {
        if(data.equals("2")){
            ToastUtils.showShort("修改成功");
            finish();
        }

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        initFilter();
        editType = getIntent().getIntExtra("editType", 0);
        // getStringExtra returns null when the extra is absent. That null is then passed as-is to
        // verifyCode and register.
        bindEmail = getIntent().getStringExtra("email");
        // The two branches swap visibility between the email-code widgets and the old-password
        // widgets.
        if (editType == 0) {
            /**
             * 旧密码验证
             */
            tvEmail.setVisibility(View.GONE);
            tvEmailText.setVisibility(View.GONE);
            tvSendCode.setVisibility(View.GONE);
            tvOldPwd.setVisibility(View.VISIBLE);
            tvOldPwdText.setVisibility(View.VISIBLE);

        } else {
            /**
             * 邮箱验证
             */
            tvEmail.setVisibility(View.VISIBLE);
            tvEmailText.setVisibility(View.VISIBLE);
            tvSendCode.setVisibility(View.VISIBLE);
            tvOldPwd.setVisibility(View.GONE);
            tvOldPwdText.setVisibility(View.GONE);
        }
        // The timer is built last; if it were null, tvSendCode would skip the countdown but still
        // request a code.
        initTimer();
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
        finish();
    }

    /**
     * Making the button unclickable blocks repeat requests until the countdown's onFinish restores
     * it.
     */
    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        if (countDownTimer != null) {
            countDownTimer.start();
            tvSendCode.setClickable(false);
        }
        // The request uses the "pass" scene and the email taken from the intent.
        mPresenter.sendEmailCode("pass",bindEmail);
    }


    /**
     * In mode 1, the new password, the confirmation, their match and then the code are checked in
     * that order, each failing with its own toast. Values are trimmed, so " abc " and "abc" count
     * as matching.
     */
    @OnClick(R.id.tv_submit)
    public void tvSubmit(View view) {
        if(editType==1){
            String childPwd=tv_new_pwd.getText().toString().trim();
            String reditPwd=tv_enter_pwd.getText().toString().trim();
            // In the email mode, tvEmail is the field where the user types the email verification
            // code.
            String code=tvEmail.getText().toString().trim();
            if(childPwd.isEmpty()){
                ToastUtils.showShort("请输入新密码");
                return;
            }
            if(reditPwd.isEmpty()){
                ToastUtils.showShort("请输入确认密码");
                return;
            }
            if(!reditPwd.equals(childPwd)){
                ToastUtils.showShort("两次密码不一致，请重试");
                return;
            }
            if(code.isEmpty()){
                ToastUtils.showShort("请输入邮箱验证码");
                return;
            }
            // The confirmed password is sent together with the "pass" scene, the code and the
            // bound email; the last four arguments are null.
            mPresenter.editUserInfo("pass", code, bindEmail, reditPwd, null, null, null, null);
        }



    }
}
