/*
 * Connects ShudanDetailListActivity to its layout. The constructor looks up each required view in
 * source by id and writes it into the activity's public fields. For clickable views it installs a
 * debouncing listener that forwards to collect, zan, tvDetail or addComic. Those six clickable
 * views are also kept in this object's fields so unbind can remove their listeners. unbind nulls
 * each kept view, so it expects one call after construction.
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

import com.android.zhhr.utils.CircleImageView;
import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShudanDetailListActivity_ViewBinding implements Unbinder {
    /**
     * findRequiredView fails with an error naming the field when an id is missing, so the layout
     * must contain every id used here.
     */
    @UiThread
    public ShudanDetailListActivity_ViewBinding(final ShudanDetailListActivity target, View source) {


        target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back_color, "field 'btnBack'", ImageView.class);

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);

        target.tv_simi = Utils.findRequiredViewAsType(source, R.id.tv_simi, "field 'tv_simi'", TextView.class);

        target.tv_history_page = Utils.findRequiredViewAsType(source, R.id.tv_history_page, "field 'tv_history_page'", TextView.class);
        target.tv_chapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tv_chapters'", TextView.class);

        View view1;
        // The view is looked up untyped, then cast, so the same object can be both the activity
        // field and the click target; the description names both.
        view1 = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tv_comment_more' and method 'collect'");
        target.tv_comment_more = Utils.castView(view1, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
        // Kept only so unbind can detach the listener later.
        commentMoreView = view1;
        // Clicks pass through DebouncingOnClickListener, and its doClick forwards the view to the
        // activity handler.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collect(p0);
            }
        });

        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'zan'");
        target.tv_zan = Utils.castView(view2, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        zanView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zan(p0);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'tvDetail'");

        target.tv_detail = Utils.castView(view3, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        detailView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvDetail(p0);
            }
        });

        View view4;
        view4 = Utils.findRequiredView(source, R.id.tv_add_comic, "field 'tv_add_comic' and method 'addComic'");
        target.tv_add_comic = Utils.castView(view4, R.id.tv_add_comic, "field 'tv_add_comic'", TextView.class);
        addComicView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComic(p0);
            }
        });
        target.tv_chapters_current = Utils.findRequiredViewAsType(source, R.id.tv_chapters_current, "field 'tv_chapters_current'", TextView.class);
        target.iv_backbg = Utils.findRequiredViewAsType(source, R.id.iv_backbg, "field 'iv_backbg'", ImageView.class);
        View view5;
        // The collect icon shares the handler of the collect text, so tapping either sends the
        // same request.
        view5 = Utils.findRequiredView(source, R.id.iv_comment_more, "field 'iv_comment_more' and method 'collect'");

        target.iv_comment_more = Utils.castView(view5, R.id.iv_comment_more, "field 'iv_comment_more'", ImageView.class);
        commentMoreIconView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collect(p0);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'zan'");

        target.iv_zan = Utils.castView(view6, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        zanIconView = view6;
        // Like the text, the like icon forwards to zan, so both views trigger one request path.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zan(p0);
            }
        });
        // Views without click handlers are assigned to the activity and not kept here, so unbind
        // leaves them untouched.
        target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    }

    public View commentMoreView;

    public View zanView;

    public View detailView;

    public View addComicView;
    public View commentMoreIconView;

    public View zanIconView;

    /**
     * Detaches all six click listeners and drops the references held here; the activity's own view
     * fields stay set.
     */
    @Override
    public void unbind() {
        commentMoreView.setOnClickListener(null);
        commentMoreView = null;
        zanView.setOnClickListener(null);
        zanView = null;
        detailView.setOnClickListener(null);
        detailView = null;
        addComicView.setOnClickListener(null);
        addComicView = null;
        commentMoreIconView.setOnClickListener(null);
        commentMoreIconView = null;
        zanIconView.setOnClickListener(null);
        zanIconView = null;
    }
}
