/*
 * Shows the download rows of one comic and keeps them current. initView first registers this
 * screen as the DownloadManager listener, queues any selection, then calls loadDownloads. fillData
 * swaps each loaded row for the object the manager itself tracks. onUpdate can then find the
 * changed row and redraw only that item. onDestroy removes the listener again.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.db.DownInfo;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

import app.download.DownloadManager;
import app.presenter.DownloadChapterPresenter;
import app.view.PagedDataView;

/**
 * The downloads of one comic ("comic"). Started with the chapters chosen on SelectDownloadActivity
 * ("comic_select_download"), it queues them first. A tap pauses a running row and resumes a paused
 * or failed one.
 */
public class DownloadlistActivity extends BaseActivity<DownloadChapterPresenter> implements PagedDataView<List<DownInfo>>, DownloadManager.Listener {
    public TextView mTitle;
    public RecyclerView mRecyclerview;
    public BaseRecyclerAdapter<DownInfo> mAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_downloadlist;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new DownloadChapterPresenter(this, this, intent);
    }

    @Override
    public void initView() {
        mTitle.setText(mPresenter.comic.getTitle());
        mAdapter = new BaseRecyclerAdapter<DownInfo>(this, R.layout.item_detail) {
            @Override
            public void convert(BaseRecyclerHolder holder, DownInfo item, int position) {
                // Without a name the chapter id is shown as text.
                holder.setText(R.id.tv_title, item.getName() != null ? item.getName() : "" + item.getChapters_id());
                // getState() indexes this array: state 2 with progress 3 of total 10 reads "下载中
                // 3/10".
                String[] states = {"已暂停", "等待中", "下载中", "已完成", "下载失败"};
                holder.setText(R.id.tv_describe, states[item.getState()] + " " + item.getProgress() + "/" + item.getTotal());
            }
        };
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((parent, view, position) -> {
            DownInfo item = mAdapter.getItems(position);
            // Waiting or downloading rows pause, finished rows ignore the tap, and every other
            // state restarts.
            if (item.getState() == DownloadManager.STATE_WAITING || item.getState() == DownloadManager.STATE_DOWNLOADING) {
                mPresenter.pauseDownload(item);
            } else if (item.getState() != DownloadManager.STATE_DONE) {
                mPresenter.restartDownload(item);
            }
        });
        mPresenter.downloadManager.setListener(this);
        // Sorting and queueing happen only when the presenter holds a selection; otherwise
        // existing downloads are just listed.
        if (mPresenter.selectedMap != null) {
            mPresenter.sortSelectedEpisodes();
        }
        mPresenter.loadDownloads();
    }

    @Override
    public void fillData(List<DownInfo> rows) {
        List<DownInfo> live = new ArrayList<>();
        // Taking the manager's instance lets indexOf in onUpdate match the object the manager
        // later reports, even if DownInfo compares by identity.
        for (DownInfo info : rows) live.add(mPresenter.downloadManager.get(info));
        mAdapter.updateWithClear(live);
    }

    @Override
    public void onUpdate(DownInfo info) {
        // A row not shown here gives -1 and is ignored.
        int position = mAdapter.getDatas().indexOf(info);
        if (position >= 0) mAdapter.notifyItemChanged(position);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the manager stops calling into this destroyed screen.
        mPresenter.downloadManager.setListener(null);
        super.onDestroy();
    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void getDataFinish() {
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    public void finish(View v) {
        super.finish();
    }
}
