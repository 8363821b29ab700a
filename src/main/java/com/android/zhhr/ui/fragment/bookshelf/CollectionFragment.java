/*
 * Shows the collected comics in a three-column grid, and sends every load, selection and delete
 * through CollectionPresenter, which answers through the HistoryView callbacks here. A
 * pull-to-refresh, onResume, the tab being shown again and a finished delete all go through
 * autoRefresh. Its listener calls loadCollect, and fillData, showEmptyView or showErrorView then
 * end the refresh. Edit state is split between two places. The adapter holds whether editing is on
 * and the selection map the presenter pushes in through updateList and updateListItem. The
 * presenter keeps the selection itself and calls back addAll, removeAll and quitEdit to drive
 * MainActivity's shared edit bar.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.adapter.CollectAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.qml.water.aoeig.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.presenter.CollectionPresenter;
import app.util.Navigator;
import app.view.HistoryView;

/**
 * Page 0 of the bookshelf: the collected comics, three a row. A tap opens the comic, or selects it
 * in edit mode (the bookshelf's edit icon), where MainActivity's edit bar selects all and deletes.
 * Reloads whenever it is shown.
 */
public class CollectionFragment extends BaseBookShelfFragment<CollectionPresenter>
        implements HistoryView<List<HistoryBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener {
    public RecyclerView mRecycleView;
    public RelativeLayout mEmptyView;
    public RefreshLayout mRefreshLayout;
    /**
     * Created in initView; every callback below dereferences it, so they rely on initView having
     * run first.
     */
    private CollectAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CollectionPresenter(mActivity, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRecycleView = view.findViewById(R.id.rv_bookshelf);
        mEmptyView = view.findViewById(R.id.rl_empty_view);
        mRefreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecycleView.setLayoutManager(new NoScrollGridLayoutManager(mActivity, 3));
        mAdapter = new CollectAdapter(mActivity, R.layout.item_collection);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Only pull-to-refresh is used; this page has no paging.
        mRefreshLayout.setEnableLoadMore(false);
        // The single path into loadCollect: onResume, onHiddenChanged and fillDeleteData all
        // reload by calling autoRefresh, which fires this listener.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.loadCollect());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show when the user comes back.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // BookShelfFragment calls this for its collection tab, also before the view exists.
        if (!hidden && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // In edit mode a tap changes only the presenter's selection; the adapter learns of it
        // through setmMap in updateList or updateListItem.
        if (mAdapter.isEditing()) {
            mPresenter.toggleItem(position);
        } else {
            // The mid is turned into a string by concatenating it with "", so a mid of 123 becomes
            // "123".
            Navigator.startComicDetail(mActivity, "" + mAdapter.getItems(position).getMid());
        }
    }

    @Override
    public void OnEditList(boolean isEditing) {
        // The guard keeps a repeated call with the same mode from wiping the selection; when the
        // mode does change, the presenter's selection and the edit bar are both reset first, so
        // the new mode starts with nothing selected.
        if (mAdapter.isEditing() != isEditing) {
            mPresenter.clearSelection();
            removeAll();
            mAdapter.setEditing(isEditing);
        }
    }

    @Override
    public void OnSelect() {
        mPresenter.toggleSelectAll();
    }

    @Override
    public void OnDelete() {
        mPresenter.deleteSelectedComics();
    }

    @Override
    public void fillData(List<HistoryBean.ListBean> list) {
        mRefreshLayout.finishRefresh();
        mEmptyView.setVisibility(View.GONE);
        // updateWithClear replaces the list rather than appending, since each refresh loads the
        // whole collection.
        mAdapter.updateWithClear(list);
    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        // The adapter is emptied so that comics from an earlier load do not stay under the empty
        // view.
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String msg) {
        // An error leaves the page in the same state as an empty result, plus a toast.
        showEmptyView();
        showToast(msg);
    }

    @Override
    public void fillDeleteData() {
        // After a delete the list is reloaded from the presenter instead of removing rows locally.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void addAll() {
        mainActivity.getmEditBottom().setAllSelected();
    }

    @Override
    public void removeAll() {
        mainActivity.getmEditBottom().setAllUnselected();
    }

    @Override
    public void quitEdit() {
        mainActivity.quitEdit();
    }

    @Override
    public void updateList(HashMap map) {
        mAdapter.setmMap(map);
        // A full redraw, because select-all or clear can change every item's check state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap map, int position) {
        mAdapter.setmMap(map);
        // Passes "isNotNull" as a payload, so only the one toggled item rebinds, as a partial
        // update.
        mAdapter.notifyItemChanged(position, "isNotNull");
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    /**
     * The HistoryView callbacks from here down have nothing to do on this page.
     */
    @Override
    public void getDataFinish() {
    }

    @Override
    public void fillAddShudanComic() {
    }

    @Override
    public void fillDeleteHistoryData() {
    }

    @Override
    public void fillDeleteAllHistoryData() {
    }
}
