package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.ui.custom.ElasticImageScrollView;
import com.qml.water.aoeig.R;

public class NewListActivity_ViewBinding implements Unbinder {
  public View view2131296806;

  @UiThread
  public NewListActivity_ViewBinding(final NewListActivity target, View source) {

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticImageScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mTitle'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish(p0);
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
