/*
 * Lists one comic's chapters so the user can choose which to download. The choice is kept in the
 * selected map, keyed by chapter id. Row taps and SelectAll change that map, and each change calls
 * updateSelected, which redraws every row's mark and the counters from it. OrderList reverses the
 * adapter's own row list in place. Because the choice is keyed by id and not by position, it
 * survives a reversal. startDownload refuses an empty choice; otherwise it hands the map and the
 * presenter's comic to Navigator.ignore.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.db.DownInfo;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ComiciOrderAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.presenter.DownloadChapterPresenter;
import app.util.Navigator;
import app.view.PagedDataView;

/**
 * Chapters of one comic ("comic") to choose for download: a tap (or 全选) chooses, the order icon
 * flips the list, and 下载 opens the download list with the chosen chapter ids.
 */
public class SelectDownloadActivity extends BaseActivity<DownloadChapterPresenter> implements PagedDataView<List<DownInfo>> {
    public TextView mChapterNum;
    public RecyclerView mRecycleView;
    public ImageView mOrder;
    public TextView mSelected;
    public ImageView mSelectedIcon;
    public TextView mSelectedNum;
    public ComiciOrderAdapter mAdapter;
    /**
     * Used as a set of chosen chapter ids; the value is always 1 and only the keys matter.
     */
    public HashMap<Integer, Integer> selected = new HashMap<>();
    /**
     * Only picks the order icon; the row order itself lives in the adapter's list.
     */
    public boolean reverse;

    @Override
    public int getLayout() {
        return R.layout.activity_select_download;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new DownloadChapterPresenter(this, this, intent);
    }

    @Override
    public void initView() {
        mAdapter = new ComiciOrderAdapter(this, R.layout.item_detail) {
            @Override
            public void convert(BaseRecyclerHolder holder, ChapterListBean.ListBean item, int position) {
                super.convert(holder, item, position);
                // Written on every bind, with "" for unchosen rows, so a recycled row never keeps
                // another chapter's 已选 mark.
                holder.setText(R.id.tv_describe, selected.containsKey(Integer.valueOf(item.getId())) ? "已选" : "");
            }
        };
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, view, position) -> {
            Integer id = Integer.valueOf(mAdapter.getItems(position).getId());
            // Toggles the id: remove returns null only when it was absent. Tapping chapter 42 once
            // puts 42; tapping it again removes it and adds nothing back.
            if (selected.remove(id) == null) selected.put(id, 1);
            updateSelected();
        });
        // Runs while the adapter is still empty, so the bar starts as 全选 with 已选0话.
        updateSelected();
        IndexActivity.loadChapters(this, mAdapter, mChapterNum);
    }

    /** Redraws the marks, the count and the 全选 / 取消全选 switch. */
    private void updateSelected() {
        // The itemCount > 0 test keeps an empty list from reading as all chosen (0 == 0). Ids
        // enter the map only from list rows, so equal sizes mean every row is chosen.
        boolean all = mAdapter.getItemCount() > 0 && selected.size() == mAdapter.getItemCount();
        mSelected.setText(all ? "取消全选" : "全选");
        mSelectedIcon.setImageResource(all ? R.mipmap.item_selected : R.mipmap.item_select);
        mSelectedNum.setText("已选" + selected.size() + "话");
        mAdapter.notifyDataSetChanged();
    }

    public void SelectAll(View v) {
        // A full choice is cleared; anything less becomes a full choice. With 10 chapters and 3
        // chosen, this clears the map and then puts all 10, giving 取消全选 and 已选10话.
        boolean all = selected.size() == mAdapter.getItemCount();
        selected.clear();
        if (!all) {
            for (ChapterListBean.ListBean item : mAdapter.getDatas()) selected.put(Integer.valueOf(item.getId()), 1);
        }
        updateSelected();
    }

    public void OrderList(ImageView v) {
        reverse = !reverse;
        // getDatas returns the adapter's live list, so reversing it reorders the rows themselves
        // and a notify is enough to redraw.
        List<ChapterListBean.ListBean> list = mAdapter.getDatas();
        Collections.reverse(list);
        mAdapter.notifyDataSetChanged();
        v.setImageResource(reverse ? R.mipmap.daoxu : R.mipmap.zhengxu);
    }

    public void startDownload() {
        if (selected.isEmpty()) {
            showToast("请选择要下载的章节");
            return;
        }
        // Reached only with at least one chapter chosen.
        Navigator.ignore(this, selected, mPresenter.comic);
    }

    /**
     * The View argument is ignored; this only closes the screen.
     */
    public void finish(View v) {
        super.finish();
    }

    @Override
    public void fillData(List<DownInfo> rows) {
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void getDataFinish() {
    }

    /**
     * The view interface's toast goes through BaseActivity.showToast, a short toast.
     */
    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }
}
