/*
 * Shows a settings screen made of two single-column lists built from MineTitle rows. The first
 * list opens agreement, privacy and disclaimer pages by position and ends with a fixed version
 * row. The second list opens the password-change and account-cancellation screens. initPresenter
 * creates the AccountPresenter, but of the presenter callbacks only showErrorView acts, by showing
 * a toast. initView hides the logout row, whose handler asks for confirmation and then clears
 * PrefsStore and closes the screen.
 */
package com.android.zhhr.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.SettingAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AccountPresenter;

import app.view.AccountView;

import app.util.Navigator;
import app.util.PrefsStore;

/**
 * Implements AccountView<LoginBean> so that AccountPresenter can report back to this screen. The
 * fill callbacks have empty bodies here.
 */
public class SettingActivity extends BaseActivity<AccountPresenter> implements AccountView<LoginBean> {
    @BindView(R.id.rv_mine)
    public RecyclerView mRecycle;
    @BindView(R.id.rv_set)
    public RecyclerView mRvSet;
    @BindView(R.id.rl_support)
    public RelativeLayout rl_support;
    /**
     * One adapter per list: mineAdapter backs rv_mine and setAdapter backs rv_set. Both use the
     * item_mine row layout.
     */
    private SettingAdapter mineAdapter, setAdapter;
    private String type = "agreement";


    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter(Intent _intent) {
        mPresenter = new AccountPresenter(this, this);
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

    }

    @Override
    public void showErrorView(String msg) {
        // Errors from the presenter appear through BaseActivity's showToast, while ShowToast below
        // has an empty body.
        showToast(msg);
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void initView() {
        // Hidden here, so logOut only runs if rl_support is made visible again.
        rl_support.setVisibility(View.GONE);

        initRc();

        initSetRc();
    }

    private void initRc() {
        //设置item
        mineAdapter = new SettingAdapter(this, R.layout.item_mine);
        // A span count of 1 lays the rows out as one vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Positions follow the order the rows are added below: 0 agreement, 1 privacy, 2
                // disclaimer. Position 3, the version row, falls to default and does nothing.
                switch (position) {
                    case 0:
                        Navigator.startProtocol(SettingActivity.this, "agreement");
                        break;
                    case 1:
                        Navigator.startProtocol(SettingActivity.this, "privacy");
                        break;
                    case 2:
                        Navigator.startProtocol(SettingActivity.this, "disclaimer");
                        break;
                    default:
                }
            }
        });
        List<MineTitle> list = new ArrayList<>();
        MineTitle mine = new MineTitle();
        mine.setTitle("用户协议");
        list.add(mine);
        MineTitle mine1 = new MineTitle();
        mine1.setTitle("隐私政策");
        list.add(mine1);
        MineTitle mine2 = new MineTitle();
        mine2.setTitle("免责声明");
        list.add(mine2);
        MineTitle mine3 = new MineTitle();
        mine3.setTitle("当前版本");
        // Only the version row sets a size, which holds the fixed version text.
        mine3.setSize("v1.0.1");
        list.add(mine3);

        mineAdapter.updateWithClear(list);
    }

    private void initSetRc() {
        setAdapter = new SettingAdapter(this, R.layout.item_mine);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRvSet.setLayoutManager(layoutManager);
        mRvSet.setAdapter(setAdapter);
        setAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Position 0 is the password row and 1 the cancellation row, matching the list
                // built below. Each opens its activity without finishing this one.
                switch (position) {
                    case 0:
                        startActivity(new Intent(SettingActivity.this, EditPwdChooseActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(SettingActivity.this, CancelAppActivity.class));
                        break;
                    default:
                }
            }
        });
        List<MineTitle> list = new ArrayList<>();
        MineTitle mine = new MineTitle();
        mine.setTitle("修改密码");
        list.add(mine);
        MineTitle mine1 = new MineTitle();
        mine1.setTitle("账号注销");
        list.add(mine1);
        setAdapter.updateWithClear(list);
    }

    @OnClick({R.id.iv_back_color})
    public void back(View view) {
        // Closes the settings screen in response to the back icon's click.
        finish();
    }

    @OnClick({R.id.rl_support})
    public void logOut(View view) {
        // Logout is confirmed through a dialog first, and only the positive button touches stored
        // data.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("是否退出登录?").setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //清空本地的用户缓存
                PrefsStore.clearAll();
                // After the stored data is cleared, only this screen closes, and no login screen
                // is started here.
                finish();
            }
        }).setNegativeButton("点错了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only dismisses the dialog and leaves stored data as it was.
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}
