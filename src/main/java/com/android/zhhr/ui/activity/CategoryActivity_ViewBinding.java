package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b_2;
import c.c_2;

import com.qml.water.aoeig.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  public View backView;
  public View searchView;

  /**
   * This writes the target's fields directly, so they must not be private. All fields are set
   * before any click listener is attached.
   */
  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    View view;
    // The class argument sets the type of the returned view, for example RecyclerView for
    // rv_select.
    target.mSelectRecyclerView = c_2.d(source, R.id.rv_select, "field 'mSelectRecyclerView'", RecyclerView.class);
    target.mTopSelectRecyclerView = c_2.d(source, R.id.rv_top_select, "field 'mTopSelectRecyclerView'", RecyclerView.class);
    target.mSelectListRecyclerView = c_2.d(source, R.id.rv_bookshelf, "field 'mSelectListRecyclerView'", RecyclerView.class);
    target.rlTop = c_2.d(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.mCategoryText = c_2.d(source, R.id.tv_actionbar_category, "field 'mCategoryText'", TextView.class);
    target.mCategoryRelativeLayout = c_2.d(source, R.id.rl_actionbar_category, "field 'mCategoryRelativeLayout'", RelativeLayout.class);
    view = c_2.c(source, R.id.iv_back_color, "method 'finish'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        // This calls the target's finish(View) overload with the clicked view, not the no-argument
        // Activity.finish().
        target.finish(p0);
      }
    });
    view = c_2.c(source, R.id.iv_search, "method 'ToSearch'");
    searchView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.ToSearch(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
