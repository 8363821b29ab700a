package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b_2;
import c.c_2;

import com.qml.water.aoeig.R;

import i1.f_2;

/**
 * Looks up each annotated view by id in the given root and assigns it to the activity field; each
 * label names the field or method it is for.
 */
public class CircleFriendSelectComicActivity_ViewBinding implements Unbinder {
    @UiThread
    public CircleFriendSelectComicActivity_ViewBinding(final CircleFriendSelectComicActivity target, View source) {
        target.mRecycleView = c_2.d(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.tvSelectNum = c_2.d(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        target.mEmptyView = c_2.d(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = c_2.d(source, R.id.refreshLayout, "field 'mRefreshLayout'", f_2.class);
        // Clicks on these views are forwarded to the activity methods, along with the view that
        // was clicked.
        View view = c_2.c(source, R.id.iv_back_color, "method 'back'");
        backView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.back(view);
            }
        });
        view = c_2.c(source, R.id.tv_submit, "method 'submitComic'");
        submitView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                target.submitComic(view);
            }
        });
    }

    public View backView, submitView;
}
