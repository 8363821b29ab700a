/*
 * Lists comics under selectable filters. CategoryPresenter fetches the data and calls back the
 * FilterSelectView methods, and this activity hands each callback straight to CategoryLists, which
 * owns the three RecyclerViews. The presenter has to exist before initView, because it is passed
 * into CategoryLists there.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CategoryLists;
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
    private CategoryLists mLists;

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
        // Every later fill or colour-map update goes through this one instance, so it must be
        // built before any presenter callback arrives.
        mLists = new CategoryLists(this, mPresenter, mTopSelectRecyclerView, mSelectRecyclerView, mSelectListRecyclerView);
    }

    /**
     * Public with a single View parameter, the shape an android:onClick attribute calls; this one
     * closes the screen.
     */
    public void finish(View view) {
        finish();
    }

    public void ToSearch(View view) {
        Navigator.startSearch(this);
    }

    @Override
    public void fillSelectData(List<Type> typeList, Map<String, String> colorList, List<Type> seqList, Map<String, String> topColorList) {
        mLists.fillSelectData(typeList, colorList, seqList, topColorList);
    }

    @Override
    public void setMap(Map<String, String> colorList) {
        mLists.setMap(colorList);
    }

    @Override
    public void setTopMap(Map<String, String> topColorList) {
        mLists.setTopMap(topColorList);
    }

    @Override
    public void fillData(List<Object> rows) {
        mLists.fillData(rows);
    }

    /**
     * An error only shows a toast; the lists keep what they already show.
     */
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
