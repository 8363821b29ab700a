/*
 * Connects CircleFriendReplyActivity's @BindView fields and @OnClick methods to the views of its
 * layout. The constructor finds each required id in source and casts it into the activity field.
 * For the five clickable views, it attaches a debounced listener that calls btnSubmit, tvZan,
 * addComic or back, and keeps each of those views here for unbind. tv_zan and iv_zan both lead to
 * tvZan. unbind detaches those listeners and leaves the activity's fields set.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CircleFriendReplyActivity_ViewBinding implements Unbinder {

    @UiThread
    public CircleFriendReplyActivity_ViewBinding(final CircleFriendReplyActivity target, View source) {
        // A lookup throws if its id is missing or holds another view type, so the reply layout
        // must hold every id used below.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecycle'", RecyclerView.class);

        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        // RefreshLayout is an interface, so the cast passes only if the layout's refresh view
        // implements it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

        target.et_pinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'et_pinglun'", TextView.class);

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);

        target.tv_comment_more = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tv_comment_more'", TextView.class);

        View view=Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'tvZan'");
        target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvZan(v);
            }
        });

        // tv_add is both the reply input that the activity reads and a click target; a tap there
        // goes to addComic, which only redirects to login when no one is signed in.
        view=Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addComic'");
        target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addComic(v);
            }
        });

        // This view shares tvZan with tv_zan, so tapping the icon or the count sends the same
        // like.
        view=Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'tvZan'");
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvZan(v);
            }
        });

        target.cons_reply = Utils.findRequiredViewAsType(source, R.id.cons_reply, "field 'cons_reply'", ConstraintLayout.class);

        view=Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'btnSubmit'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        btnSubmitView = view;
        // Like the others, this listener is debounced, so a burst of taps on the send button calls
        // btnSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSubmit(v);
            }
        });

        // Back has no field, only the handler, and is kept in backView so unbind can clear it.
        view=Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind() {
        View view;
        // Each listener is detached once, and the nulled slot makes any repeated unbind call do
        // nothing.
        view=tvZanView;
        if (view != null) {
            tvZanView = null;
            view.setOnClickListener(null);
        }
        view=tvAddView;
        if (view != null) {
            tvAddView = null;
            view.setOnClickListener(null);
        }
        view=ivZanView;
        if (view != null) {
            ivZanView = null;
            view.setOnClickListener(null);
        }
        view=btnSubmitView;
        if (view != null) {
            btnSubmitView = null;
            view.setOnClickListener(null);
        }
        view=backView;
        if (view != null) {
            backView = null;
            view.setOnClickListener(null);
        }
    }

    public View tvZanView;

    public View tvAddView;

    public View ivZanView;

    public View btnSubmitView;

    public View backView;
}
