/*
 * Lets the user change one profile field (nickname, phone, email or intro), picked by the "type"
 * intent extra and guarded by an email verification code. initView reads mType and bindEmail once
 * and sets the title, hint and length limit; both click handlers then branch on those same two
 * values. tvSendCode starts a 60-second countdown and asks the presenter to email a code, and
 * tvEnter checks both inputs before calling editUserInfo with an action key for the type. Of the
 * AccountView callbacks, only fillCodeData does anything: it closes the screen on a matching
 * result code.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.qml.water.aoeig.R;

import app.presenter.AccountPresenter;

import app.view.AccountView;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.et_nickname)
    public TextView etNickname;
    @BindView(R.id.tv_enter)
    public TextView tvEnter;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.tv_email_text)
    public TextView tv_email_text;
    @BindView(R.id.tv_email)
    public EditText tv_email;

    /**
     * Selected field: 1 nickname, 2 phone, 3 email, 4 intro; stays 1 when the intent carries no
     * "type" extra.
     */
    private int mType = 1;
    private CountDownTimer countDownTimer;
    /**
     * Address already bound to the account; getStringExtra returns null when the extra is absent,
     * so every use checks for both null and empty.
     */
    private String bindEmail = "";

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);
    }


    /**
     * One reusable timer of 60 s ticking every 1 s; it exists before any click can start it and is
     * cancelled in onDestroy.
     */
    private void initTimer(){
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 45300 ms shows "45 秒"; the
                // button stays disabled while ticking.
                tvSendCode.setText(millisUntilFinished / 1000 + " 秒");
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Re-enables the button so a new code can be requested after the minute passes.
                tvSendCode.setText("发送验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setClickable(true);
            }

        };
    }

    @Override
    public void initView() {
        initStatusBar(false);
        initTimer();
        mType = getIntent().getIntExtra("type", 1);
        bindEmail = getIntent().getStringExtra("email");
        // Fallback limit for a type outside 1 to 4, which also keeps the layout's own title, tip
        // and hint.
        int maxLength = 10;
        switch (mType) {
            case 1:
                maxLength = 8;
                tvTitle.setText("修改昵称");
                tvTips.setText("昵称（8字）");
                etNickname.setHint("请输入新的昵称");
                break;
            case 2:
                tvTitle.setText("修改电话");
                tvTips.setText("电话（11字）");
                etNickname.setHint("请输入新的电话");
                maxLength = 11;
                break;
            case 3:
                // A non-empty bound address means the user is replacing an email; otherwise it is
                // a first binding.
                if (bindEmail != null && !bindEmail.isEmpty()){
                    tvTitle.setText("修改邮箱");
                }else {
                    tvTitle.setText("绑定邮箱");
                }
                tvTips.setText("邮箱（64字）");
                etNickname.setHint("请输入新的邮箱");
                maxLength = 64;
                break;
            case 4:
                tvTitle.setText("修改简介");
                tvTips.setText("简介（20字）");
                etNickname.setHint("请输入简介");
                maxLength = 20;
                break;
        }
        // 设置最大长度
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // LengthFilter refuses characters beyond maxLength, e.g. type 2 caps input at 11
        // characters.
        etNickname.setFilters(filters);
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // No trim here, so text made only of spaces still enables the button; tvEnter
                // trims and rejects it later.
                if (s.toString().isEmpty()){
                    tvEnter.setAlpha(0.5f);
                    tvEnter.setEnabled(false);
                }else {
                    tvEnter.setAlpha(1);
                    tvEnter.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending onTick calls from touching the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }


    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        // Every branch needs a non-empty value and a non-empty code; if either is missing it shows
        // a toast and sends nothing.
        switch (mType) {
            case 1:
                String name = etNickname.getText().toString().trim();
                String code = tv_email.getText().toString().trim();
                if (name.isEmpty()){
                    ToastUtils.showShort("请输入昵称");
                    return;
                }
                if (code.isEmpty()){
                    ToastUtils.showShort("请输入邮箱验证码");
                    return;
                }
                // The code goes second and the bound address third; the new value's slot depends
                // on the type: name fifth here, email sixth, intro seventh.
                mPresenter.editUserInfo("nichen", code, bindEmail,null,name, null,null,null);
                break;
            case 2:
                String phone = etNickname.getText().toString().trim();
                String code2 = tv_email.getText().toString().trim();
                if (phone.isEmpty()){
                    ToastUtils.showShort("请输入手机号");
                }else if (code2.isEmpty()){
                    ToastUtils.showShort("请输入邮箱验证码");
                }else {
                    mPresenter.editUserInfo("nichen",null,null,null,null,null,null,null);
                }
                break;
            case 3:
                String email = etNickname.getText().toString().trim();
                String code3 = tv_email.getText().toString().trim();
                if (email.isEmpty()){
                    ToastUtils.showShort("请输入邮箱");
                    return;
                }
                if (code3.isEmpty()){
                    ToastUtils.showShort("请输入邮箱验证码");
                    return;
                }
                String target = email;
                // If an address is already bound, the code was sent to that address (see
                // tvSendCode's "pass" branch), so it is the target; for a first binding the new
                // address is.
                if (bindEmail != null && !bindEmail.isEmpty()){
                    target = bindEmail;
                }
                mPresenter.editUserInfo("email",code3,target,null,null, email,null,null);
                break;
            case 4:
                String info = etNickname.getText().toString().trim();
                String code4 = tv_email.getText().toString().trim();
                if (info.isEmpty()){
                    ToastUtils.showShort("请输入简介");
                    return;
                }
                if (code4.isEmpty()){
                    ToastUtils.showShort("请输入邮箱验证码");
                    return;
                }
                mPresenter.editUserInfo("text", code4, bindEmail,null,null, null,info,null);
                break;
        }
    }

    @OnClick(R.id.tv_send_code)
    public void tvSendCode(View view) {
        // Type 3 needs a typed address before it starts the countdown; the other types start it at
        // once. The timer starts before the request is sent, so the button stays locked even if
        // sending fails.
        if (mType == 3){
            String email = etNickname.getText().toString().trim();
            if (email != null && !email.isEmpty()){
                if (countDownTimer != null) {
                    countDownTimer.start();
                    tvSendCode.setClickable(false);
                }
                if (bindEmail != null && !bindEmail.isEmpty()){
                    // "pass" sends the code to the bound address; "bangding" sends it to the typed
                    // one, as the first binding.
                    mPresenter.sendEmailCode("pass", bindEmail);
                }else {
                    mPresenter.sendEmailCode("bangding", email);
                }
            }else {
                ToastUtils.showShort("请输入邮箱");
            }
        }else {
            if (countDownTimer != null) {
                countDownTimer.start();
                tvSendCode.setClickable(false);
            }
            if (bindEmail != null && !bindEmail.isEmpty()){
                mPresenter.sendEmailCode("pass", bindEmail);
            }else {
                String email = etNickname.getText().toString().trim();
                mPresenter.sendEmailCode("bangding", email);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_name;
    }

    @Override
    public void ShowToast(String text) {

    }

    @Override
    public void showErrorView(String text) {

    }

    @Override
    public void fillData(LoginBean data) {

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

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillCodeData(String code) {
        // This is true only for "2"; "1" and every other code leave the screen open without a
        // message.
        if (!code.equals("1") && code.equals("2")){
            ToastUtils.showShort("保存成功");
            finish();
        }

    }
}
