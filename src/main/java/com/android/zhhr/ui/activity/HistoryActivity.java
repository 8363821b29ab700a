/*
 * Shows the reading history as a paged list with pull-to-refresh, load-more, opening a comic,
 * per-item delete and clear-all. initView wires the adapter and calls initRefresh, whose
 * autoRefresh() triggers HistoryPresenter.refreshHistory. Loading more calls loadMoreHistory. The
 * presenter replies through fillData, showEmptyView, showErrorView and getDataFinish. fillData
 * uses the refresh layout's current state to decide whether to replace or append rows. Deletes go
 * through a confirmation dialog, and when the presenter reports the result, the list is reloaded.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.HistoryPresenter;

import app.util.Navigator;

import app.view.HistoryView;

import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.LoadingHistoryItem;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.HistoryAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryView<List<HistoryBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener, HistoryAdapter.OnItemDeleteClickListener {

    private HistoryAdapter mAdapter;

    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new HistoryPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 1);

        mRecycleView.setLayoutManager(gridLayoutManager);
        // The adapter gets three row layouts: a history entry, a title row and a loading row.
        mAdapter = new HistoryAdapter(this, R.layout.item_history, R.layout.item_history_title, R.layout.item_loading);

        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemDeleteClickListener(this);
        initRefresh();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_history;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        // Taps on a loading row are ignored. In edit mode, a tap toggles the row's selection
        // through the presenter instead of opening the comic.
        if (!(mAdapter.getItems(position) instanceof LoadingHistoryItem)) {
            if (mAdapter.isEditing()) {
                mPresenter.toggleItem(position);
            } else {
                HistoryBean.ListBean book = mAdapter.getItems(position);

                ComicDetailBean.ComicBean acgComiBeanList = new ComicDetailBean.ComicBean();
                if (book != null && book.getMid()!=null) {
                    acgComiBeanList.setId(String.valueOf(book.getMid()));
                    acgComiBeanList.setName(book.getName());
                    // readName is parsed as a number and reduced by one to give a zero-based
                    // chapter index, so "3" opens index 2. zid and name are passed through as
                    // well.
                    Navigator.startComicChapter(this, Integer.parseInt(book.getReadName()) - 1 , acgComiBeanList,book.getZid(),book.getName());
                } else {
                    showToast("当前漫画存在错误，无法观看");
                }


            }
        }
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, View itemView, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void addAll() {

    }

    @Override
    public void updateList(HashMap map) {

    }

    @Override
    public void removeAll() {

    }

    @Override
    public void updateListItem(HashMap map, int position) {

    }

    @Override
    public void fillData(List<HistoryBean.ListBean> list) {
        // Any reply with data hides the empty view first.
        mEmptyView.setVisibility(View.GONE);
        // A pull-to-refresh replaces the whole list, while a load-more appends to it. If neither
        // indicator is active, the adapter is not touched.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(list);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(list);
        }

        // Pages are assumed to hold 12 rows. A shorter page, such as one with 5 rows, turns off
        // load-more, while a full page of 12 keeps it on.
        if (list.size() < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void showEmptyView() {
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);

    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    /**
     * On failure, both indicators stop and the list is cleared, so the empty view shows instead of
     * stale rows.
     */
    @Override
    public void showErrorView(String err) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
        ShowToast(err);
    }

    @Override
    public void getDataFinish() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void quitEdit() {

    }

    @Override
    public void fillDeleteData() {

    }

    /**
     * Wires the two gestures to the presenter and then starts a refresh straight away. That first
     * autoRefresh is what loads the initial page.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((HistoryPresenter) mPresenter).refreshHistory();
            }
        });

        // With auto load-more on, the next page is requested when the user scrolls to the end,
        // without a pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                ((HistoryPresenter) mPresenter).loadMoreHistory();
            }
        });

        mRefreshLayout.autoRefresh();


    }

    /**
     * Asks for confirmation before clearing everything. Any exception while building or showing
     * the dialog is swallowed, so the tap does nothing in that case.
     */
    public void deleteAllHistory() {
        try {
            final CustomDialog dialog = new CustomDialog(this, "提示", "是否清空历史记录？", "取消", "确定");
            dialog.setListener(new CustomDialog.CustomDialogListener() {
                @Override
                public void onConfirm() {
                    if (dialog.isShowing()) dialog.dismiss();
                    // The emptiness check runs at confirm time on the adapter's current data. This
                    // avoids a delete request when there is nothing to clear.
                    if (mAdapter.getDatas().size() == 0) {
                        ShowToast("没有历史记录");
                        return;
                    }
                    ((HistoryPresenter) mPresenter).deleteAllHistory();
                }

                @Override
                public void onCancel() {
                    if (dialog.isShowing()) dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.iv_back_color)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.tv_clear)
    public void clearRead(View view) {
        // mAdapter is null only before initView has run.
        if (mAdapter != null) {
            deleteAllHistory();
        }
    }

    @Override
    public void OnItemDeleteClick(RecyclerView parent, View itemView, int position) {
        final CustomDialog dialog = new CustomDialog(this, "提示", "是否删除该条记录？", "取消", "确定");
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                // The item is looked up at confirm time by the position captured when the row was
                // tapped.
                HistoryBean.ListBean item = mAdapter.getItems(position);
                // A null item or null mid is rejected with a toast, because the delete request
                // needs mid as a string.
                if (item == null || item.getMid() == null) {
                    if (dialog.isShowing()) dialog.dismiss();
                    showToast("当前记录存在错误，无法删除");
                    return;
                }
                String mid = item.getMid().toString();
                ((HistoryPresenter) mPresenter).deleteHistory(mid);
                if (dialog.isShowing()) dialog.dismiss();
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void fillDeleteHistoryData() {
        // Reloads after a single delete, unless a refresh is already running, so two reloads are
        // not started.
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.autoRefresh(); //自动刷新
        }
    }

    @Override
    public void fillDeleteAllHistoryData() {
        // Clears the rows at once, then asks the presenter for fresh data directly, without going
        // through autoRefresh.
        mAdapter.clear();  //清空适配器的数据
        mAdapter.notifyDataSetChanged();
        mPresenter.refreshHistory();
    }

    @Override
    public void fillAddShudanComic() {

    }

}
