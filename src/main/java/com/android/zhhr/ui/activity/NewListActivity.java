/*
 * Lists the newest comics. initView builds a single-column grid and stops its own scrolling, then
 * asks the presenter to refresh. The presenter's rows arrive through fillData, which replaces the
 * whole list. The empty, error and editing callbacks required by EmptyListView have no effect on
 * this screen.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.RankAdapter;
import com.android.zhhr.ui.custom.ElasticImageScrollView;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.qml.water.aoeig.R;

import java.util.HashMap;
import java.util.List;

import app.presenter.RankListPresenter;
import app.view.EmptyListView;

/**
 * The newest comics (sort "addtime"), one per row inside the stretching scroll view, and back.
 */
public class NewListActivity extends BaseActivity<RankListPresenter> implements EmptyListView<List<RankListBean.ListBean>> {
    public RecyclerView mRecyclerView;
    public ElasticImageScrollView mScrollView;
    public RelativeLayout mTitle;
    public RankAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_new_list;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new RankListPresenter(this, this);
    }

    @Override
    public void initView() {
        mAdapter = new RankAdapter(this, R.layout.item_rank, R.layout.item_loading);
        // Span count 1 places one comic per row.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(this, 1);
        // With the list's own scrolling off, the surrounding mScrollView does all the scrolling.
        layoutManager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Requests the list; the rows come back through fillData.
        mPresenter.refresh();
    }

    @Override
    public void fillData(List<RankListBean.ListBean> rows) {
        // Every answer replaces all rows rather than appending.
        mAdapter.updateWithClear(rows);
    }

    public void finish(View v) {
        super.finish();
    }

    /**
     * The empty-state and edit callbacks below are required by the interface but change nothing
     * here.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void addAll() {
    }

    @Override
    public void removeAll() {
    }

    @Override
    public void quitEdit() {
    }

    @Override
    public void updateList(HashMap map) {
    }

    @Override
    public void updateListItem(HashMap map, int position) {
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }
}
