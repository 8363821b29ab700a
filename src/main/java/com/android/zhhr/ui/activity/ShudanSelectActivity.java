/*
 * A screen that lists book lists and lets the user pick one to send back to the screen that opened
 * it. The presenter loads pages: pull-to-refresh or the first automatic refresh replaces the list,
 * and scrolling to the end appends the next page. The presenter reports back through fillData or
 * showErrorView. Tapping a row with a nonzero count packs it into a one-element list of
 * CircleFriendListBean.ListBean.ListsBean. That list is returned as the activity result and the
 * screen closes. Creating a list, reported through fillCreateShudan, also closes the screen, and
 * the other view callbacks do nothing here.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ShudanAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter.ShudanDetailPresenter;

import app.view.ShudanView;

/**
 * Acts as the presenter's view, receiving pages of ShudanListBean.ListBean, and handles row taps
 * itself.
 */
public class ShudanSelectActivity extends BaseActivity<ShudanDetailPresenter> implements ShudanView<List<ShudanListBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.iv_back_color)
    public ImageView btnBack;
    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    /**
     * Created in initView; fillData, showErrorView and onItemClick all read or change its data, so
     * they must not run before initView.
     */
    private ShudanAdapter mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_select_shudan;
    }

    /**
     * 初始化Presenter
     *
     * @param intent
     */
    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new ShudanDetailPresenter(this, this);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A span count of 1 lays the grid out as a single column.
        NoScrollGridLayoutManager manager = new NoScrollGridLayoutManager(this, 1);
        mRecycleView.setLayoutManager(manager);
        mAdapter = new ShudanAdapter(this, R.layout.item_shudan, R.layout.item_history_title, R.layout.item_loading, 2);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Must come after the adapter is set, because initRefresh ends by starting a refresh whose
        // data lands in mAdapter.
        initRefresh();
    }

    @Override
    public void showErrorView(String tip) {
        // Both indicators are stopped because the failed request may have been a refresh or a
        // load-more. The list is then emptied so the empty view is not drawn over stale rows.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<ShudanListBean.ListBean>());
        mEmptyView.setVisibility(View.VISIBLE);
        ShowToast(tip);
    }

    @Override
    public void ShowToast(String content) {
        showToast(content);
    }

    @Override
    public void fillData(List<ShudanListBean.ListBean> datas) {
        // Whether the page replaces or extends the list depends on which indicator is active. If
        // neither refresh nor load-more is running, the rows are not added, though load-more is
        // still switched below.
        mEmptyView.setVisibility(View.GONE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(datas);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(datas);
        }
        // 返回不足12条时关闭加载更多
        if (datas.size()<12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else{
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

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
    public void fillShudanDetailListData(ShudanDetailListBean.RowsBean rowsBean) {

    }

    @Override
    public void updateList(HashMap collMap) {

    }

    @Override
    public void updateListItem(HashMap collMap, int type) {

    }

    @Override
    public void fillDeleteShudan() {

    }

    @Override
    public void fillDeleteShudanListItem() {

    }

    /**
     * Creating a list ends the picking flow, so the screen closes without setting a result.
     */
    @Override
    public void fillCreateShudan() {
        finish();
    }

    @Override
    public void fillAddShudanZan() {

    }

    @Override
    public void fillAddShudanCollect() {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * The listeners are attached before autoRefresh, so the refresh it triggers reaches the
     * presenter.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshList();
            }
        });
        // Load-more fires on its own when the list is scrolled to the end, calling loadMoreList
        // without a drag.
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }
        });
        mRefreshLayout.autoRefresh();
    }
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Rows whose count is null, empty or zero cannot be shared. A count that is not integer
        // text makes parseInt throw here.
        if ((mAdapter.getDatas().get(position).getNums()==null||mAdapter.getDatas().get(position).getNums().isEmpty())||Integer.parseInt(mAdapter.getDatas().get(position).getNums())==0){
            showToast("书单是空的，无法分享哦~");
            return;
        }
        CircleFriendListBean.ListBean.ListsBean listsBean=new CircleFriendListBean.ListBean.ListsBean();
        // The id is stored as text but must parse as an integer, or the tap throws.
        listsBean.setId(Integer.parseInt(mAdapter.getDatas().get(position).getId()));
        listsBean.setName(mAdapter.getDatas().get(position).getName());
        listsBean.setAuthor(mAdapter.getDatas().get(position).getAuthor());
        listsBean.setPic(mAdapter.getDatas().get(position).getPic());
        listsBean.setText(mAdapter.getDatas().get(position).getText());
        // By this point the count is non-empty and nonzero, so the parsed value is used; for
        // example, "05" is stored as "5".
        listsBean.setHits((mAdapter.getDatas().get(position).getNums()==null||mAdapter.getDatas().get(position).getNums().isEmpty())?"0":Integer.parseInt(mAdapter.getDatas().get(position).getNums())+"");
         ArrayList<CircleFriendListBean.ListBean.ListsBean> listsBeans=new ArrayList<>();
         listsBeans.add(listsBean);
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // The caller reads the picked item as a one-element list under the key "comic".
        mBundle.putSerializable("comic", listsBeans);
        intent.putExtras(mBundle);
        // Result code 1 equals Activity.RESULT_FIRST_USER rather than RESULT_OK, so the caller
        // must check for 1.
        setResult(1, intent);
        finish();
    }

}
