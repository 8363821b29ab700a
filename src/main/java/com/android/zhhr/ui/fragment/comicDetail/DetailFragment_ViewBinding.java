/*
 * Binds views from an inflated comic detail layout onto a DetailFragment's fields, and wires three
 * of those views to fragment click methods. The constructor looks up each id in the source view
 * and assigns the result to the target field. For each clickable view it also keeps a reference in
 * one of the public view fields, so that unbind can later detach the listeners. unbind only clears
 * those three listeners and references; the fields assigned on the target are left as they are.
 */
package com.android.zhhr.ui.fragment.comicDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.utils.CircleImageView;
import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DetailFragment_ViewBinding implements Unbinder {
  @UiThread
  public DetailFragment_ViewBinding(DetailFragment target, View source) {
    // Each lookup in this constructor uses ButterKnife's required-view helpers. If the id is
    // absent from the source layout, or the view is not of the requested class, they fail at bind
    // time, and the quoted description names the field involved.
    target.mDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mDescribe'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    // muluBg is bound as a plain View with no cast, so any view type under cons_mulu is accepted.
    target.muluBg = Utils.findRequiredView(source, R.id.cons_mulu, "field 'muluBg'");
    View view;
    // The same view is looked up once and then used twice: it is cast into the ImageView field,
    // and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.ll_information, "field 'll_information' and method 'clickToDongmanAd'");
    target.ll_information = Utils.castView(view, R.id.ll_information, "field 'll_information'", ImageView.class);
    // Keeping the view here is what lets unbind remove the listener installed just below.
    viewInformation = view;
    // The debouncing listener from ButterKnife drops repeat clicks that arrive before the first
    // one has been handled, so clickToDongmanAd does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToDongmanAd();
      }
    });
    target.cons_1 = Utils.findRequiredViewAsType(source, R.id.cons_1, "field 'cons_1'", ConstraintLayout.class);
    target.cons_2 = Utils.findRequiredViewAsType(source, R.id.cons_2, "field 'cons_2'", ConstraintLayout.class);
    target.ll_no_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_no_pinglun, "field 'll_no_pinglun'", LinearLayout.class);
    // tv_see_more and tv_go_to_pinglun both end in clickToDetail, so either text opens the same
    // detail action.
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tv_see_more' and method 'clickToDetail'");
    target.tv_see_more = Utils.castView(view, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    viewSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_pinglun, "field 'tv_go_to_pinglun' and method 'clickToDetail'");
    target.tv_go_to_pinglun = Utils.castView(view, R.id.tv_go_to_pinglun, "field 'tv_go_to_pinglun'", TextView.class);
    viewGoToPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToDetail();
      }
    });
    target.tv_pinglun_title = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_title, "field 'tv_pinglun_title'", TextView.class);
    // The two comment rows are bound as numbered pairs of views. Suffix 1 belongs to the first
    // comment and suffix 2 to the second, each with an avatar, name, content, like count and like
    // icon.
    target.iv_user1 = Utils.findRequiredViewAsType(source, R.id.iv_user1, "field 'iv_user1'", CircleImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_content1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tv_content1'", TextView.class);
    target.tv_zan1 = Utils.findRequiredViewAsType(source, R.id.tv_zan1, "field 'tv_zan1'", TextView.class);
    target.iv_zan1 = Utils.findRequiredViewAsType(source, R.id.iv_zan1, "field 'iv_zan1'", ImageView.class);
    target.iv_user2 = Utils.findRequiredViewAsType(source, R.id.iv_user2, "field 'iv_user2'", CircleImageView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_zan2 = Utils.findRequiredViewAsType(source, R.id.tv_zan2, "field 'tv_zan2'", TextView.class);
    target.iv_zan2 = Utils.findRequiredViewAsType(source, R.id.iv_zan2, "field 'iv_zan2'", ImageView.class);
    target.mFlowTopLayout = Utils.findRequiredViewAsType(source, R.id.id_top_flowlayout, "field 'mFlowTopLayout'", TagFlowLayout.class);
    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rv_tuijian'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_read_zhishu = Utils.findRequiredViewAsType(source, R.id.tv_read_zhishu, "field 'tv_read_zhishu'", TextView.class);
    target.tv_renqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tv_renqi'", TextView.class);
    target.tv_update_num = Utils.findRequiredViewAsType(source, R.id.tv_update_num, "field 'tv_update_num'", TextView.class);
    // The field mRcHistory receives the view with id rv_comment.
    target.mRcHistory = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRcHistory'", RecyclerView.class);
  }

  /**
   * This can safely run more than once: each reference is null-checked and then set to null after
   * its listener is removed, so a second call does nothing.
   */
  @Override
  public void unbind() {
    if (viewInformation != null) {
            viewInformation.setOnClickListener(null);
            viewInformation = null;
        }

    if (viewSeeMore != null) {
            viewSeeMore.setOnClickListener(null);
            viewSeeMore = null;
        }

    if (viewGoToPinglun != null) {
            viewGoToPinglun.setOnClickListener(null);
            viewGoToPinglun = null;
        }
  }

  /**
   * This field, like the two below it, is set only for a view that has a click binding, and it
   * stays non-null until unbind.
   */
  public View viewInformation;

  public View viewSeeMore;

  public View viewGoToPinglun;
}
