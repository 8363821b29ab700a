/*
 * Fills ShudanSelectActivity's four view fields from the given root view by resource id. Each
 * lookup requires the view to exist with the stated type, and unbind leaves the fields as they
 * are.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShudanSelectActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing from source or the view is of another type, so the
   * layout must contain all four.
   */
  @UiThread
  public ShudanSelectActivity_ViewBinding(ShudanSelectActivity target, View source) {
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back_color, "field 'btnBack'", ImageView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
