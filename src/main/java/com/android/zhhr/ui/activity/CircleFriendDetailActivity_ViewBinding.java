/*
 * Attaches CircleFriendDetailActivity to its layout. The constructor finds every required view in
 * source and casts it into the matching activity field. It also hooks six clickable views to the
 * activity's handlers through debounced listeners. The like text and the like icon both call
 * tvZan, so either one runs the same handler. The views that carry listeners are kept in fields of
 * this object, and unbind reads those fields to detach the listeners; the activity's own view
 * fields are left untouched.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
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

public class CircleFriendDetailActivity_ViewBinding implements Unbinder {

    @UiThread
    public CircleFriendDetailActivity_ViewBinding(final CircleFriendDetailActivity target, View source) {
        // A missing id, or a view of another type, makes the lookup throw with the quoted field
        // name, so the layout must hold every id listed here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecyclerView'", RecyclerView.class);

        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);

        target.cons_shudan = Utils.findRequiredViewAsType(source, R.id.cons_shudan, "field 'cons_shudan'", ConstraintLayout.class);

        target.iv_avatar_item = Utils.findRequiredViewAsType(source, R.id.iv_avatar_item, "field 'iv_avatar_item'", ImageView.class);

        target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);

        target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);

        target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);

        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);

        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);

        target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);

        target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);

        // The cast is to TextView, so the view behind et_pinglun can be any TextView subclass in
        // the layout.
        target.et_pinglun = Utils.findRequiredViewAsType(source, R.id.et_pinglun, "field 'et_pinglun'", TextView.class);

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);

        // The field name differs from the id: the view with id tv_comment_more fills
        // tvCommentCount.
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentCount'", TextView.class);

        // This view is both a field and a click target, so castView checks the type of the view
        // already found instead of looking it up a second time.
        View view=Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'tvZan'");
        target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        tvZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvZan(v);
            }
        });

        // This view uses the same handler as tv_zan but has its own stored view, so unbind
        // detaches it separately.
        view=Utils.findRequiredView(source, R.id.iv_zan, "field 'iv_zan' and method 'tvZan'");
        target.iv_zan = Utils.castView(view, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        ivZanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvZan(v);
            }
        });

        target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_netError, "field 'layoutNetError'", RelativeLayout.class);

        target.cons_comment = Utils.findRequiredViewAsType(source, R.id.cons_comment, "field 'cons_comment'", ConstraintLayout.class);

        // RefreshLayout is an interface from the refresh library, so the cast passes only if the
        // layout's view implements it.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

        // The last four views bind only a handler and no field; each is kept so that unbind can
        // clear it.
        view=Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });

        view=Utils.findRequiredView(source, R.id.tv_reply, "method 'tvReply'");
        replyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvReply(v);
            }
        });

        view=Utils.findRequiredView(source, R.id.tv_report, "method 'tvReport'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvReport(v);
            }
        });

        view=Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addComic(v);
            }
        });
    }

    @Override
    public void unbind() {
        View view;
        // Listeners are cleared in the order they were attached. Each slot is nulled first, so a
        // repeated call finds nothing left to clear.
        view=tvZanView;
        if (view != null) {
            tvZanView = null;
            view.setOnClickListener(null);
        }
        view=ivZanView;
        if (view != null) {
            ivZanView = null;
            view.setOnClickListener(null);
        }
        view=backView;
        if (view != null) {
            backView = null;
            view.setOnClickListener(null);
        }
        view=replyView;
        if (view != null) {
            replyView = null;
            view.setOnClickListener(null);
        }
        view=reportView;
        if (view != null) {
            reportView = null;
            view.setOnClickListener(null);
        }
        view=addView;
        if (view != null) {
            addView = null;
            view.setOnClickListener(null);
        }
    }

    public View tvZanView;

    public View ivZanView;

    public View backView;

    public View replyView;

    public View reportView;

    public View addView;
}
