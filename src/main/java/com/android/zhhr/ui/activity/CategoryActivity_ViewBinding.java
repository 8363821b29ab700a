/*
 * Binds the category screen's views into CategoryActivity fields and wires its back and search
 * icons. Six views are assigned straight into the activity, with their types checked as they are
 * found, so those fields are set as soon as this constructor returns. The two clickable views are
 * also kept in this object's fields and forward taps to activity methods through debounced
 * listeners.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  public View backView;
  public View searchView;

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a changed layout fails here rather than later on use.
    target.mSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mTopSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_top_select, "field 'mTopSelectRecyclerView'", RecyclerView.class);
    target.mSelectListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mSelectListRecyclerView'", RecyclerView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mCategoryText = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_category, "field 'mCategoryText'", TextView.class);
    target.mCategoryRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout'", RelativeLayout.class);
    // target.finish(p0) is the activity's View-taking method, not the no-argument
    // Activity.finish(); the label text appears in the error thrown when iv_back_color is missing.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });
    // Same debounce rule as the back icon: taps arriving before the next frame are dropped.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'ToSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ToSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
