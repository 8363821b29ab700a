/*
 * Butter Knife binding for ChildModeListActivity. The constructor finds each required view by id,
 * fills the activity's fields, and gives the tappable views listeners that forward to tvEnter,
 * consPwd, tvExit and ivBackPwd. Those four views are kept here so that unbind can detach them.
 * unbind clears the activity fields, removes the listeners and throws if it is run a second time.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qml.water.aoeig.R;

public class ChildModeListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value here means the bindings are already released.
   */
  private ChildModeListActivity target;

  public View backPwdView;

  public View enterView;

  public View exitView;

  public View consPwdView;

  @UiThread
  public ChildModeListActivity_ViewBinding(final ChildModeListActivity target, View source) {
    this.target = target;

    View view;
    // The grid and the empty view have no handlers, so they are looked up and type-checked in one
    // call, with no view reference kept.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    // The description names both the field and the method, so a missing or mistyped view produces
    // an error that points at both.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'tvEnter'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.tvEnter(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_pwd, "field 'cons_pwd' and method 'consPwd'");
    target.cons_pwd = Utils.castView(view, R.id.cons_pwd, "field 'cons_pwd'", ConstraintLayout.class);
    consPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.consPwd(clickView);
      }
    });
    target.pwd_edit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwd_edit'", MNPasswordEditText.class);
    // tv_exit and iv_back_color_pwd have handlers but no activity field, so only the listener and
    // the local reference are set.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'tvExit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.tvExit(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_color_pwd, "method 'ivBackPwd'");
    backPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.ivBackPwd(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    ChildModeListActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mEmptyView = null;
    target.tv_enter = null;
    target.cons_pwd = null;
    target.pwd_edit = null;

    // Detaching each listener drops the anonymous class that holds the activity, and then the view
    // reference is cleared.
    enterView.setOnClickListener(null);
    enterView = null;
    consPwdView.setOnClickListener(null);
    consPwdView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    backPwdView.setOnClickListener(null);
    backPwdView = null;
  }
}
