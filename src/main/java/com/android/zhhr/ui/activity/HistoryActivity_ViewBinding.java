package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.DebouncingClickListener;
import binding.ViewFinder;

import com.qml.water.aoeig.R;

import refresh.RefreshLayout;

/**
 * Binds HistoryActivity's list, empty view and refresh layout, and routes back and clear clicks to
 * its methods.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
    public View viewBack;

    public View viewClear;

    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        target.mRecycleView = ViewFinder.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyView = ViewFinder.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        View view = ViewFinder.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        // The clear button reaches clearRead, which opens the confirmation dialog only when the
        // adapter exists.
        view = ViewFinder.findRequiredView(source, R.id.tv_clear, "method 'clearRead'");
        viewClear = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearRead(p0);
            }
        });
    }

}
