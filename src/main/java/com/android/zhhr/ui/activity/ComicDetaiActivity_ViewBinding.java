/*
 * Wires the comic detail screen's views to its activity: the constructor looks up each required
 * view in the given root, stores it in the activity's fields, and attaches debounced click
 * listeners that forward to the activity's handlers. Views that get listeners are also kept in
 * this object's public fields, so that unbind can later remove their listeners and drop the
 * references. unbind must follow construction and run at most once.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.qml.water.aoeig.R;

public class ComicDetaiActivity_ViewBinding implements Unbinder {

  @UiThread
  public ComicDetaiActivity_ViewBinding(final ComicDetaiActivity target, View source) {
    // Each required lookup throws if the id is missing from source or the view has a different
    // type, so the layout ids and the activity's field types must stay in step.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'mHeaderView'", ImageView.class);
    target.mTopBarName = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_name, "field 'mTopBarName'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_cls_content_name, "field 'mTitle'", TextView.class);
    target.mIvTopImage = Utils.findRequiredViewAsType(source, R.id.iv_top_image, "field 'mIvTopImage'", ImageView.class);
    target.mAuthorTag = Utils.findRequiredViewAsType(source, R.id.tv_author_tag, "field 'mAuthorTag'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // uses so that a missing-view error points at each of them.
    View view1 = Utils.findRequiredView(source, R.id.iv_collect, "field 'mCollect' and method 'OnCollect'");
    target.mCollect = Utils.castView(view1, R.id.iv_collect, "field 'mCollect'", ImageView.class);
    collectView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCollect(v);
      }
    });
    // The icon and this label both forward to OnCollect, so tapping either one triggers the same
    // collect action.
    View view2 = Utils.findRequiredView(source, R.id.tv_collect, "field 'mIsCollect' and method 'OnCollect'");
    target.mIsCollect = Utils.castView(view2, R.id.tv_collect, "field 'mIsCollect'", TextView.class);
    isCollectView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCollect(v);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.btn_read, "field 'mRead' and method 'StartRead'");
    target.mRead = Utils.castView(view3, R.id.btn_read, "field 'mRead'", TextView.class);
    readView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.StartRead(v);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewpager'", ViewPager.class);
    target.mSl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mSl'", SlidingTabLayout.class);
    // These two views are bound only for clicks, so they get no field on the activity, just a slot
    // here for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnFinish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_app, "method 'ivShareApp'");
    shareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivShareApp(v);
      }
    });
  }

  public View backView;

  public View shareAppView;

  public View collectView;

  public View isCollectView;

  public View readView;

  @Override
  public void unbind() {
    // Each listener is cleared before its reference is nulled, so a second call would dereference
    // null fields and throw.
    backView.setOnClickListener(null);
    backView = null;
    shareAppView.setOnClickListener(null);
    shareAppView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    isCollectView.setOnClickListener(null);
    isCollectView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}
