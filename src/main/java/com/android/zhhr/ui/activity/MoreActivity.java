package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridMoreAdapter;
import com.qml.water.aoeig.R;

import app.presenter.RankListPresenter2;

import app.view.PayRecordView;

import app.util.Navigator;

public class MoreActivity extends BaseActivity<RankListPresenter2> implements PayRecordView<RankListBean> {
    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ThreeComicGridMoreAdapter mAdapter;

    private String recommendId = "";

    @OnClick(R.id.iv_back_color)
    public void finish(View view) {
        super.finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_more;
    }

    @Override
    public void initPresenter(Intent intent) {
        recommendId = intent.getStringExtra("comic_id");
        mPresenter = new RankListPresenter2(this, this);
        mAdapter = new ThreeComicGridMoreAdapter(this, R.layout.item_homepage_three);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        mPresenter.search(recommendId);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mAdapter);
        // set click listener
        mAdapter.setOnItemClickListener(new ThreeComicGridMoreAdapter.OnThreeMoreItemClickListener() {
            @Override
            public void onThreeItemClick(RecyclerView parent, View view, int position) {
                RankListBean.ListBean item = mAdapter.getItems(position);

                Navigator.startComicDetailWithTitle(MoreActivity.this, item.getId() + "", item.getName());
            }
        });
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void getDataFinish() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void fillData(RankListBean data) {
        tvTitle.setText(data.getTitle());
        mAdapter.updateWithClear(data.getData());
    }


    public void fillVipPayData(PayMsgBean data) {
    }

    @Override
    public void fillVipRecordData(PayRecordBean data) {

    }

    public void setType(int tag) {

    }

    @Override
    public void ShowToast(String str) {
        showToast(str);
    }
}
