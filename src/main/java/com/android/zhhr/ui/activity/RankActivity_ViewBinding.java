/*
 * Binds RankActivity's views and click handlers for one layout instance. The constructor looks up
 * each id in source and assigns the typed view to the matching public field on the target. It also
 * attaches DebouncingOnClickListeners that call getType, finish or ToSearch. Every view that gets
 * a listener is also kept in a field of this class so that unbind can detach it later.
 * Construction must come first and unbind last.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.android.zhhr.ui.custom.ElasticScrollView;
import com.qml.water.aoeig.R;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * These six fields are used only by unbind, to remove the click listeners this constructor
   * attached.
   */
  public View mouthView;

  public View hotView;

  public View sellgoodView;

  public View updateView;

  public View backView;

  public View searchView;

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type; the quoted description names the field in that message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.ev_scrollview, "field 'mScrollView'", ElasticScrollView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.ll_actionbar, "field 'mTab'", LinearLayout.class);
    View view;
    // The view is looked up once and used three ways: cast into the target field, kept for unbind,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_mouth, "field 'rlMouth' and method 'getType'");
    target.rlMouth = Utils.castView(view, R.id.rl_mouth, "field 'rlMouth'", RelativeLayout.class);
    mouthView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too quickly after an
    // earlier one, so a double tap does not reach getType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The four tab blocks share this same handler call, and getType tells them apart only by
        // the clicked view's id.
        target.getType(v);
      }
    });
    target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'getType'");
    target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    hotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getType(v);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sellgood, "field 'rlSellgood' and method 'getType'");
    target.rlSellgood = Utils.castView(view, R.id.rl_sellgood, "field 'rlSellgood'", RelativeLayout.class);
    sellgoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getType(v);
      }
    });
    target.tvSellgood = Utils.findRequiredViewAsType(source, R.id.tv_sellgood, "field 'tvSellgood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'getType'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getType(v);
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.ivTopImage = Utils.findRequiredViewAsType(source, R.id.iv_top_image, "field 'ivTopImage'", ImageView.class);
    target.iv_update_icon = Utils.findRequiredViewAsType(source, R.id.iv_update_icon, "field 'iv_update_icon'", ImageView.class);
    target.iv_sellgood_icon = Utils.findRequiredViewAsType(source, R.id.iv_sellgood_icon, "field 'iv_sellgood_icon'", ImageView.class);
    target.iv_hot_icon = Utils.findRequiredViewAsType(source, R.id.iv_hot_icon, "field 'iv_hot_icon'", ImageView.class);
    target.iv_mouth_icon = Utils.findRequiredViewAsType(source, R.id.iv_mouth_icon, "field 'iv_mouth_icon'", ImageView.class);
    // The back and search icons are bound only for clicks; no field on the target receives them.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'ToSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ToSearch(v);
      }
    });
  }

  /**
   * Detaches every listener and drops the stored views, so it can only run once: a second call
   * dereferences null fields. The target's view fields are not cleared here.
   */
  @Override
  public void unbind() {
    mouthView.setOnClickListener(null);
    mouthView = null;
    hotView.setOnClickListener(null);
    hotView = null;
    sellgoodView.setOnClickListener(null);
    sellgoodView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
