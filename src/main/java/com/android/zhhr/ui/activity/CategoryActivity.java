package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CategoryAdapter;
import com.android.zhhr.ui.adapter.CategoryListAdapter;
import com.android.zhhr.ui.adapter.CategoryTopAdapter;
import com.qml.water.aoeig.R;

import java.util.List;
import java.util.Map;

import app.presenter.CategoryPresenter;
import app.util.Navigator;
import app.view.FilterSelectView;

/**
 * Comics filtered by theme (top row), state and sort (two rows of seven), paged twelve at a time.
 */
public class CategoryActivity extends BaseActivity<CategoryPresenter> implements FilterSelectView<List<Object>> {
    public RecyclerView mSelectRecyclerView;
    public RecyclerView mTopSelectRecyclerView;
    public RecyclerView mSelectListRecyclerView;
    public RelativeLayout rlTop;
    public TextView mCategoryText;
    public RelativeLayout mCategoryRelativeLayout;
    private CategoryTopAdapter mTopAdapter;
    private CategoryAdapter mSelectAdapter;
    private CategoryListAdapter mListAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_category;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new CategoryPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        mTopSelectRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter = new CategoryTopAdapter(this, R.layout.item_category);
        mTopSelectRecyclerView.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener((p, v, pos) -> mPresenter.applyTopFilter(mTopAdapter.getItems(pos)));
        mSelectRecyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        mSelectAdapter = new CategoryAdapter(this, R.layout.item_category);
        mSelectRecyclerView.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener((p, v, pos) -> mPresenter.applyQueryFilter(mSelectAdapter.getItems(pos)));
        mSelectListRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mListAdapter = new CategoryListAdapter(this, R.layout.item_homepage_three, R.layout.item_loading);
        mSelectListRecyclerView.setAdapter(mListAdapter);
        mListAdapter.onLoadMore = mPresenter::loadItems;
        mListAdapter.setOnItemClickListener((p, v, pos) -> {
            Object o = mListAdapter.getItems(pos);
            if (o instanceof LoadingCateGroyItem) return;
            CategroyListBean.ListBean item = (CategroyListBean.ListBean) o;
            Navigator.startComicDetailWithTitle(this, item.getId() + "", item.getName());
        });
        mPresenter.loadFilters();
    }

    public void finish(View view) {
        finish();
    }

    public void ToSearch(View view) {
        Navigator.startSearch(this);
    }

    @Override
    public void fillSelectData(List<Type> typeList, Map<String, String> colorList, List<Type> seqList, Map<String, String> topColorList) {
        mSelectAdapter.updateWithClear(typeList);
        mSelectAdapter.setSelectMap(colorList);
        mTopAdapter.updateWithClear(seqList);
        mTopAdapter.setSelectMap(topColorList);
    }

    @Override
    public void setMap(Map<String, String> colorList) {
        mSelectAdapter.setSelectMap(colorList);
    }

    @Override
    public void setTopMap(Map<String, String> topColorList) {
        mTopAdapter.setSelectMap(topColorList);
    }

    @Override
    public void fillData(List<Object> rows) {
        mListAdapter.updateWithClear(rows);
    }

    @Override
    public void showErrorView(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }
}
