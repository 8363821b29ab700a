/*
 * Binds TaskActivity's view fields and its back-button click handler from a root view. The
 * constructor looks up each view by resource id with findRequiredViewAsType. If an id is missing
 * or the view has another type, it throws at bind time instead of leaving a field null. It also
 * keeps the back view in a field of this binding so that unbind can later detach its listener. The
 * constructor must run before the activity uses any of these fields, and unbind only after it.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public class TaskActivity_ViewBinding implements Unbinder {
  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    // The quoted description is used only in the error message thrown when the lookup fails, so it
    // names the field rather than the id.
    target.rcMsg = Utils.findRequiredViewAsType(source, R.id.rc_msg, "field 'rcMsg'", RecyclerView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_level_left = Utils.findRequiredViewAsType(source, R.id.tv_level_left, "field 'tv_level_left'", TextView.class);
    // The field name and the resource id are spelled differently here, and the description string
    // follows the field name, so a failed lookup reports tv_level_rightt.
    target.tv_level_rightt = Utils.findRequiredViewAsType(source, R.id.tv_level_right, "field 'tv_level_rightt'", TextView.class);
    target.tv_vip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip1, "field 'tv_vip1'", TextView.class);
    target.tv_vip2 = Utils.findRequiredViewAsType(source, R.id.tv_vip2, "field 'tv_vip2'", TextView.class);
    target.tv_vip3 = Utils.findRequiredViewAsType(source, R.id.tv_vip3, "field 'tv_vip3'", TextView.class);
    target.iv_vip1 = Utils.findRequiredViewAsType(source, R.id.iv_vip1, "field 'iv_vip1'", ImageView.class);
    target.iv_vip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'iv_vip2'", ImageView.class);
    target.iv_vip3 = Utils.findRequiredViewAsType(source, R.id.iv_vip3, "field 'iv_vip3'", ImageView.class);
    target.cons_task_1 = Utils.findRequiredViewAsType(source, R.id.cons_task_1, "field 'cons_task_1'", ConstraintLayout.class);
    target.cons_task_2 = Utils.findRequiredViewAsType(source, R.id.cons_task_2, "field 'cons_task_2'", ConstraintLayout.class);
    target.cons_task_3 = Utils.findRequiredViewAsType(source, R.id.cons_task_3, "field 'cons_task_3'", ConstraintLayout.class);
    target.tv_read_time = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tv_read_time'", TextView.class);
    target.progress_lv = Utils.findRequiredViewAsType(source, R.id.progress_lv, "field 'progress_lv'", ProgressBar.class);
    // This field is bound from a_RewardVideo_ProgressBar, an id that does not follow the field's
    // own name, unlike every other field here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.a_RewardVideo_ProgressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // The view is looked up only to attach the back click, so no field on target receives it, and
    // "method 'back'" appears only in a lookup error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    // Stored on this binding, not on the activity, because unbind needs it after the constructor
    // has returned.
    backView = view;
    // The click goes through DebouncingOnClickListener, whose doClick forwards to target.back;
    // target is final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the click listener is removed; every view field assigned on target in the constructor
    // keeps its reference.
    backView.setOnClickListener(null);
  }

  public View backView;
}
