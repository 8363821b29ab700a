/*
 * Shows a paged three-column grid of updated entries. Pull-to-refresh calls the presenter's
 * refresh, reaching the end calls loadNextPage, and the presenter answers through fillData.
 * fillData looks at the refresh layout's state to decide whether to replace the grid or append to
 * it. A page of fewer than 12 items stops further paging. The fragment is its own item-click
 * listener, and showing it again after it was hidden starts a new refresh. Most edit-related
 * callbacks are empty.
 */
package com.android.zhhr.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.base.BaseFragmentActivity;
import com.android.zhhr.ui.adapter.ThreeComicGridUpdateAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.qml.water.aoeig.R;

import app.presenter.RankListPresenter;
import app.util.Navigator;
import app.view.EmptyListView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class UpdateFragment extends BaseBookShelfFragment<RankListPresenter> implements EmptyListView<List<RankListBean.ListBean>>, ThreeComicGridUpdateAdapter.OnThreeUpdateItemClickListener {


    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;

    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;

    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;



    /**
     * Created in initView rather than initPresenter, so fillData must not run before initView.
     */
    private ThreeComicGridUpdateAdapter mAdapter;


    /**
     * The refresh and load-more listeners are set before autoRefresh, because autoRefresh fires
     * the refresh listener to make the first request.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
        // With auto load-more, scrolling to the bottom calls onLoadMore without the user having to
        // pull.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                 @Override
                                                 public void onLoadMore(RefreshLayout refreshLayout) {
                                                     mPresenter.loadNextPage();
                                                 }
                                             }
        );

        mRefreshLayout.autoRefresh();
    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Ends whichever operation is running, passing false so the layout marks it as failed.
     */
    @Override
    public void ShowToast(String msg) {
        showToast(msg);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void updateList(HashMap isEditUp) {

    }

    @Override
    public void updateListItem(HashMap isEditUp, int size) {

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
    public void OnDelete() {

    }

    @Override
    public void OnEditList(boolean iseEdit) {

    }

    @Override
    public void OnSelect() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_update;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RankListPresenter(mActivity, this);

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // The cast requires a MainActivity host; the null check covers a detached fragment.
        final BaseFragmentActivity  activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }
        // A span count of 3 gives three entries per row.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(mActivity, 3);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new ThreeComicGridUpdateAdapter(mActivity, R.layout.item_home_update);
        mRecycleView.setAdapter(mAdapter);
        // Clicks arrive at onThreeItemClick below.
        mAdapter.setOnItemClickListener(this);

        initRefresh();

    }





    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view reloads the first page; the null check guards against a call that
        // comes before the views are bound.
        if(!hidden){
            if(mRefreshLayout!=null){
                mRefreshLayout.autoRefresh();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onThreeItemClick(RecyclerView parent, View view, int position) {
        RankListBean.ListBean bean = mAdapter.getItems(position);
        // The position indexes the adapter's items directly, since this grid has no header or
        // footer offset.
        Navigator.startComicDetailWithTitle(mActivity, bean.getId(), bean.getName());
    }

    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Clears the grid and shows the empty view, but leaves any running refresh or load-more in
     * place.
     */
    @Override
    public void showErrorView(String msg) {
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The refresh and loading states are checked separately: a refresh replaces all items and a
     * load-more appends the page. If neither is active, the page is not shown, but the load-more
     * flag below is still updated.
     */
    @Override
    public void fillData(List<RankListBean.ListBean> list) {
        mEmptyView.setVisibility(View.GONE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(list);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(list);
        }

        // A page shorter than 12 items is taken as the last one
        if (list.size() < 12) {
            // For example, a page of 11 items turns paging off, while a full page of 12 keeps it
            // on for the next scroll.
            mRefreshLayout.setEnableLoadMore(false);
        }
        else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }


}
