/*
 * Connects FragmentContent to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's public fields, and attaches debouncing click listeners that call the
 * fragment's tv_time, tv_hot and addComic methods; the add button and the publish icon both route
 * to addComic. References to the four clickable views are kept here so unbind can detach their
 * listeners. unbind expects the constructor to have run and leaves those references null
 * afterwards, while the fragment's own fields are not cleared.
 */
package com.android.zhhr.wight.pagerslidingtab;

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

public class FragmentContent_ViewBinding implements Unbinder {

    @UiThread
    public FragmentContent_ViewBinding(final FragmentContent target, View source) {
        // The findRequiredView helpers throw when an id is missing from the inflated layout,
        // naming the field or method in the message.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        View view;
        // One lookup serves both the field and the click target. DebouncingOnClickListener drops
        // taps that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'tv_time'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        tvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_time(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'tv_hot'");
        target.tv_hot = Utils.castView(view, R.id.tv_hot, "field 'tv_hot'", TextView.class);
        tvHotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_hot(p0);
            }
        });

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fabu, "method 'addComic'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });
    }

    public View tvTimeView;

    public View tvHotView;

    public View addView;

    public View publishView;

    @Override
    public void unbind() {
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvHotView.setOnClickListener(null);
        tvHotView = null;
        addView.setOnClickListener(null);
        addView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
