/*
 * Binds SelectDownloadActivity's views and click handlers from a root view. The constructor looks
 * up each required view by id and stores it in the activity's fields. It wires four views to
 * activity methods through debouncing click listeners. The views that carry those listeners are
 * also kept in public fields of the binding.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class SelectDownloadActivity_ViewBinding implements Unbinder {
  @UiThread
  public SelectDownloadActivity_ViewBinding(final SelectDownloadActivity target, View source) {
    target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapters_num, "field 'mChapterNum'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecycleView'", RecyclerView.class);
    View view;
    // iv_order is both the mOrder field and a click target. It is therefore fetched once as a
    // plain View and then cast, rather than fetched with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'mOrder' and method 'OrderList'");
    target.mOrder = Utils.castView(view, R.id.iv_order, "field 'mOrder'", ImageView.class);
    orderView = view;
    // DebouncingOnClickListener ignores further clicks until the reset for the current click has
    // been posted to the main thread, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // castParam casts the clicked view to the ImageView parameter of OrderList. The numbers
        // and names only feed its error message if the cast fails.
        target.OrderList(Utils.castParam(view, "doClick", 0, "OrderList", 0, ImageView.class));
      }
    });
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mSelected'", TextView.class);
    target.mSelectedIcon = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mSelectedIcon'", ImageView.class);
    target.mSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mSelectedNum'", TextView.class);
    // rl_download, iv_back_color and rl_select are only click targets, so no activity field
    // receives them. The same local view variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'startDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.startDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.finish(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'SelectAll'");
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.SelectAll(view);
      }
    });
  }

  @Override
  public void unbind() {
  }

  /**
   * References to the views that carry listeners, one per wired click handler.
   */
  public View orderView;

  public View downloadView;

  public View backView;

  public View selectAllView;
}
