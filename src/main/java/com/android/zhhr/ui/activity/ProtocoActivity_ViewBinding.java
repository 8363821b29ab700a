/*
 * Binds ProtocoActivity's title TextView and WebView fields. It attaches debouncing click
 * listeners that send the tv_clear view to reload and the iv_back_color view to back. unbind
 * clears only those two listeners and references.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class ProtocoActivity_ViewBinding implements Unbinder {
  public View clearView;

  public View backColorView;

  @UiThread
  public ProtocoActivity_ViewBinding(ProtocoActivity target, View source) {
    View view;
    // findRequiredViewAsType both finds and type-checks, so tv_title must be a TextView and
    // tv_content a WebView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'reload'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
    backColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity's tv_title and webView fields are left as they are.
    clearView.setOnClickListener(null);
    clearView = null;
    backColorView.setOnClickListener(null);
    backColorView = null;
  }
}
