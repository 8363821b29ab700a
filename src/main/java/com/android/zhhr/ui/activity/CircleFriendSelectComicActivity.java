/*
 * Lets the user pick comics from a paged grid, marking rows already named in the "selectList"
 * intent extra as each page loads, and hands the picks back either as an activity result or to the
 * presenter. The presenter loads pages through refreshHistory and loadMoreHistory and calls back
 * fillData. The selection lives in the adapter's position-to-flag map, which the presenter changes
 * through toggleItem and pushes back through updateList or updateListItem. nowSelectNum mirrors
 * the number of flags equal to 1 and gates submission. Type 0 caps picks at three and returns them
 * to the caller, while type 1 goes through the presenter and closes on fillAddShudanComic.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.ShudanComicPresenter;
import app.view.HistoryView;
import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.ShudanListBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.CollectAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CircleFriendSelectComicActivity extends BaseActivity<ShudanComicPresenter> implements HistoryView<List<HistoryBean.ListBean>>, BaseRecyclerAdapter.OnItemClickListener {
    private CollectAdapter mAdapter;
    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;
    @BindView(R.id.tv_select_num)
    public TextView tvSelectNum;
    @BindView(R.id.rl_empty_view)
    public RelativeLayout mEmptyView;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;
    /**
     * Count of selected rows, shown in the label and checked by submitComic; fillData adds
     * preselected rows to it, and onItemClick recounts it from the adapter map.
     */
    private int nowSelectNum = 0;

    private int selectType = 0;//0朋友圈修改，1漫单修改
    private List<ShudanListBean.ListBean> selectList = new ArrayList<>();
    /**
     * Only read from the intent in type 1, and passed to the presenter on submit.
     */
    private String bookListId = "";

    @Override
    public int getLayout() {
        return R.layout.activity_circle_friend_select;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new ShudanComicPresenter(this, this);
    }

    @Override
    public void initView() {
        // A missing "type" extra defaults to 1, the book-list mode.
        selectType = getIntent().getIntExtra("type", 1);
        if (selectType == 1) {
            bookListId = getIntent().getStringExtra("bookListId");
        }
        // May be null when the caller passes no list, and fillData checks for that before
        // preselecting.
        selectList = (List<ShudanListBean.ListBean>) getIntent().getSerializableExtra("selectList");
        initStatusBar(false);
        NoScrollGridLayoutManager noScrollGridLayoutManager = new NoScrollGridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(noScrollGridLayoutManager);
        mAdapter = new CollectAdapter(this, R.layout.item_collection);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // initRefresh ends with autoRefresh, so the first page is requested as soon as the view is
        // set up.
        initRefresh();
    }

    @Override
    public void fillData(List<HistoryBean.ListBean> list) {
        mEmptyView.setVisibility(View.GONE);
        // A refresh replaces the rows while a load-more appends them, so the same list lands
        // differently depending on which gesture is running.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
            mAdapter.updateWithClear(list);
            mAdapter.notifyDataSetChanged();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
            mAdapter.setNotifyItemRangeDatas(list);
        }
        // A page shorter than 12 rows is taken as the last one: 7 rows back disables load-more,
        // while 12 rows keeps it on.
        if (list.size() < 12) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // Only the first call switches the adapter into editing and clears the presenter's
        // selection; later pages leave both alone because the adapter is already editing.
        OnEditList(true);
        if (selectList!=null&&!selectList.isEmpty()&&mAdapter!=null&&mAdapter.getDatas()!=null&&!mAdapter.getDatas().isEmpty()){
            int count1 = selectList.size();
            int count2 = mAdapter.getDatas().size();

            // The caller's mids go into a set so that each new row is matched with one lookup;
            // null mids are skipped.
            Set<String> set = new HashSet<>();
            for (int i = 0; i < count1; i++) {
                String element = selectList.get(i).getMid();
                if (element!=null)
                    set.add(element);
            }

            // Only this page's rows: a row is preselected once, when its page arrives (a second
            // toggle would unselect it).
            for (int i = count2 - list.size(); i < count2; i++) {
                String str = mAdapter.getDatas().get(i).getMid().toString();
                if (str!=null&&set.contains(str)){
                    mPresenter.toggleItem(i);
                    // Preselected rows add to the running count instead of recounting it, so
                    // matches from earlier pages stay counted.
                    nowSelectNum+=1;
                }
            }

            tvSelectNum.setText("已选" + nowSelectNum + "个");
        }

    }


    @Override
    public void fillDeleteData() {
        // A reload after a delete is done by simulating pull-to-refresh, and onRefresh reloads
        // only while the adapter is not editing.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showEmptyView() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorView(String message) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Unlike showEmptyView, an error also clears the rows already shown.
        mAdapter.updateWithClear(new ArrayList<>());
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillDeleteHistoryData() {

    }

    @Override
    public void fillDeleteAllHistoryData() {

    }

    @Override
    public void updateList(HashMap map) {
        // The adapter reads the selection flags from this map, so the map must be set before the
        // redraw.
        mAdapter.setmMap(map);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateListItem(HashMap map, int position) {
        mAdapter.setmMap(map);
        // The "isNotNull" payload asks for a partial rebind of this one row rather than a full
        // redraw.
        mAdapter.notifyItemChanged(position, "isNotNull");
    }

    @Override
    public void removeAll() {

    }

    @Override
    public void addAll() {

    }

    /**
     * The selection is cleared only when the mode actually changes, so repeated calls with the
     * same value keep the picks.
     */
    public void OnEditList(boolean isEditList) {
        if (mAdapter.isEditing() != isEditList) {
            mPresenter.clearSelection();
            mAdapter.setEditing(isEditList);
        }
    }

    @Override
    public void quitEdit() {

    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Counts the current picks before toggling; an entry with value 1 is a selected row.
        HashMap<Integer, Integer> map = mAdapter.getmMap();
        int selectCount = 0;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            //通过Map.entry拿到的key和value
            System.out.println("key= " + entry.getKey() + " and value= "
                    + entry.getValue());
            if (entry.getValue() == 1) {
                selectCount += 1;
            }

        }

        // In type 0, once three rows are picked, a tap on a picked row still toggles it off, while
        // a tap on an unpicked row does nothing; with picks at 0, 2 and 5, a tap on 7 leaves the
        // count at 3.
        if (selectType == 0) {//朋友圈最多三个
            if (selectCount < 3) {
                mPresenter.toggleItem(position);
            } else {
                if (map.get(position).equals(1)) {
                    mPresenter.toggleItem(position);
                }
            }
        } else {
            mPresenter.toggleItem(position);
        }


        // Recounting from the map after the toggle keeps the label in step with the presenter's
        // change.
        nowSelectNum = 0;
        for (Map.Entry<Integer, Integer> integerIntegerEntry : mAdapter.getmMap().entrySet()) {
            if (integerIntegerEntry.getValue() == 1) {
                nowSelectNum += 1;
            }
        }
        tvSelectNum.setText("已选" + nowSelectNum + "个");
    }


    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // While editing, which fillData turns on after the first page, a pull-to-refresh
                // is closed at once without reloading.
                if (!mAdapter.isEditing())
                    mPresenter.refreshHistory();
                else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreHistory();
            }
        });

        //自动下拉刷新
        mRefreshLayout.autoRefresh();
    }


    @OnClick({R.id.iv_back_color})
    public void back(View v) {
        finish();
    }

    @OnClick({R.id.tv_submit})
    public void submitComic(View v) {
        // With nothing selected, submission stops and a toast asks for at least one comic.
        if (nowSelectNum == 0) {
            //如果为空不让下一步
            showToast("请选择漫画，至少一本");
            return;
        }

        List<HistoryBean.ListBean> list1 = new ArrayList<>();
        // Walks the rows by position because the map is keyed by adapter index, so the picked rows
        // come out in grid order.
        if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0) {
            for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                if (mAdapter.getmMap().get(i) == 1) {
                    list1.add(mAdapter.getDatas().get(i));
                }
            }
        }



        if (selectType == 0) {
            //先把数得到，回上页处理
            List<CircleFriendListBean.ListBean.ListsBean> list2 = new ArrayList<>();
            for (HistoryBean.ListBean listBean : list1) {
                CircleFriendListBean.ListBean.ListsBean listsBean = new CircleFriendListBean.ListBean.ListsBean();
                listsBean.setId(listBean.getMid());
                listsBean.setName(listBean.getName());
                listsBean.setAuthor(listBean.getAuthor());
                listsBean.setPic(listBean.getPic());
                // Hits take nums parsed as an int and turned back into a string, so "007" becomes
                // "7"; null or empty nums gives "0".
                listsBean.setHits(listBean.getNums() != null && !listBean.getNums().isEmpty() ? (Integer.parseInt(listBean.getNums()) + "") : "0");
                list2.add(listsBean);
            }

            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("comic", (Serializable) list2);
            data.putExtras(bundle);
            // The caller receives the converted picks under "comic" with result code 1.
            setResult(1, data);
            finish();
        } else {
            // In book-list mode the screen is not closed here; it closes when fillAddShudanComic
            // is called back.
            mPresenter.removeShudanItemsAndAdd(selectList, bookListId);
        }
    }

    @Override
    public void fillAddShudanComic() {
        finish();
    }

}
