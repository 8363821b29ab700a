package com.android.zhhr.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.adapter.CategoryAdapter;
import com.android.zhhr.ui.adapter.CategoryListAdapter;
import com.android.zhhr.ui.adapter.CategoryTopAdapter;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.qml.water.aoeig.R;

import java.util.List;
import java.util.Map;

import app.presenter.CategoryPresenter;
import app.util.Navigator;
import app.view.FilterSelectView;

/**
 * Page 3 of the home tab: comics filtered by theme (top row), state and sort (two rows of seven).
 * The same screen as CategoryActivity, without its action bar.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements FilterSelectView<List<Object>> {
    private CategoryTopAdapter mTopAdapter;
    private CategoryAdapter mSelectAdapter;
    private CategoryListAdapter mListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CategoryPresenter(mActivity, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        RecyclerView top = view.findViewById(R.id.rv_top_select);
        top.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter = new CategoryTopAdapter(mActivity, R.layout.item_category);
        top.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener((p, v, pos) -> mPresenter.applyTopFilter(mTopAdapter.getItems(pos)));
        RecyclerView select = view.findViewById(R.id.rv_select);
        select.setLayoutManager(new GridLayoutManager(mActivity, 7));
        mSelectAdapter = new CategoryAdapter(mActivity, R.layout.item_category);
        select.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener((p, v, pos) -> mPresenter.applyQueryFilter(mSelectAdapter.getItems(pos)));
        RecyclerView list = view.findViewById(R.id.rv_bookshelf);
        list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mListAdapter = new CategoryListAdapter(mActivity, R.layout.item_homepage_three, R.layout.item_loading);
        list.setAdapter(mListAdapter);
        mListAdapter.onLoadMore = mPresenter::loadItems;
        mListAdapter.setOnItemClickListener((p, v, pos) -> {
            Object o = mListAdapter.getItems(pos);
            if (o instanceof LoadingCateGroyItem) return;
            CategroyListBean.ListBean item = (CategroyListBean.ListBean) o;
            Navigator.startComicDetailWithTitle(mActivity, item.getId() + "", item.getName());
        });
        mPresenter.loadFilters();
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
