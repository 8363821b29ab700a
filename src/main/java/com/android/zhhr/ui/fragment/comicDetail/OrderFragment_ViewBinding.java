/*
 * Binds the OrderFragment's order icon, chapter RecyclerView, title, order labels and close icon
 * from an inflated layout. It also connects three of these views to the fragment's click methods
 * through debouncing listeners. The three clickable views are kept in public fields so that unbind
 * can remove their listeners.
 */
package com.android.zhhr.ui.fragment.comicDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class OrderFragment_ViewBinding implements Unbinder {
  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.iv_oreder2, "field 'mOrder2' and method 'OrderList'");
    target.mOrder2 = Utils.castView(view, R.id.iv_oreder2, "field 'mOrder2'", ImageView.class);
    viewOrder = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap does not toggle the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageView, as OrderList's parameter requires. The
        // extra arguments only describe the listener and method for the error message if the cast
        // fails.
        target.OrderList(Utils.castParam(v, "doClick", 0, "OrderList", 0, ImageView.class));
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycleView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each order label gets its own view reference, so both listeners can be detached separately.
    view = Utils.findRequiredView(source, R.id.tv_shengxu, "field 'mShengxu' and method 'setmShengxu'");
    target.mShengxu = Utils.castView(view, R.id.tv_shengxu, "field 'mShengxu'", TextView.class);
    viewShengxu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setmShengxu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiangxu, "field 'mJiangxu' and method 'setmJiangxu'");
    target.mJiangxu = Utils.castView(view, R.id.tv_jiangxu, "field 'mJiangxu'", TextView.class);
    viewJiangxu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setmJiangxu();
      }
    });
    // ivClose is bound without a listener here, because OrderFragment attaches its own click
    // listener in initView. unbind therefore does not clear it.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    if (viewOrder != null) {
            viewOrder.setOnClickListener(null);
            viewOrder = null;
        }

    if (viewShengxu != null) {
            viewShengxu.setOnClickListener(null);
            viewShengxu = null;
        }

    if (viewJiangxu != null) {
            viewJiangxu.setOnClickListener(null);
            viewJiangxu = null;
        }
  }

  public View viewOrder;

  public View viewShengxu;

  public View viewJiangxu;
}
