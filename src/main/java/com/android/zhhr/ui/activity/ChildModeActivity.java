/*
 * Runs the screen that turns on youth mode behind a six-digit password. initView asks the
 * presenter for the current status, and fillData then sets isSetPwd and the prompt text. Tapping
 * iv_scale_check shows the cons_pwd password overlay, where the text listener keeps pwd in step
 * with the input. tv_enter either goes through verifyChildPassword, with fillSetChildPwd
 * continuing to openChildMode(pwd, 1), or calls openChildMode directly when a password already
 * exists. A true fillOpenChildMode stores the flag and relaunches the app.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.ChildModelStatusBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qml.water.aoeig.R;

import app.presenter.ChildModePresenter;

import app.view.ChildModeView;

import app.util.PrefsStore;

public class ChildModeActivity extends BaseActivity<ChildModePresenter> implements ChildModeView<ChildModelStatusBean> {
    @BindView(R.id.pwd_edit)
    public MNPasswordEditText pwd_edit;

    @BindView(R.id.tv_setpwd_tips)
    public TextView tv_setpwd_tips;

    @BindView(R.id.iv_scale_check)
    public ImageView ivScaleCheck;

    @BindView(R.id.cons_pwd)
    public ConstraintLayout cons_pwd;

    @BindView(R.id.tv_enter)
    public TextView tv_enter;

    private boolean isOpenChildModel = false;

    private String pwd = "";

    /**
     * Becomes true only when fillData sees is_qsn_pass equal to "1". Nothing shown here sets it
     * back to false.
     */
    private boolean isSetPwd = false;

    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {

        // The input must be exactly six characters: "12345" gives the toast and no request.
        if (pwd.length() != 6) {
            ToastUtils.showShort("密码不正确，请重新输入");
            return;
        }

        // With no stored password, the input first goes to verifyChildPassword, and
        // fillSetChildPwd continues from there. With a stored password, the mode is opened right
        // away with mode value 1.
        if (!isSetPwd) {
            mPresenter.verifyChildPassword(pwd);
        } else {
            mPresenter.openChildMode(pwd, 1);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_child_mode;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new ChildModePresenter(this, this);
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
        finish();
    }

    @Override
    public void initView() {
        initStatusBar(false);
        mPresenter.loadChildModeStatus();

        // pwd mirrors the field on every change, so tvEnter reads the latest input. The button is
        // clickable at full opacity only once the field reports the input complete, and dimmed to
        // 0.7 otherwise.
        pwd_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String inputContent, boolean isComplete) {
                pwd = inputContent;
                if (isComplete) {
                    tv_enter.setClickable(true);
                    tv_enter.setAlpha(1f);
                } else {
                    tv_enter.setClickable(false);
                    tv_enter.setAlpha(0.7f);
                }
            }
        });
    }

    @OnClick(R.id.iv_scale_check)
    public void toScaleCheck(View view) {
        // The overlay stays up until backPwd hides it.
        cons_pwd.setVisibility(View.VISIBLE);
    }

    /**
     * The empty handler still matters: a view with a click listener becomes clickable and consumes
     * the taps, so touches on the overlay do not reach the views beneath it.
     */
    @OnClick(R.id.cons_pwd)
    public void consPwdwd(View view) {

    }

    @OnClick(R.id.iv_back_color_pwd)
    public void backPwd(View view) {
        // Clearing the field before hiding the overlay means the next time it opens, it starts
        // with no digits.
        pwd_edit.setText("");
        cons_pwd.setVisibility(View.GONE);
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(ChildModelStatusBean data) {
        // Every link in the chain is null-checked. Any is_qsn_pass value other than "1", including
        // a missing one, keeps the "set a password" prompt.
        if (data != null && data.getData() != null && data.getData().getIs_qsn_pass() != null && data.getData().getIs_qsn_pass().equals("1")) {
            isSetPwd = true;
        }

        if (isSetPwd) {
            tv_setpwd_tips.setText("请输入青少年模式密码");
        } else {
            tv_setpwd_tips.setText("请设置青少年模式密码");
        }
    }

    @Override
    public void showErrorView(String message) {
    }

    @Override
    public void fillSetChildPwd(boolean isSet) {
        // Only a true result goes on to open the mode with the same pwd and mode value 1. false
        // does nothing.
        if (isSet) {
            mPresenter.openChildMode(pwd, 1);
        }
    }

    @Override
    public void fillOpenChildMode(boolean isOpenChildModel) {
        if (isOpenChildModel) {
            // The flag is saved before relaunching, so the restarted app can read it.
            PrefsStore.setOpenChildMode(true);
            AppUtils.relaunchApp();
        }
    }
}
