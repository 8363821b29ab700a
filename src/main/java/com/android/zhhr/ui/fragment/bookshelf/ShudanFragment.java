/*
 * Shows shudan entries in a one-column list, loading either the create list or the collect list
 * according to selectType. Every pull-to-refresh or load-more request goes to the presenter based
 * on selectType. The presenter's answer arrives in fillData, showEmptyView or showErrorView, and
 * each of these closes the refresh state and turns the two tab labels back on after 500 ms. Both
 * tabs are disabled while a request runs, so the source cannot switch mid-load. Edit, select and
 * delete calls are passed to the presenter, and addAll and removeAll update the host's edit bottom
 * bar.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.LoadingShudanItem;
import com.android.zhhr.data.entity.ShudanDetailListBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.adapter.ShudanAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;
import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.presenter.ShudanDetailPresenter;

import app.view.ShudanView;

import app.util.Navigator;
import app.util.PrefsStore;

public class ShudanFragment extends BaseBookShelfFragment<ShudanDetailPresenter>
        implements ShudanView<List<ShudanListBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener, ShudanAdapter.ItemChildClickListener {

    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.tv_my_create)
    public TextView mTvMyCreate;
    @BindView(R.id.tv_my_collect)
    public TextView mTvMyCollect;
    @BindView(R.id.iv_my_chuangjian)
    public ImageView iv_my_chuangjian;
    @BindView(R.id.iv_my_shoucang)
    public ImageView iv_my_shoucang;
    @BindView(R.id.iv_add_shudan)
    public ImageView mIvAddShudan;
    @BindView(R.id.tv_edit)
    public TextView mtvEdit;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    private ShudanAdapter mAdapter;
    /**
     * Drives only the edit label text switched by tvEdit and the tab handlers; it is separate from
     * the adapter's own editing flag, which OnEditList and onItemClick use.
     */
    private boolean isEditing = false;

    /**
     * 选择 1  我创建的    2  我收藏的
     */
    private int selectType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shudan;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ShudanDetailPresenter(mActivity, this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // A span count of 1 lays the items out as a single column.
        NoScrollGridLayoutManager layoutManager = new NoScrollGridLayoutManager(mActivity, 1);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new ShudanAdapter(mActivity, R.layout.item_shudan, R.layout.item_history_title
                , R.layout.item_loading, 1);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // Must run after the adapter is set, because initRefresh ends with autoRefresh, which
        // starts the first load that fillData writes into mAdapter.
        initRefresh();
    }

    /**
     * Wires pull-down to a full reload and pull-up to paging, both chosen by selectType; a
     * selectType other than 1 or 2 sends no request but still leaves the tabs disabled.
     */
    private void initRefresh() {
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 下拉刷新
                mTvMyCreate.setEnabled(false);
                // With the line above, this blocks tab switching until a result method re-enables
                // the tabs 500 ms after the response.
                mTvMyCollect.setEnabled(false);
                if (selectType == 1) {
                    mPresenter.loadMyCreate();

                } else if (selectType == 2) {
                    mPresenter.loadMyCollect();
                }

            }
        });

        // With auto load-more on, reaching the end of the list calls onLoadMore without a drag;
        // fillData turns load-more off again when a page comes back short.
        mRefreshLayout.setEnableAutoLoadMore(true);
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mTvMyCreate.setEnabled(false);
                mTvMyCollect.setEnabled(false);
                // 加载更多
                if (selectType == 1) {
                    mPresenter.loadMoreMyCreate();

                } else if (selectType == 2) {
                    mPresenter.loadMoreMyCollect();
                }

            }
        });

        //首次刷新，手动调用
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void quitEdit() {
        mainActivity.quitEdit();
    }

    /**
     * Acts only when the requested state differs from the adapter's, so repeated calls with the
     * same z do not restart edit mode in the presenter.
     */
    @Override
    public void OnEditList(boolean z) {
        if (mAdapter.isEditing() != z) {
            mPresenter.startEdit();
            mAdapter.setEditing(z);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Entries of type LoadingShudanItem ignore taps; in edit mode a tap toggles selection
        // through the presenter, otherwise it opens the detail list for the item's id, passing
        // selectType along.
        if (!(mAdapter.getItems(position) instanceof LoadingShudanItem)) {
            if (mAdapter.isEditing()) {
                mPresenter.toggleSelect(position);
            } else {
                // 直接打开书单列表
                Navigator.startShudanDetailList(mActivity, mAdapter.getItems(position).getId(), selectType);
            }
        }
    }

    /**
     * Marks every item as selected on the host's edit bottom bar; removeAll does the reverse.
     */
    @Override
    public void addAll() {
        mainActivity.getmEditBottom().setAllSelected();
    }


    @Override
    public void removeAll() {
        mainActivity.getmEditBottom().setAllUnselected();
    }

    @Override
    public void OnSelect() {
        mPresenter.selectAll();
    }

    @Override
    public void OnDelete() {
        mPresenter.deleteSelected();
    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Ends both refresh and load-more and clears the adapter, so no old rows stay behind the empty
     * view.
     */
    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<ShudanListBean.ListBean>());
        mEmptyView.setVisibility(View.VISIBLE);
        mTvMyCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvMyCreate.setEnabled(true);
                mTvMyCollect.setEnabled(true);
            }
        }, 500);
    }

    /**
     * The gesture that started the request picks the branch: a refresh replaces the list and a
     * load-more appends to it. If neither state is active, the adapter is left as it is, but
     * load-more and the tabs are still updated.
     */
    @Override
    public void fillData(List<ShudanListBean.ListBean> datas) {
        // Hidden first; it is shown again below only when a refresh returns no items.
        mEmptyView.setVisibility(View.GONE);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            if (datas.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.updateWithClear(datas);
            mAdapter.notifyDataSetChanged();
        }
        // A separate if, not else-if, so it is checked even after the refresh branch has run.
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(datas);
        }

        // A short page is taken as the last one: 12 items keep load-more on, while 11 items, or an
        // empty refresh, turn it off.
        if (datas.size() < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);

        }

        // Re-enables tab switching 500 ms after the result, the same delay used in showEmptyView
        // and showErrorView.
        mTvMyCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvMyCreate.setEnabled(true);
                mTvMyCollect.setEnabled(true);
            }
        }, 500);
    }

    @Override
    public void fillCreateShudan() {
        showToast("创建成功");
    }

    @Override
    public void fillDeleteShudan() {
        showToast("删除成功");
        // Reloads the current source so that the deleted entry leaves the list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void fillAddShudanCollect() {

    }

    @Override
    public void fillDeleteShudanListItem() {

    }

    @Override
    public void fillAddShudanZan() {

    }

    @Override
    public void fillShudanDetailListData(ShudanDetailListBean.RowsBean listBeans) {

    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    /**
     * Bound to both the create text and its icon. It restyles both tabs, resets the edit label and
     * reloads with selectType 1; it does not change the adapter's editing state.
     */
    @OnClick({R.id.tv_my_create, R.id.iv_my_chuangjian})
    public void tvMyCreate() {
        mTvMyCreate.setTextColor(getResources().getColor(R.color.colorPrimary));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.color999999));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_un_select);

        isEditing = false;
        mtvEdit.setText("编辑");

        // 我创建的
        selectType = 1;
        mRefreshLayout.autoRefresh();

    }

    /**
     * Mirror of tvMyCreate for the collect text and icon, reloading with selectType 2.
     */
    @OnClick({R.id.tv_my_collect, R.id.iv_my_shoucang})
    public void tvMyCollect() {
        mTvMyCreate.setTextColor(getResources().getColor(R.color.color999999));
        mTvMyCollect.setTextColor(getResources().getColor(R.color.colorPrimary));
        iv_my_chuangjian.setImageResource(R.mipmap.icon_shudan_un_select);
        iv_my_shoucang.setImageResource(R.mipmap.icon_shudan_select);
        isEditing = false;
        mtvEdit.setText("编辑");

        // 我收藏的
        selectType = 2;
        mRefreshLayout.autoRefresh();

    }

    @OnClick(R.id.iv_add_shudan)
    public void ivAddShudan() {
        // A null token counts as not signed in, so the create screen opens only when a token is
        // present.
        if (PrefsStore.getToken() == null) {
            showToast("请先登录哦~");
            return;
        }
        // 创建我的书单
        Navigator.startCreateShudan(mActivity);
    }

    /**
     * Flips only the label and isEditing; it calls neither the adapter nor the presenter.
     */
    @OnClick(R.id.tv_edit)
    public void tvEdit() {
        if (isEditing) {
            mtvEdit.setText("编辑");

        } else {
            mtvEdit.setText("完成");
        }
        isEditing = !isEditing;
    }

    /**
     * Asks for confirmation first. The id is read from the adapter at the captured position only
     * when the user confirms, and either button closes the dialog.
     */
    @Override
    public void onChildItemClick(View parent, View childView, final int position) {

        final CustomDialog dialog = new CustomDialog(getActivity(), "提示", "是否删除该书单？", "取消", "确定");
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                mPresenter.deleteShudan(mAdapter.getItems(position).getId());
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        dialog.show();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads each time the fragment becomes visible again; the null check covers calls made
        // before the views are bound.
        if (!hidden && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }

    }

    /**
     * Hands the map to the adapter and redraws every row. updateListItem redraws one row and
     * passes the payload "isNotNull", so the adapter receives it in its payload bind.
     */
    @Override
    public void updateList(HashMap params) {
        mAdapter.setmMap(params);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap params, int position) {
        mAdapter.setmMap(params);
        mAdapter.notifyItemChanged(position, "isNotNull");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current source on every resume.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Same cleanup as showEmptyView, plus a toast with the error text.
     */
    @Override
    public void showErrorView(String error) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mAdapter.updateWithClear(new ArrayList<ShudanListBean.ListBean>());
        mEmptyView.setVisibility(View.VISIBLE);
        ShowToast(error);
        mTvMyCreate.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvMyCreate.setEnabled(true);
                mTvMyCollect.setEnabled(true);
            }
        }, 500);
    }

}
