/*
 * Shows one comic's chapter list together with a count of its downloads. initView shows a zero
 * count, then starts two independent loads. loadChapters calls presenter.comicApi directly and
 * fills the adapter and chapter count. presenter.loadDownloads answers through fillData, which
 * uses only the number of rows. OrderList flips the shown order in place and records the direction
 * in reverse.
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
import com.qml.water.aoeig.R;

import java.util.Collections;
import java.util.List;

import app.presenter.DownloadChapterPresenter;
import app.util.ErrorMessages;
import app.util.ResponseChecker;
import app.view.PagedDataView;
import io.reactivex.observers.DisposableObserver;

/**
 * Chapter index of one comic ("comic"): its chapters (the order icon flips them), their number and
 * how many are downloaded.
 */
public class IndexActivity extends BaseActivity<DownloadChapterPresenter> implements PagedDataView<List<DownInfo>> {
    public RecyclerView mRecycleView;
    public ImageView mOrder;
    public TextView mTitle;
    public TextView mDownload;
    public TextView mChapterNum;
    public ComiciOrderAdapter mAdapter;
    /**
     * False means server order; each OrderList call flips it.
     */
    public boolean reverse;

    @Override
    public int getLayout() {
        return R.layout.activity_index;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new DownloadChapterPresenter(this, this, intent);
    }

    @Override
    public void initView() {
        mTitle.setText(mPresenter.comic.getTitle());
        // Placeholder text until fillData reports the downloaded rows.
        mDownload.setText("已下载0话");
        mAdapter = new ComiciOrderAdapter(this, R.layout.item_detail);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter);
        loadChapters(this, mAdapter, mChapterNum);
        mPresenter.loadDownloads();
    }

    /** Loads the comic's chapters into adapter and shows their count (SelectDownloadActivity's list too). */
    static void loadChapters(BaseActivity<DownloadChapterPresenter> screen, ComiciOrderAdapter adapter, TextView count) {
        // The comic id goes out as a string. An answer whose code fails ResponseChecker leaves the
        // list and count unchanged without any message.
        screen.mPresenter.comicApi.getChapterList(String.valueOf(screen.mPresenter.comic.getId()), new DisposableObserver<ChapterListBean>() {
            @Override
            public void onNext(ChapterListBean bean) {
                if (ResponseChecker.isSuccess(bean.getCode())) {
                    adapter.updateWithClear(bean.getList());
                    // For example, 12 chapters show "共12话".
                    count.setText("共" + bean.getList().size() + "话");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors surface only as a toast on the calling screen.
                screen.showToast(ErrorMessages.getMessage(e));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void fillData(List<DownInfo> rows) {
        // Only the row count is used: 3 rows show "已下载3话".
        mDownload.setText("已下载" + rows.size() + "话");
    }

    public void OrderList(ImageView v) {
        reverse = !reverse;
        // Reverses the adapter's own list rather than a copy, so redrawing all rows shows the new
        // order; the icon then shows the current direction.
        Collections.reverse(mAdapter.getDatas());
        mAdapter.notifyDataSetChanged();
        v.setImageResource(reverse ? R.mipmap.daoxu : R.mipmap.zhengxu);
    }

    public void finish(View v) {
        super.finish();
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
}
