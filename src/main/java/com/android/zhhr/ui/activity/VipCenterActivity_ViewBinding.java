/*
 * Binds VipCenterActivity's two RecyclerViews, its text and image fields and its ConstraintLayout
 * from a root view. It also wires two click targets: iv_back calls back and tv_xieyi calls xieyi.
 * A missing id or a view of the wrong type throws at bind time. Each click goes through a
 * DebouncingOnClickListener that forwards to the activity. Both clickable views are kept in fields
 * of this binding so unbind can detach their listeners.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.utils.CircleImageView;
import com.qml.water.aoeig.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    target.rcVip = Utils.findRequiredViewAsType(source, R.id.rc_vip, "field 'rcVip'", RecyclerView.class);
    target.rcMsg = Utils.findRequiredViewAsType(source, R.id.rc_msg, "field 'rcMsg'", RecyclerView.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    target.tv_vip_text = Utils.findRequiredViewAsType(source, R.id.tv_vip_text, "field 'tv_vip_text'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.cons_vip = Utils.findRequiredViewAsType(source, R.id.cons_vip, "field 'cons_vip'", ConstraintLayout.class);
    target.tv_quanyi_tips = Utils.findRequiredViewAsType(source, R.id.tv_quanyi_tips, "field 'tv_quanyi_tips'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    View view;
    // The local view variable is reused for each method-bound view, so each one is saved to its
    // own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap normally calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // tv_xieyi is bound the same way and routed to the activity's xieyi method.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'xieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.xieyi(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Both listeners are cleared, but the view fields assigned on target stay set.
    backView.setOnClickListener(null);
    xieyiView.setOnClickListener(null);
  }

  public View backView;
  public View xieyiView;
}
