package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.custom.FloatEditLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.android.zhhr.ui.fragment.BookShelfFragment;
import com.android.zhhr.ui.fragment.GuangchangFragment;
import com.android.zhhr.ui.fragment.MineFragment;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.orhanobut.hawk.Hawk;
import com.qml.water.aoeig.R;
import com.ycbjie.ycupdatelib.UpdateFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.presenter.BasePresenter;
import event.TaskEvent;
import event.UnreadCountEvent;

/**
 * The main screen: four tabs (0 home, 1 bookshelf, 2 square, 3 mine), each fragment added on its
 * first visit and then shown and hidden (onHiddenChanged); the unread dot on the mine tab; the
 * bookshelf's edit bar; the night cover.
 */
public class MainActivity extends BaseFragmentActivity<BasePresenter> {
    private static final String apkName = "com.qml.water.aoeig";

    public Button mHome, mBookShelf, mMine, mGuangchang;
    public TextView mtvHome, mtvGuangchang, mtvBookShelf, mtvMine;
    public RelativeLayout parent;
    public View mViewRead;
    public FloatEditLayout mEditBottom;
    public SwitchNightRelativeLayout mSwitchNight;

    /** The home tab's circle ad, for the square's posts. */
    public AppAdsBean.MsgBean mCircleAdsBean;
    /** Unread notices, as the home tab last counted them. */
    public int mNoReadNo;

    private final Fragment[] tabs = new Fragment[4];
    private int current = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter(Intent intent) {
    }

    @Override
    public void initView() {
        mEditBottom.mSelect.setOnClickListener(v -> bookShelf().OnClickSelect());
        mEditBottom.mDelete.setOnClickListener(v -> bookShelf().OnClickDelete());
        switchModel();
        EventBus.getDefault().register(this);
        changeFragment(0);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void toHomeFragment(View view) {
        changeFragment(0);
    }

    public void toBookShelfFragment(View view) {
        changeFragment(1);
    }

    public void toGuangchangFragment(View view) {
        changeFragment(2);
    }

    public void toMineFragment(View view) {
        changeFragment(3);
    }

    public void changeFragment(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new NewHomeFragment() : index == 1 ? new BookShelfFragment()
                    : index == 2 ? new GuangchangFragment() : new MineFragment();
            transaction.add(R.id.fl_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        // A TaskEvent arrives while this screen is stopped, after its state was saved.
        transaction.commitAllowingStateLoss();
        current = index;
        View[][] tabViews = {{mHome, mtvHome}, {mBookShelf, mtvBookShelf}, {mGuangchang, mtvGuangchang}, {mMine, mtvMine}};
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i][0].setSelected(i == index);
            tabViews[i][1].setSelected(i == index);
        }
    }

    public void showReadView(boolean show, int noReadNo) {
        mNoReadNo = noReadNo;
        mViewRead.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Offers the update when the server's version is newer than this one (101). */
    public void CheckVersion(UpdateBean.DataBean dataBean) {
        if (101 < dataBean.getVersion()) {
            UpdateFragment.showFragment(this, dataBean.getStatus() == 1, dataBean.getUrl(),
                    apkName + dataBean.getVersion(), dataBean.getText(), getPackageName(), null);
        }
    }

    public void setEditBottomVisible(int visibility) {
        mEditBottom.setVisibility(visibility);
    }

    public FloatEditLayout getmEditBottom() {
        return mEditBottom;
    }

    /** Ends the bookshelf's edit mode and hides the edit bar. */
    public void quitEdit() {
        mEditBottom.setVisibility(View.GONE);
        mEditBottom.setAllUnselected();
        bookShelf().quitEdit();
    }

    /** Shows the night cover when the stored mode ("model") is night. */
    @Override
    public void switchModel() {
        mSwitchNight.setVisibility(Hawk.get("model", false) ? View.VISIBLE : View.GONE);
    }

    private BookShelfFragment bookShelf() {
        return (BookShelfFragment) tabs[1];
    }

    /** A task sends the user to the tab where it is done. */
    @Subscribe
    public void onTaskEvent(TaskEvent event) {
        changeFragment(event.index);
    }

    /** The mine tab's dot: notices, activity messages and tasks to claim. */
    @Subscribe
    public void onUnreadCountEvent(UnreadCountEvent event) {
        mViewRead.setVisibility(event.noRead + event.hdNums + event.rwNum > 0 ? View.VISIBLE : View.GONE);
    }
}
