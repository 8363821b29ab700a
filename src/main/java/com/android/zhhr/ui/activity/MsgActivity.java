package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.NewHomeFragmentAdapter;
import com.android.zhhr.ui.fragment.msg.CommentMsgFragment;
import com.android.zhhr.ui.fragment.msg.NoticeFragment;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.HomePresenter;

import app.view.HomeView;

public class MsgActivity extends BaseActivity<HomePresenter> implements HomeView<NoReadListBean> {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments;

    @BindView(R.id.vp_bookshelf)
    public ViewPager mViewpager;
    @BindView(R.id.tv_hudong)
    public TextView tv_hudong;
    @BindView(R.id.tv_hudong_num)
    public TextView tv_hudong_num;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.tv_msg_num)
    public TextView tv_msg_num;
    @BindView(R.id.view_hudong)
    public View view_hudong;
    @BindView(R.id.view_msg)
    public View view_msg;
    @BindView(R.id.tv_delete_all)
    public TextView tv_delete_all;

    private NewHomeFragmentAdapter mAdapter;

    private int selectType = 1;

    private CommentMsgFragment mCommentMsgFragment;
    private NoticeFragment mNoticeFragment;

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
        finish();
    }

    @Override
    public void fillNotice(MsgCodeBean bean) {

    }

    @Override
    public void fillRecent(String inboxNum) {
        if (inboxNum.equals("2")) {
            mCommentMsgFragment.onHiddenChanged(false);
        } else if (inboxNum.equals("clearOne")) {
            if (!mCommentMsgFragment.clearOneMsg()) {
                return;
            }
            String num = tv_hudong_num.getText().toString();
            if (num != null && !num.isEmpty()) {
                int intNum = Integer.parseInt(num);
                if (intNum > 0) {
                    if (intNum == 1) {
                        tv_hudong_num.setVisibility(View.GONE);
                    } else {
                        tv_hudong_num.setText(intNum <= 99 ? (intNum - 1) + "" : "99");
                    }

                } else {
                    tv_hudong_num.setVisibility(View.GONE);
                }

            }
        }


    }

    @Override
    public void fillNoReadList(List<NoReadListBean.ListBean> data_list) {
        if (data_list.size() > 0) {
            tv_msg_num.setText(data_list.size() > 99 ? "99" : (data_list.size() + ""));
            tv_msg_num.setVisibility(View.VISIBLE);
        } else {
            tv_msg_num.setVisibility(View.GONE);
        }

    }

    @Override
    public void fillHomeData(List<Comic> data) {

    }

    @Override
    public void fillHomeRankList(List<RankListBean.ListBean> data) {

    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> data) {

    }

    @Override
    public void fillBanner(List<BannerBean.ListBean> data) {

    }

    @Override
    public void fillHomeRadomData(List<Comic> data) {

    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean data) {

    }

    @Override
    public void fillJiangliTimes(JiangliBean.UserBean data) {

    }

    @Override
    public void fillReportReason(List<ReportReasonListBean.DataBean> data_list) {

    }

    @Override
    public void fillCommentList(CommentMsgListBean data) {
        if (data != null && data.getNums() > 0) {
            tv_hudong_num.setText(data.getNums() > 99 ? "99" : (data.getNums() + ""));
            tv_hudong_num.setVisibility(View.VISIBLE);
        } else {
            tv_hudong_num.setVisibility(View.GONE);
        }

    }

    @Override
    public void fillComicData(ComicDetailBean data) {
        mCommentMsgFragment.fillComicData(data);
    }

    @Override
    public void fillUpdateVersion(UpdateBean.DataBean data) {

    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean data) {

    }

    public void hasNoMoreData() {

    }

    public void onRefreshFinish() {

    }

    @Override
    public void fillNoreadNumData(List<DBReadMsgResult> data_list) {

    }

    public void fillHosts(HostsBean data) {

    }

    @OnClick(R.id.tv_hudong)
    public void tvHudong(View view) {
        selectType = 1;
        mCommentMsgFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.GONE);
        view_hudong.setVisibility(View.VISIBLE);
        tv_hudong.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_msg.setTextColor(getResources().getColor(R.color.color333333));
        tv_delete_all.setVisibility(View.VISIBLE);
        mViewpager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_msg)
    public void tvMsg(View view) {
        selectType = 2;
        mNoticeFragment.onHiddenChanged(false);
        view_msg.setVisibility(View.VISIBLE);
        view_hudong.setVisibility(View.GONE);
        tv_hudong.setTextColor(getResources().getColor(R.color.color333333));
        tv_msg.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_delete_all.setVisibility(View.GONE);
        mViewpager.setCurrentItem(1);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_msg;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new HomePresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        fragments = new ArrayList<>();
        mCommentMsgFragment = new CommentMsgFragment();
        mNoticeFragment = new NoticeFragment();
        fragments.add(mCommentMsgFragment);
        fragments.add(mNoticeFragment);
        fragmentManager = getSupportFragmentManager();
        mAdapter = new NewHomeFragmentAdapter(fragmentManager, fragments);
        mViewpager.setAdapter(mAdapter);
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tvHudong(null);
                        break;
                    case 1:
                        tvMsg(null);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @OnClick(R.id.tv_delete_all)
    public void deleteAll(View view) {
        mCommentMsgFragment.clearAllMsg();
    }

    @OnClick(R.id.tv_clear)
    public void clearRead(View view) {
        if (selectType == 1) {
            mPresenter.clearRecentAll();
        } else {
            mNoticeFragment.clearAllMsg();
        }

    }

    public void fillUpdateBackupVersion(AdRewardsBean backData) {

    }

    @Override
    public void ShowToast(String str) {

    }

    @Override
    public void showErrorView(String error_msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
