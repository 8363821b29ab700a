/*
 * Connects HistoryActivity to its layout in the ButterKnife style. It fills the list, empty view
 * and refresh layout fields, and routes the back arrow and the clear button to back() and
 * clearRead() through debounced listeners. It keeps both clicked views so that unbind can detach
 * their listeners.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HistoryActivity_ViewBinding implements Unbinder {
    public View viewBack;

    public View viewClear;

    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        // Each lookup throws if the id is missing or the view is not the expected type. The
        // activity's fields are therefore non-null once the constructor returns.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        // The refresh layout is stored as the RefreshLayout interface, which the activity uses for
        // its refresh and load-more calls.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        // The clear button goes to clearRead, which opens the clear-all confirmation only once the
        // adapter exists.
        view = Utils.findRequiredView(source, R.id.tv_clear, "method 'clearRead'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearRead(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Unbinding removes both click listeners and drops the stored views. The fields already
        // set on the activity stay as they are.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
