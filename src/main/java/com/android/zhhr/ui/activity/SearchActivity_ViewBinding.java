/*
 * Binds SearchActivity's views and click handlers the same way the rank binding does. The
 * constructor resolves each id from source into the target's fields. It sets debounced listeners
 * that call clearText, Cancel and clearHistory, and keeps those three views so unbind can detach
 * them. Ids that are missing or of the wrong type fail at construction with IllegalStateException.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public View clearView;

  public View cancelView;

  public View clearHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchText'", EditText.class);
    target.mDynamicRecycle = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_recycle, "field 'mDynamicRecycle'", RecyclerView.class);
    View view;
    // The clear icon is both stored in mClearText and given a click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearText' and method 'clearText'");
    target.mClearText = Utils.castView(view, R.id.iv_clear, "field 'mClearText'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // clearText is called with no argument, while Cancel and clearHistory receive the clicked
        // view.
        target.clearText();
      }
    });
    target.mResultRecycle = Utils.findRequiredViewAsType(source, R.id.iv_result_recycle, "field 'mResultRecycle'", RecyclerView.class);
    target.mTopRecycle = Utils.findRequiredViewAsType(source, R.id.iv_top_search_recycle, "field 'mTopRecycle'", RecyclerView.class);
    target.mHistoryRecycle = Utils.findRequiredViewAsType(source, R.id.iv_history_recycle, "field 'mHistoryRecycle'", RecyclerView.class);
    target.mNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'mNormal'", RelativeLayout.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mError'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mFlowTopLayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'mFlowTopLayout'", TagFlowLayout.class);
    // The cancel text and clear-history icon are found only to attach listeners; no target field
    // holds them.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'Cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Cancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "method 'clearHistory'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHistory(v);
      }
    });
  }

  /**
   * Removes the three listeners and nulls the stored views. A repeated call would dereference
   * null, so it must run once only.
   */
  @Override
  public void unbind() {
    clearView.setOnClickListener(null);
    clearView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
