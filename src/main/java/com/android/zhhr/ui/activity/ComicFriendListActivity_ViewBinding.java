/*
 * Binds ComicFriendListActivity's views by id from a source view and routes taps on tv_add to
 * addComic. Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. The
 * constructor has to run before the activity reads any bound field. unbind removes only the click
 * listener and leaves the activity's view fields assigned.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ComicFriendListActivity_ViewBinding implements Unbinder {
    public View viewAdd;

    @UiThread
    public ComicFriendListActivity_ViewBinding(final ComicFriendListActivity target, View source) {
        // The quoted string names the field in the error raised when the lookup or type check
        // fails.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
        target.tv_chapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tv_chapters'", TextView.class);

        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

        target.iv_back_color = Utils.findRequiredViewAsType(source, R.id.iv_back_color, "field 'iv_back_color'", ImageView.class);

        // Only tv_add gets a listener here. It is kept in a field so unbind can detach it, and
        // clicks go through DebouncingOnClickListener to addComic.
        viewAdd = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Removing the listener also drops the reference its anonymous class holds to the target
        // activity.
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
