/*
 * Wires the category screen's three RecyclerViews to one CategoryPresenter. Taps flow out: a theme
 * or filter tap goes to the presenter's apply methods, and the loading footer asks for more
 * through loadItems. Results flow back in through fillSelectData, setMap, setTopMap and fillData,
 * which only hand data and colour maps to the adapters. The constructor must run first, since it
 * creates the adapters that those methods fill.
 */
package com.android.zhhr.ui.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.CategroyListBean;
import com.android.zhhr.data.entity.LoadingCateGroyItem;
import com.android.zhhr.data.entity.Type;
import com.qml.water.aoeig.R;

import java.util.List;
import java.util.Map;

import app.presenter.CategoryPresenter;
import app.util.Navigator;

/**
 * The category screen's three lists, as CategoryActivity and CategoryFragment show them: themes (top row), state
 * and sort (two rows of seven), and the comics three a row, paged twelve at a time; a comic opens its detail page.
 */
public class CategoryLists {
    private final CategoryTopAdapter mTopAdapter;
    private final CategoryAdapter mSelectAdapter;
    private final CategoryListAdapter mListAdapter;

    /** Sets the lists up and loads the filters. */
    public CategoryLists(Activity activity, CategoryPresenter presenter, RecyclerView top, RecyclerView select, RecyclerView list) {
        top.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mTopAdapter = new CategoryTopAdapter(activity, R.layout.item_category);
        top.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener((p, v, pos) -> presenter.applyTopFilter(mTopAdapter.getItems(pos)));
        // Seven columns, so the state and sort items wrap into rows of seven.
        select.setLayoutManager(new GridLayoutManager(activity, 7));
        mSelectAdapter = new CategoryAdapter(activity, R.layout.item_category);
        select.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnItemClickListener((p, v, pos) -> presenter.applyQueryFilter(mSelectAdapter.getItems(pos)));
        // CategoryListAdapter casts the manager to GridLayoutManager, so the grid must be set
        // before setAdapter attaches it.
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        mListAdapter = new CategoryListAdapter(activity, R.layout.item_homepage_three, R.layout.item_loading);
        list.setAdapter(mListAdapter);
        // The footer's binding drives paging by calling presenter.loadItems.
        mListAdapter.onLoadMore = presenter::loadItems;
        mListAdapter.setOnItemClickListener((p, v, pos) -> {
            Object o = mListAdapter.getItems(pos);
            // A tap on the footer row opens nothing.
            if (o instanceof LoadingCateGroyItem) return;
            CategroyListBean.ListBean item = (CategroyListBean.ListBean) o;
            // The numeric id becomes a String by concatenation.
            Navigator.startComicDetailWithTitle(activity, item.getId() + "", item.getName());
        });
        // Runs last, after all three adapters are set, so filter results always have somewhere to
        // land.
        presenter.loadFilters();
    }

    /**
     * Rows are replaced first and then recoloured: filters go to the seven-column grid and themes
     * to the top row.
     */
    public void fillSelectData(List<Type> typeList, Map<String, String> colorList, List<Type> seqList, Map<String, String> topColorList) {
        mSelectAdapter.updateWithClear(typeList);
        mSelectAdapter.setSelectMap(colorList);
        mTopAdapter.updateWithClear(seqList);
        mTopAdapter.setSelectMap(topColorList);
    }

    /**
     * Recolours the filter grid without touching its rows.
     */
    public void setMap(Map<String, String> colorList) {
        mSelectAdapter.setSelectMap(colorList);
    }

    public void setTopMap(Map<String, String> topColorList) {
        mTopAdapter.setSelectMap(topColorList);
    }

    /**
     * Replaces the whole grid, so rows must carry every page shown so far, with the footer last.
     */
    public void fillData(List<Object> rows) {
        mListAdapter.updateWithClear(rows);
    }
}
