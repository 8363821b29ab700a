/*
 * Copies the home layout's views into the home fragment's fields and routes clicks on three of
 * them (the error image, the notice bar and the more-ranking link) to fragment methods. The
 * constructor finds each view by id under the given root; ButterKnife's required lookups throw if
 * a view is missing or has the wrong type. It keeps the three clickable views in fields so that
 * unbind can detach their listeners. unbind depends on the constructor having run, and it can run
 * only once, because it nulls the same fields it dereferences.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * These fields hold the three views that have click listeners, so unbind can clear those
   * listeners later; unbind sets them to null.
   */
  public View reloadView;
  public View noticeView;
  public View rankMoreView;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment fragment, View view) {

    fragment.mRecycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    fragment.mRcHistory = Utils.findRequiredViewAsType(view, R.id.rc_history, "field 'mRcHistory'", RecyclerView.class);
    fragment.mScrollView = Utils.findRequiredViewAsType(view, R.id.sv_comic, "field 'mScrollView'", NestedScrollView.class);
    fragment.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    fragment.mErrorView = Utils.findRequiredViewAsType(view, R.id.rl_error_view, "field 'mErrorView'", RelativeLayout.class);
    
    // The lookup and the cast are separate steps so that one view object serves both as the typed
    // field and as the listener target; the description string is what ButterKnife puts in its
    // error message when the id is absent.
    View ReloadView = Utils.findRequiredView(view, R.id.iv_error, "field 'mReload' and method 'ReloadData'");
    fragment.mReload = Utils.castView(ReloadView, R.id.iv_error, "field 'mReload'", ImageView.class);
    reloadView = ReloadView;
    // The debouncing listener is ButterKnife's guard against repeated taps, so a quick double tap
    // on the error image does not trigger two reloads.
    ReloadView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        fragment.ReloadData(p0);
      }
    });
    
    fragment.ivtopbg = Utils.findRequiredViewAsType(view, R.id.iv_top_bg, "field 'ivtopbg'", ImageView.class);
    fragment.mBanner = Utils.findRequiredViewAsType(view, R.id.B_banner, "field 'mBanner'", Banner.class);
    fragment.tvMarquee = Utils.findRequiredViewAsType(view, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    fragment.tvBottomTips = Utils.findRequiredViewAsType(view, R.id.tv_bottom_tips, "field 'tvBottomTips'", TextView.class);
    
    // The local variable has the same name as the field, so the field must be written through
    // this, as the next lines do.
    View noticeView = Utils.findRequiredView(view, R.id.cons_notice, "field 'consNotice' and method 'ToShowNotice'");
    fragment.consNotice = Utils.castView(noticeView, R.id.cons_notice, "field 'consNotice'", ConstraintLayout.class);
    this.noticeView = noticeView;
    noticeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        fragment.ToShowNotice(p0);
      }
    });
    
    fragment.cons_rank = Utils.findRequiredViewAsType(view, R.id.cons_rank, "field 'cons_rank'", ConstraintLayout.class);
    fragment.iv_image = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    fragment.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    fragment.tv_title_desc = Utils.findRequiredViewAsType(view, R.id.tv_title_desc, "field 'tv_title_desc'", TextView.class);
    fragment.tv_desc1 = Utils.findRequiredViewAsType(view, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    fragment.tv_desc2 = Utils.findRequiredViewAsType(view, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    
    // This view is not stored in any fragment field; only its click is bound, and rankMoreView
    // keeps the reference needed by unbind.
    View v= Utils.findRequiredView(view, R.id.tv_more_rank, "method 'tvMoreRank'");
    rankMoreView = v;
    v.setOnClickListener(new DebouncingOnClickListener()
    {
        @Override
        public void doClick(View p0)
        {
          fragment.tvMoreRank(p0);
        }
      });
  }

  @Override
  public void unbind() {
    // Listeners are cleared before the references are dropped, so the views no longer point back
    // into the fragment; a second call would fail on the nulled fields.
    reloadView.setOnClickListener(null);
    reloadView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    rankMoreView.setOnClickListener(null);
    rankMoreView = null;
  }
}
