/*
 * Shows the content list while youth mode is on, and lets the user leave it with the password.
 * initView sets up a three-column grid adapter, wires the password field and asks the presenter
 * for the list. fillData or showErrorView then fills the grid or shows the empty view, and tapping
 * an item opens its detail screen. tv_exit opens a confirm dialog that reveals the cons_pwd
 * overlay. tv_enter then sends openChildMode(pwd, 0), and a true fillOpenChildMode clears the
 * stored flag and relaunches the app.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.ChildModeListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridChildModeAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qml.water.aoeig.R;

import java.util.ArrayList;

import app.presenter.ChildModePresenter;

import app.view.ChildModeView;

import app.util.Navigator;
import app.util.PrefsStore;

public class ChildModeListActivity extends BaseActivity<ChildModePresenter> implements ChildModeView<ChildModeListBean>, ThreeComicGridChildModeAdapter.OnThreeChildModeItemClickListener {
    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;

    @BindView(R.id.cons_pwd)
    public ConstraintLayout cons_pwd;

    @BindView(R.id.tv_enter)
    public TextView tv_enter;

    @BindView(R.id.pwd_edit)
    public MNPasswordEditText pwd_edit;

    private ThreeComicGridChildModeAdapter mAdapter;

    /**
     * Updated by the password field's listener on every change and read by tvEnter.
     */
    private String pwd = "";

    @Override
    public int getLayout() {
        return R.layout.activity_child_mode_list;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new ChildModePresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);

        // Three items per row, with the grid-specific layout manager that the adapter's items are
        // placed in.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mAdapter = new ThreeComicGridChildModeAdapter(this, R.layout.item_home_chilemode);
        mRecycleView.setAdapter(mAdapter);
        // The activity itself receives item taps through onThreeItemClick.
        mAdapter.setOnItemClickListener(this);

        pwd_edit.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String inputContent, boolean isComplete) {
                pwd = inputContent;

                // tv_enter is clickable at full opacity only once the field reports complete
                // input, and dimmed to 0.7 otherwise.
                if (isComplete) {
                    tv_enter.setClickable(true);
                    tv_enter.setAlpha(1f);
                } else {
                    tv_enter.setClickable(false);
                    tv_enter.setAlpha(0.7f);
                }
            }
        });

        // The request goes out after the adapter exists, because fillData and showErrorView both
        // write into mAdapter.
        mPresenter.loadChildModeList();
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillData(ChildModeListBean comicListBean) {
        // A null bean or null data leaves the grid and the empty view as they were.
        if (comicListBean != null && comicListBean.getData() != null) {
            mEmptyView.setVisibility(View.GONE);
            // updateWithClear replaces the items rather than adding to them, and the explicit
            // notify then refreshes the grid.
            mAdapter.updateWithClear(comicListBean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorView(String message) {
        // On error, the grid is replaced with an empty list and the empty-view layout is shown.
        ArrayList<ChildModeListBean.DataBean> emptyData = new ArrayList<>();
        mAdapter.updateWithClear(emptyData);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThreeItemClick(RecyclerView parent, View view, int position) {
        // position is the adapter index of the tapped cell, and the item's id and name are passed
        // to the detail screen.
        ChildModeListBean.DataBean comic = mAdapter.getItems(position);

        Navigator.startComicDetailWithTitle(this, comic.getId(), comic.getName());
    }

    @OnClick(R.id.cons_pwd)
    public void consPwd(View view) {

    }

    public void exitDialog() {
        // Title, message, cancel label and confirm label, followed by a boolean flag passed to
        // CustomDialog.
        final CustomDialog dialog = new CustomDialog(this, "提示", "是否要退出青少年模式？", "取消", "确定", true);
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Confirming only reveals the overlay with cleared input. Leaving the mode still
                // needs the password through tvEnter.
                cons_pwd.setVisibility(View.VISIBLE);
                pwd_edit.setText("");
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                pwd_edit.setText("");
            }
        });

        dialog.show();
    }

    @OnClick(R.id.iv_back_color_pwd)
    public void ivBackPwd(View view) {
        // The back button hides the overlay but leaves pwd and the field text as they are.
        cons_pwd.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_exit)
    public void tvExit(View view) {
        exitDialog();
    }

    @OnClick(R.id.tv_enter)
    public void tvEnter(View view) {
        // Exactly six characters are required. Any other length shows the toast and sends nothing.
        if (pwd.length() != 6) {
            ToastUtils.showShort("密码不正确，请重新输入");
            return;
        }
        // Mode value 0 is sent here, while the enabling screen sends 1.
        mPresenter.openChildMode(pwd, 0);
    }

    @Override
    public void fillSetChildPwd(boolean isSet) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void fillOpenChildMode(boolean isOpenChildModel) {
        if (isOpenChildModel) {
            // The stored flag is cleared before the relaunch, so the restarted app no longer
            // starts in youth mode.
            PrefsStore.setOpenChildMode(false);
            AppUtils.relaunchApp();
        }
    }
}
