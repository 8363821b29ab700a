/*
 * Binds PersonInfoActivity's layout in the ButterKnife style. The constructor finds fourteen views
 * in the given root, stores five of them into the activity's public fields, and gives each of the
 * fourteen a debouncing click listener that calls one activity handler. toChangeName,
 * toChangephone, toChangeemail and toChangeTrans each receive clicks from three views; ivCover and
 * back receive clicks from one view each. unbind undoes only the listener side.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.utils.CircleImageView;
import com.qml.water.aoeig.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  public View coverView;

  public View nicknameView;

  public View mobileShowView;

  public View emailShowView;

  public View transView;

  public View backView;

  public View userNicknameView;

  public View userNicknameNextView;

  public View mobileView;

  public View mobileNextView;

  public View emailView;

  public View emailNextView;

  public View userTransView;

  public View userTransNextView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    View view;
    // findRequiredView throws, using the description string in its message, if the id is absent. A
    // layout that lacks any of these ids therefore fails when binding, not later.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'ivCover'");
    // castView checks the type, so iv_cover must be a CircleImageView in the layout.
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
    coverView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivCover(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname' and method 'toChangeName'");
    target.tv_nickname = Utils.castView(view, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_show, "field 'tv_mobile_show' and method 'toChangephone'");
    target.tv_mobile_show = Utils.castView(view, R.id.tv_mobile_show, "field 'tv_mobile_show'", TextView.class);
    mobileShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangephone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_show, "field 'tv_email_show' and method 'toChangeemail'");
    target.tv_email_show = Utils.castView(view, R.id.tv_email_show, "field 'tv_email_show'", TextView.class);
    emailShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeemail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trans, "field 'tv_trans' and method 'toChangeTrans'");
    target.tv_trans = Utils.castView(view, R.id.tv_trans, "field 'tv_trans'", TextView.class);
    transView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeTrans(v);
      }
    });
    // The back button and the views below have no activity field. They are kept here only so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    // Two more views route to toChangeName, giving three views that run the nickname checks.
    view = Utils.findRequiredView(source, R.id.tv_user_nickname, "method 'toChangeName'");
    userNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_nickname_next, "method 'toChangeName'");
    userNicknameNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeName(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "method 'toChangephone'");
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangephone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mobile_next, "method 'toChangephone'");
    mobileNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangephone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "method 'toChangeemail'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeemail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_email_next, "method 'toChangeemail'");
    emailNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeemail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_trans, "method 'toChangeTrans'");
    userTransView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeTrans(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_trans_next, "method 'toChangeTrans'");
    userTransNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeTrans(v);
      }
    });
  }

  /**
   * Clears each listener and this binding's reference. The activity's five bound fields still hold
   * their views.
   */
  @Override
  public void unbind() {
    coverView.setOnClickListener(null);
    coverView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    mobileShowView.setOnClickListener(null);
    mobileShowView = null;
    emailShowView.setOnClickListener(null);
    emailShowView = null;
    transView.setOnClickListener(null);
    transView = null;
    backView.setOnClickListener(null);
    backView = null;
    userNicknameView.setOnClickListener(null);
    userNicknameView = null;
    userNicknameNextView.setOnClickListener(null);
    userNicknameNextView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    mobileNextView.setOnClickListener(null);
    mobileNextView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    emailNextView.setOnClickListener(null);
    emailNextView = null;
    userTransView.setOnClickListener(null);
    userTransView = null;
    userTransNextView.setOnClickListener(null);
    userTransNextView = null;
  }
}
