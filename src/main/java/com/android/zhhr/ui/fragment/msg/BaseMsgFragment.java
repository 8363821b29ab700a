/*
 * Serves as the base for MsgActivity's message pages. onCreateView inflates the shared list
 * layout, makes a HomePresenter for the page, then asks the subclass for its adapter and for the
 * first load. Subclasses supply createAdapter and load and override the HomeView callbacks their
 * requests answer; every other callback is empty here. Each answer should end in showList, which
 * stops both spinners and shows the empty view from the adapter's item count. host() casts the
 * activity to MsgActivity, so these pages throw a ClassCastException in any other activity.
 */
package com.android.zhhr.ui.fragment.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.ui.activity.MsgActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.qml.water.aoeig.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import app.presenter.HomePresenter;
import app.view.HomeView;

/**
 * A page of MsgActivity (layout fragment_msg_list): the page loads its list with its own
 * HomePresenter, while the actions whose answers MsgActivity routes back (fillRecent,
 * fillComicData) go through the activity's presenter. Showing the page again reloads it.
 */
public abstract class BaseMsgFragment extends Fragment implements HomeView<NoReadListBean> {
    public HomePresenter mPresenter;
    public RefreshLayout refreshLayout;
    public RecyclerView rv_msg;
    public View rl_empty_view;
    public BaseRecyclerAdapter<?> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg_list, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rv_msg = view.findViewById(R.id.rv_msg);
        rl_empty_view = view.findViewById(R.id.rl_empty_view);
        // The presenter and views are set before createAdapter, because subclasses use them there:
        // CommentMsgFragment sets its load-more listener on refreshLayout.
        mPresenter = new HomePresenter(getActivity(), this);
        rv_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = createAdapter();
        rv_msg.setAdapter(mAdapter);
        // Load-more is off by default; a subclass may turn it on, as CommentMsgFragment does after
        // a full page.
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh simply reruns load, and subclasses use load to restart from the first
        // page.
        refreshLayout.setOnRefreshListener(layout -> load());
        // The first load happens at creation, so onHiddenChanged only covers the page being shown
        // again later.
        load();
        return view;
    }

    public abstract BaseRecyclerAdapter<?> createAdapter();

    public abstract void load();

    public MsgActivity host() {
        return (MsgActivity) getActivity();
    }

    /** Ends the refresh and shows the empty view when the page has no message. */
    public void showList() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An adapter count of 0 shows the empty view; any other count hides it.
        rl_empty_view.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged can arrive before onCreateView has built the view; in that case the load
        // in onCreateView covers it.
        if (!hidden && getView() != null) {
            load();
        }
    }

    @Override
    public void showErrorView(String msg) {
        // Failures show no message, since ShowToast is empty; they only end the spinners and show
        // the empty view if nothing is loaded.
        showList();
    }

    @Override
    public void ShowToast(String str) {
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public void fillRecent(String msg) {
    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> listBean) {
    }

    @Override
    public void fillHomeData(List<Comic> mComicLists) {
    }

    @Override
    public void fillHomeRankList(List<RankListBean.ListBean> dataBeans) {
    }

    @Override
    public void fillComicData(ComicDetailBean detailData) {
    }

    @Override
    public void fillCommentList(CommentMsgListBean commentData) {
    }

    @Override
    public void fillHomeRadomData(List<Comic> mComicLists) {
    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean user) {
    }

    @Override
    public void fillJiangliTimes(JiangliBean.UserBean data) {
    }

    @Override
    public void fillNoReadList(List<NoReadListBean.ListBean> list) {
    }

    @Override
    public void fillBanner(List<BannerBean.ListBean> mListBeans) {
    }

    @Override
    public void fillNotice(MsgCodeBean data) {
    }

    @Override
    public void fillReportReason(List<ReportReasonListBean.DataBean> dataBeans) {
    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean data) {
    }

    @Override
    public void fillUpdateVersion(UpdateBean.DataBean data) {
    }

    @Override
    public void fillNoreadNumData(List<DBReadMsgResult> data) {
    }
}
