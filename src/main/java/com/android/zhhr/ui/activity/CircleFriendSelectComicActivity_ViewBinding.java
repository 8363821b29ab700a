/*
 * Connects the activity's annotated view fields to views found by id in the inflated layout, and
 * routes taps on the back and submit views to back and submitComic through debouncing click
 * listeners. The two clickable views are kept in fields so that unbind can detach their listeners
 * and drop the references.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CircleFriendSelectComicActivity_ViewBinding implements Unbinder {
    @UiThread
    public CircleFriendSelectComicActivity_ViewBinding(final CircleFriendSelectComicActivity target, View source) {
        // Each lookup fails with an error naming the field if the view is missing or has another
        // type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        backView = view;
        // Debouncing ignores a second click that arrives before the first one is handled, so a
        // quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitComic'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitComic(view);
            }
        });
    }

    public View backView, submitView;

    @Override
    public void unbind() {
        // Only the listeners and the kept views are released; the activity's view fields stay as
        // they were bound.
        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
