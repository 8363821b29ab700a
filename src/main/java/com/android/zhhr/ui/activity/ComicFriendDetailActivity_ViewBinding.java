/*
 * Binds the comic-friend detail screen: the constructor fills the activity's view fields from the
 * given root and hooks debounced click listeners on the back and add views, which forward to the
 * activity's back and addComic methods. Those two clickable views are held in this object's public
 * fields only so that unbind can remove their listeners and release them.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class ComicFriendDetailActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind, so this field is null after unbinding.
   */
  public View backView;

  public View addView;

  @UiThread
  public ComicFriendDetailActivity_ViewBinding(final ComicFriendDetailActivity target, View source) {
    // Lookups run in order, and the first missing or wrongly typed view throws, leaving every
    // later field unset.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_guangchang, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mRlEmpty'", RelativeLayout.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentCount'", TextView.class);
    target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.layoutNetError = Utils.findRequiredViewAsType(source, R.id.layout_netError, "field 'layoutNetError'", RelativeLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_chapters = Utils.findRequiredViewAsType(source, R.id.tv_chapters, "field 'tv_chapters'", TextView.class);
    // One local is reused for both clickable lookups, since neither view is stored on the
    // activity.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'addComic'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addComic(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Each listener is removed before its reference is dropped, so a second unbind call would
    // throw on the nulled fields.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
