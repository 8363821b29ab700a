/*
 * Hands the whole filter screen to CategoryLists, built in initView from three RecyclerViews, and
 * relays each FilterSelectView callback from CategoryPresenter to it unchanged. mPresenter is
 * passed into CategoryLists, so it must already be set when initView runs. Errors only raise a
 * toast.
 */
package com.android.zhhr.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import com.android.zhhr.data.entity.Type;
import com.android.zhhr.ui.adapter.CategoryLists;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.qml.water.aoeig.R;

import java.util.List;
import java.util.Map;

import app.presenter.CategoryPresenter;
import app.view.FilterSelectView;

/**
 * Page 3 of the home tab: comics filtered by theme (top row), state and sort (two rows of seven).
 * The same screen as CategoryActivity, without its action bar.
 */
public class CategoryFragment extends BaseFragment<CategoryPresenter> implements FilterSelectView<List<Object>> {
    private CategoryLists mLists;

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
        // The views go in this order: the theme row, the state and sort rows, and then the result
        // list.
        mLists = new CategoryLists(mActivity, mPresenter, view.findViewById(R.id.rv_top_select), view.findViewById(R.id.rv_select),
                view.findViewById(R.id.rv_bookshelf));
    }

    @Override
    public void fillSelectData(List<Type> typeList, Map<String, String> colorList, List<Type> seqList, Map<String, String> topColorList) {
        // The type and sort lists and their colour maps go through as received.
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

    @Override
    public void showErrorView(String msg) {
        // An error only shows a toast; the lists keep whatever they last showed.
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
