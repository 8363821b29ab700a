/*
 * Binds ChargeActivity's two RecyclerViews, the submit and payment-method buttons, the progress
 * bar and the records title to views found by id in the source layout. Each is cast to its field's
 * type, so a missing or mismatched view fails when binding. Four views get
 * DebouncingOnClickListener wrappers, which ignore rapid repeat taps and forward to submit, tvZfb,
 * tvWx and finish(View). Each clickable view is also kept in a field here.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  public View tvSubmitView;

  public View tvZfbView;

  public View tvWxView;

  public View backColorView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mRecycleRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'mRecycleRecords'", RecyclerView.class);
    View view;
    // One lookup serves both the tvSubmit field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.submit(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tvZfb' and method 'tvZfb'");
    target.tvZfb = Utils.castView(view, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvZfb(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'tvWx'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.tvWx(view);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRecordsTitle = Utils.findRequiredViewAsType(source, R.id.tv_records_title, "field 'tvRecordsTitle'", TextView.class);
    // Routes to the finish(View) overload, which calls Activity.finish(); the back icon has no
    // field in the activity and is held only in backColorView.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    backColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.finish(view);
      }
    });
  }

  /**
   * Clears nothing: the listeners and target fields stay in place.
   */
  @Override
  public void unbind() {
  }
}
