/*
 * Maintenance screen whose only content comes from AccountPresenter. initView requests
 * loadMaintenance, and the text arrives through fillCodeData. Errors are shown as toasts. The
 * other AccountView callbacks are empty, so login, register and protocol results do nothing here.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import app.presenter.AccountPresenter;
import app.util.ToastUtils2;
import app.view.AccountView;
import com.android.zhhr.data.entity.WeihuDataBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.qml.water.aoeig.R;

/**
 * Shows the text from loadMaintenance; back presses and other keys close the whole app.
 */
public class WeihuActivity extends BaseActivity<AccountPresenter> implements AccountView<WeihuDataBean> {

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @Override
    public int getLayout() {
        return R.layout.weihu_activity;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);

    }

    @Override
    public void initView() {

        // The request starts as soon as the view is set up, and tv_content shows the layout's text
        // until a reply arrives.
        mPresenter.loadMaintenance();


    }

    @Override
    public void fillData(WeihuDataBean result) {

    }

    @Override
    public void fillCodeData(String s) {

        // A null text leaves the current content of tv_content unchanged.
        if(s!=null){
            tv_content.setText(s);
        }
    }

    @Override
    public void fillLoginData(WeihuDataBean s) {

    }

    @Override
    public void fillProtocoData(String url) {

    }

    @Override
    public void fillRegisterData(WeihuDataBean s) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String msg) {

        // Errors are shown only as a toast; tv_content is not changed.
        showToast(msg);
    }

    @Override
    public void getDataFinish() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // a second back press while the hint is still showing exits the app
            if (ToastUtils2.isShowing()) {

                AppUtils.exitApp();
                return super.onKeyDown(keyCode, event);
            } else {
                // The hint lasts 1000 ms. Returning false without calling super skips the
                // activity's default back handling, so this press leaves the screen open.
                ToastUtils2.makeText(this, "再按一次返回键退出", 1000L).show();
                return false;
            }
        } else {
            // Any other key exits right away, and the base handling still runs after exitApp.
            AppUtils.exitApp();
            return super.onKeyDown(keyCode, event);
        }
    }
}
