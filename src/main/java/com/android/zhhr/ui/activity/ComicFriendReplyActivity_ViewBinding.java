/*
 * Connects a ComicFriendReplyActivity to its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. Views that react to taps
 * also get a debounced click listener that forwards to one of the activity's handler methods, and
 * those views are kept in this object's fields. unbind has an empty body, so neither the target's
 * fields nor the listeners are cleared.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.Button;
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

public class ComicFriendReplyActivity_ViewBinding implements Unbinder {
    /**
     * These hold the views that carry click listeners; nothing in this class reads them again
     * after the constructor.
     */
    public View addComicView;
    public View tvZanView;
    public View ivZanView;
    public View submitButtonView;
    public View backView;

    /**
     * Each lookup passes a description naming the field or method, which ButterKnife puts in the
     * error it throws when a required view is missing from the layout.
     */
    @UiThread
    public ComicFriendReplyActivity_ViewBinding(ComicFriendReplyActivity target, View view) {
        target.mRecycle = Utils.findRequiredViewAsType(view, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);
        target.mRlEmpty = Utils.findRequiredViewAsType(view, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.et_pinglun = Utils.findRequiredViewAsType(view, R.id.et_pinglun, "field 'et_pinglun'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_comment_more = Utils.findRequiredViewAsType(view, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);
        // tv_add is looked up once as a plain View and then cast, so the same instance fills the
        // field and receives the listener; castView fails with the description if the view is not
        // a TextView.
        View addView = Utils.findRequiredView(view, R.id.tv_add, "field 'tv_add' and method 'addComic'");
        target.tv_add = Utils.castView(addView, R.id.tv_add, "field 'tv_add'", TextView.class);
        this.addComicView = addView;
        // Clicks arrive through DebouncingOnClickListener.doClick, which hands the clicked view to
        // addComic.
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addComic(v);
            }
        });
        View zanView = Utils.findRequiredView(view, R.id.tv_zan, "field 'tv_zan' and method 'tvZan'");
        target.tv_zan = Utils.castView(zanView, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        this.tvZanView = zanView;
        zanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvZan(v);
            }
        });
        // The zan icon and the zan text both route to tvZan, so tapping either one runs the same
        // handler with a different source view.
        View zanIconView = Utils.findRequiredView(view, R.id.iv_zan, "field 'iv_zan' and method 'tvZan'");
        target.iv_zan = Utils.castView(zanIconView, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        this.ivZanView = zanIconView;
        zanIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvZan(v);
            }
        });
        // btn_submit must be a Button here, while the other clickable controls above only need to
        // be a TextView or an ImageView.
        View submitView = Utils.findRequiredView(view, R.id.btn_submit, "field 'btn_submit' and method 'btnSubmit'");
        target.btn_submit = Utils.castView(submitView, R.id.btn_submit, "field 'btn_submit'", Button.class);
        this.submitButtonView = submitView;
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSubmit(v);
            }
        });
        (this.backView = Utils.findRequiredView(view, R.id.iv_back_color, "method 'back'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back icon has no field on the activity; only its listener is bound, and its
                // view is stored in backView.
                target.back(v);
            }
        });
    }

    /**
     * Nothing is released here: the activity keeps its view references and every listener stays
     * attached.
     */
    @Override
    public void unbind() {
    }
}
