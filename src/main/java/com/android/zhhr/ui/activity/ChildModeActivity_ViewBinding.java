/*
 * Butter Knife binding for ChildModeActivity. The constructor looks up each required view in
 * source by id and casts it into the activity's fields. Where the view has a handler, it attaches
 * a listener that forwards the tap to the matching activity method. The clickable views are also
 * kept in this object's fields so that unbind can detach their listeners. unbind clears the
 * activity fields and listeners, and may be called only once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qml.water.aoeig.R;

public class ChildModeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Its null value is what marks the bindings as already cleared.
   */
  private ChildModeActivity target;

  public View consPwdView;

  public View scaleCheckView;

  public View backView;

  public View enterView;

  public View backPwdView;

  @UiThread
  public ChildModeActivity_ViewBinding(final ChildModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_scale_check, "field 'ivScaleCheck' and method 'toScaleCheck'");
    // castView checks the found view against ImageView and uses the same id and description for a
    // mismatch error.
    target.ivScaleCheck = Utils.castView(view, R.id.iv_scale_check, "field 'ivScaleCheck'", ImageView.class);
    scaleCheckView = view;
    // Clicks go through DebouncingOnClickListener, so the activity handler runs from
    // doClick rather than from onClick directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.toScaleCheck(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_pwd, "field 'cons_pwd' and method 'consPwdwd'");
    target.cons_pwd = Utils.castView(view, R.id.cons_pwd, "field 'cons_pwd'", ConstraintLayout.class);
    consPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.consPwdwd(clickView);
      }
    });
    // These two views have no click handler, so a single typed lookup fills them and no view
    // reference is kept.
    target.tv_setpwd_tips = Utils.findRequiredViewAsType(source, R.id.tv_setpwd_tips, "field 'tv_setpwd_tips'", TextView.class);
    target.pwd_edit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwd_edit'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'tvEnter'");
    target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.tvEnter(clickView);
      }
    });
    // iv_back_color and iv_back_color_pwd have handlers but no activity field, so only the
    // listener and the local reference are set.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.back(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_color_pwd, "method 'backPwd'");
    backPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.backPwd(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    ChildModeActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScaleCheck = null;
    target.cons_pwd = null;
    target.tv_setpwd_tips = null;
    target.pwd_edit = null;
    target.tv_enter = null;

    // Removing the listeners drops the anonymous classes that capture target, and then the stored
    // view references are cleared.
    scaleCheckView.setOnClickListener(null);
    scaleCheckView = null;
    consPwdView.setOnClickListener(null);
    consPwdView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    backView.setOnClickListener(null);
    backView = null;
    backPwdView.setOnClickListener(null);
    backPwdView = null;
  }
}
