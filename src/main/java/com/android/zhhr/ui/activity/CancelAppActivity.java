/*
 * Runs the account cancellation screen, where the user can request cancellation or withdraw a
 * pending request. Tapping enter opens a confirmation dialog, then a dialog that collects a
 * reason, which is sent as mPresenter.cancelAccount(1, reason). The reply arrives in fillCodeData,
 * which shows the outcome and stores whether a request is pending in PrefsStore. initView reads
 * that flag, so a later visit reopens the pending dialog, whose cancel button sends
 * cancelAccount(0, "") to withdraw.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.wight.CancelAppDialog;
import com.android.zhhr.wight.CancelAppEditDialog;
import com.android.zhhr.wight.CancelAppSuccessDialog;
import com.qml.water.aoeig.R;

import app.presenter.AccountPresenter;

import app.view.AccountView;

import app.util.PrefsStore;

public class CancelAppActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {
    @Override
    public int getLayout() {
        return R.layout.activity_cancel_app;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);
    }

    @Override
    public void initView() {
        // The flag is set only in fillCodeData, so it reflects the last reply received rather than
        // the server's state.
        if(PrefsStore.isCancelAp()){
            showCancelingDialog("注销审核中","对不起是我们做得不够好！我们会努力优化的！期待你后续回归！（72小时内将注销）","取消注销","我知道了",true);
        }
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }
    @OnClick(R.id.tv_cancel)
    public void tvCancel(View view){
        finish();
    }
    @OnClick(R.id.tv_enter)
    public void tvEnter(View view){
        showCancelDialog();
    }
    @Override
    public void getDataFinish() {
    }

    @Override
    public void showErrorView(String msg) {
        showToast(msg);
    }

    /**
     * First step of the chain: confirming here opens the reason dialog, and nothing reaches the
     * presenter until that second dialog reports back.
     */
    private void showCancelDialog(){
        CancelAppDialog dialog = new CancelAppDialog(this);
        dialog.setListener(this::showCancelEditDialog);
        dialog.show();
    }
    private void showCancelEditDialog(){
        CancelAppEditDialog dialog = new CancelAppEditDialog(this);
        // Code 1 requests cancellation, and the text from the dialog travels as the reason.
        dialog.setListener(errMsg -> mPresenter.cancelAccount(1, errMsg));
        dialog.show();
    }
    /**
     * Shows the reply to a request. Confirm closes the screen and cancel is a no-op, so the only
     * way out is finishing the activity.
     */
    private void showCancelSuccessDialog(String title,String Msg,String cancelTitle,String confirmTitle,boolean isCancel){
        CancelAppSuccessDialog dialog = new CancelAppSuccessDialog(this,title,Msg,cancelTitle,confirmTitle,isCancel);
        dialog.setListener(new CancelAppSuccessDialog.ActionListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }
    private void showCancelingDialog(String title,String Msg,String cancelTitle,String confirmTitle,boolean isCancel){
        CancelAppSuccessDialog dialog = new CancelAppSuccessDialog(this,title,Msg,cancelTitle,confirmTitle,isCancel);
        dialog.setListener(new CancelAppSuccessDialog.ActionListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {
                // Code 0 withdraws the pending request with an empty reason. The reply comes back
                // through fillCodeData like a request does.
                mPresenter.cancelAccount(0, "");
            }
        });
        dialog.show();
    }

    @Override
    public void fillData(LoginBean data) {

    }

    @Override
    public void fillProtocoData(String data) {

    }

    @Override
    public void fillLoginData(LoginBean data) {

    }

    @Override
    public void fillRegisterData(LoginBean data) {

    }

    @Override
    public void fillCodeData(String data) {
        // Only the exact string "1" counts as a submitted request. For example, cancelAccount(1,
        // reason) answered with "1" shows the under-review dialog and stores true, while any other
        // reply shows the returned-user dialog and stores false.
        if(data.equals("1")){
            // An empty cancel title and isCancel false differ from the dialog in initView, which
            // passes a cancel title and true.
            showCancelSuccessDialog("注销审核中","对不起是我们做得不够好！我们会努力优化的！期待你后续回归！（72小时内将注销）","","我知道了",false);
            PrefsStore.setCancelAp(true);
        }else {
            showCancelSuccessDialog("取消注销成功","感谢您的回归！","","我知道了",false);
            PrefsStore.setCancelAp(false);
        }
    }

    @Override
    public void ShowToast(String str) {

    }
}
