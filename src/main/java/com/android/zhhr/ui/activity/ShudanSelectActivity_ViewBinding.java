package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.c_2;

import com.qml.water.aoeig.R;

import i1.f_2;

public class ShudanSelectActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShudanSelectActivity_ViewBinding(ShudanSelectActivity target, View source) {
    target.btnBack = c_2.d(source, R.id.iv_back_color, "field 'btnBack'", ImageView.class);
    target.mRecycleView = c_2.d(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = c_2.d(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = c_2.d(source, R.id.refreshLayout, "field 'mRefreshLayout'", f_2.class);
  }

}
