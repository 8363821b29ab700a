/*
 * Binds the chapter reader screen's views to a ComicChapterActivity. The constructor looks up each
 * view by resource id inside a given root view, casts it to the type the activity field expects,
 * and writes it onto the activity. Views that react to taps get a debouncing click listener that
 * forwards to a named method on the activity, and each of those views is also kept in a public
 * field of this object. unbind later walks those kept views, detaches their listeners and drops
 * the references. The constructor must finish before unbind is called, because unbind dereferences
 * every kept field without checking it.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.ui.custom.ComicReaderViewpager;
import com.android.zhhr.ui.custom.IndexLayout;
import com.android.zhhr.ui.custom.ReaderMenuLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.android.zhhr.ui.custom.SwitchRelativeLayout;
import com.android.zhhr.ui.custom.ZBubbleSeekBar;
import com.android.zhhr.ui.custom.ZoomRecyclerView;
import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Implements Unbinder so the activity can hold this as a plain handle and release it later. There
 * is no field for the activity here: the activity is reached only through the anonymous listeners,
 * which capture target, so clearing those listeners in unbind also drops those references.
 */
public class ComicChapterActivity_ViewBinding implements Unbinder {
  /**
   * Annotated to run on the main thread because it attaches listeners to live views. source is the
   * tree searched for every id. The activity fields written below must not be private, since this
   * class assigns them directly from the same package. Lookups run top to bottom. If one id is
   * missing or has the wrong type, Utils throws IllegalStateException with the quoted description.
   * Fields assigned before that point stay set, later ones stay unassigned, and no further
   * listeners are attached.
   */
  @UiThread
  public ComicChapterActivity_ViewBinding(final ComicChapterActivity target, View source) {
    // The quoted string is used only in the error message when rl_top is absent or not a
    // RelativeLayout. Renaming the field without updating it leaves a misleading message.
    target.mTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mTop'", RelativeLayout.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", ConstraintLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'menuLayout'", ReaderMenuLayout.class);
    // A single scratch variable is reused for every clickable lookup. Each view is found, cast
    // onto the activity field, saved in this binding's own field, and then given its listener.
    // Reassigning it before the next lookup is fine because the previous view is already saved.
    View view;
    // Split into findRequiredView plus castView, rather than the one-step typed lookup. The
    // untyped View is needed twice: for setOnClickListener and for the field that unbind reads.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'finish'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    // Saved so unbind can detach the listener later. Without this, the listener would stay on the
    // view and keep target reachable through its captured reference.
    backView = view;
    // All DebouncingOnClickListener instances share one enable flag. After one click runs, clicks on
    // any of these views are dropped until the main thread's next posted turn. A double tap, or
    // two buttons pressed together, runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    // Each clickable view follows the same find, cast, save, listen sequence. Adding one needs a
    // matching public field below and a matching pair of lines in unbind. Otherwise its listener
    // is never cleared, or unbind throws on a null field.
    view = Utils.findRequiredView(source, R.id.iv_voice_check, "field 'ivVoiceCheck' and method 'toVoiceCheck'");
    target.ivVoiceCheck = Utils.castView(view, R.id.iv_voice_check, "field 'ivVoiceCheck'", ImageView.class);
    voiceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toVoiceCheck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sys_check, "field 'ivSysCheck' and method 'toSysCheck'");
    target.ivSysCheck = Utils.castView(view, R.id.iv_sys_check, "field 'ivSysCheck'", ImageView.class);
    sysCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSysCheck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scale_check, "field 'ivScaleCheck' and method 'toScaleCheck'");
    target.ivScaleCheck = Utils.castView(view, R.id.iv_scale_check, "field 'ivScaleCheck'", ImageView.class);
    scaleCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toScaleCheck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light_check, "field 'ivLightCheck' and method 'toLightCheck'");
    target.ivLightCheck = Utils.castView(view, R.id.iv_light_check, "field 'ivLightCheck'", ImageView.class);
    lightCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLightCheck(v);
      }
    });
    // Display-only views with no click handler go through findRequiredViewAsType in one step and
    // are never stored in this binding. unbind leaves them untouched on the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.tvLightProgress = Utils.findRequiredViewAsType(source, R.id.tv_light_progress, "field 'tvLightProgress'", TextView.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_sys_info, "field 'tvShowInfo'", TextView.class);
    // This field and the next three are ZBubbleSeekBar, separate from the plain SeekBar bound to
    // seekBar further down. Changing either element's class in the layout makes the cast fail at
    // bind time.
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.sb_seekbar, "field 'mSeekbar'", ZBubbleSeekBar.class);
    target.mLightSeekbar = Utils.findRequiredViewAsType(source, R.id.light_seekbar, "field 'mLightSeekbar'", ZBubbleSeekBar.class);
    target.mDanmuSeedSeekbar = Utils.findRequiredViewAsType(source, R.id.danmu_seed_seekbar, "field 'mDanmuSeedSeekbar'", ZBubbleSeekBar.class);
    target.mDanmuAlphaSeekbar = Utils.findRequiredViewAsType(source, R.id.danmu_alpha_seekbar, "field 'mDanmuAlphaSeekbar'", ZBubbleSeekBar.class);
    target.tv_seed_progress = Utils.findRequiredViewAsType(source, R.id.tv_seed_progress, "field 'tv_seed_progress'", TextView.class);
    target.tv_alpha_progress = Utils.findRequiredViewAsType(source, R.id.tv_alpha_progress, "field 'tv_alpha_progress'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
    target.mRLloading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRLloading'", RelativeLayout.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
    // The error image iv_error doubles as a retry control: its field is mReload and a tap calls
    // reload.
    view = Utils.findRequiredView(source, R.id.iv_error, "field 'mReload' and method 'reload'");
    target.mReload = Utils.castView(view, R.id.iv_error, "field 'mReload'", ImageView.class);
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reload(v);
      }
    });
    target.mLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mLoadingTitle'", TextView.class);
    target.mSwitchModel = Utils.findRequiredViewAsType(source, R.id.rl_switch_model, "field 'mSwitchModel'", SwitchRelativeLayout.class);
    // Ids, fields and handlers do not share names. tv_watch_simple sets mNormal and calls
    // SwitchToRightToLeft, tv_watch_leftright sets mJcomic and calls SwitchToLeftToRight, and
    // tv_watch_updown sets mDown and calls SwitchToUpToDown. Keep the three views paired exactly
    // as listed.
    view = Utils.findRequiredView(source, R.id.tv_watch_simple, "field 'mNormal' and method 'SwitchToRightToLeft'");
    target.mNormal = Utils.castView(view, R.id.tv_watch_simple, "field 'mNormal'", TextView.class);
    normalWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SwitchToRightToLeft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_leftright, "field 'mJcomic' and method 'SwitchToLeftToRight'");
    target.mJcomic = Utils.castView(view, R.id.tv_watch_leftright, "field 'mJcomic'", TextView.class);
    leftRightWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SwitchToLeftToRight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_updown, "field 'mDown' and method 'SwitchToUpToDown'");
    target.mDown = Utils.castView(view, R.id.tv_watch_updown, "field 'mDown'", TextView.class);
    upDownWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.SwitchToUpToDown(v);
      }
    });
    target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.rl_switch_night, "field 'mSwitchNight'", SwitchNightRelativeLayout.class);
    target.mIndex = Utils.findRequiredViewAsType(source, R.id.rl_index, "field 'mIndex'", IndexLayout.class);
    // RefreshLayout is an interface, so the view at refreshLayout must implement it. The cast
    // checks the runtime object, not a concrete widget class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mCollect'", ImageView.class);
    target.mIsCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mIsCollect'", TextView.class);
    target.tvScrollTop = Utils.findRequiredViewAsType(source, R.id.tv_scroll_top, "field 'tvScrollTop'", TextView.class);
    target.tvScrollBottom = Utils.findRequiredViewAsType(source, R.id.tv_scroll_bottom, "field 'tvScrollBottom'", TextView.class);
    target.tvScrollCenter = Utils.findRequiredViewAsType(source, R.id.tv_scroll_center, "field 'tvScrollCenter'", TextView.class);
    // consMenu and consSetting are both containers and tap targets, so each goes through castView
    // to ConstraintLayout and also gets a listener. consSettingDanmu and cons_danmu_parent below
    // are containers without listeners.
    view = Utils.findRequiredView(source, R.id.cons_menu, "field 'consMenu' and method 'toConsMenu'");
    target.consMenu = Utils.castView(view, R.id.cons_menu, "field 'consMenu'", ConstraintLayout.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toConsMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cons_setting, "field 'consSetting' and method 'toConsSetting'");
    target.consSetting = Utils.castView(view, R.id.cons_setting, "field 'consSetting'", ConstraintLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toConsSetting(v);
      }
    });
    target.consSettingDanmu = Utils.findRequiredViewAsType(source, R.id.cons_setting_danmu, "field 'consSettingDanmu'", ConstraintLayout.class);
    target.cons_danmu_parent = Utils.findRequiredViewAsType(source, R.id.cons_danmu_parent, "field 'cons_danmu_parent'", ConstraintLayout.class);
    target.iv_danmu_close = Utils.findRequiredViewAsType(source, R.id.iv_danmu_close, "field 'iv_danmu_close'", ImageView.class);
    target.iv_danmu_three = Utils.findRequiredViewAsType(source, R.id.iv_danmu_three, "field 'iv_danmu_three'", ImageView.class);
    target.iv_danmu_five = Utils.findRequiredViewAsType(source, R.id.iv_danmu_five, "field 'iv_danmu_five'", ImageView.class);
    // tv_add is the only control in the danmu group that is both an activity field and a tap
    // target. The danmu option rows bound near the end are tap targets only.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'addDanmu'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TextView.class);
    addDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addDanmu(v);
      }
    });
    // This is one of two views that call nextComic; the other is iv_next further down. The handler
    // can tell them apart only through its View argument.
    view = Utils.findRequiredView(source, R.id.tv_next_chapter, "field 'tvNextChapter' and method 'nextComic'");
    target.tvNextChapter = Utils.castView(view, R.id.tv_next_chapter, "field 'tvNextChapter'", TextView.class);
    nextChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextComic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danmu_total, "field 'tvDanmuTotal' and method 'clickDanmuTotal'");
    target.tvDanmuTotal = Utils.castView(view, R.id.tv_danmu_total, "field 'tvDanmuTotal'", TextView.class);
    danmuTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDanmuTotal(v);
      }
    });
    target.cons_progress = Utils.findRequiredViewAsType(source, R.id.cons_progress, "field 'cons_progress'", ConstraintLayout.class);
    target.cons_progress_autoplay = Utils.findRequiredViewAsType(source, R.id.cons_progress_autoplay, "field 'cons_progress_autoplay'", ConstraintLayout.class);
    target.ivv_autoplay = Utils.findRequiredViewAsType(source, R.id.ivv_autoplay, "field 'ivv_autoplay'", ImageView.class);
    // rlAutoplay is bound from id iv_autoplay but cast to RelativeLayout. The layout element must
    // therefore be a RelativeLayout or a subclass, whatever its id prefix suggests.
    view = Utils.findRequiredView(source, R.id.iv_autoplay, "field 'rlAutoplay' and method 'autoPlay'");
    target.rlAutoplay = Utils.castView(view, R.id.iv_autoplay, "field 'rlAutoplay'", RelativeLayout.class);
    autoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.autoPlay(v);
      }
    });
    target.tv_autoplay = Utils.findRequiredViewAsType(source, R.id.tv_autoplay, "field 'tv_autoplay'", TextView.class);
    // This is the framework SeekBar, not ZBubbleSeekBar. btnMinus and btnPlus beside it are bound
    // without listeners, so any tap handling for them must be set elsewhere.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_seekbar_autoplay, "field 'seekBar'", SeekBar.class);
    target.btnMinus = Utils.findRequiredViewAsType(source, R.id.iv_pre_autoplay, "field 'btnMinus'", ImageView.class);
    target.btnPlus = Utils.findRequiredViewAsType(source, R.id.iv_next_autoplay, "field 'btnPlus'", ImageView.class);
    // Both the ZoomRecyclerView and the ComicReaderViewpager are required. Each must exist in the
    // layout, or binding stops with an exception even if only one of them is used.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'mRecycleView'", ZoomRecyclerView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_chapters, "field 'mViewpager'", ComicReaderViewpager.class);
    // Binding only stores the DanmakuView; nothing here prepares or starts it.
    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'danmakuView'", DanmakuView.class);
    // From here on, views are bound for clicks only. The description names just the method,
    // nothing is written onto the activity, and this binding's field is the only reference kept.
    // iv_back_color is a second path to finish besides iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
    backColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "method 'preComic'");
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.preComic(v);
      }
    });
    // iv_next reaches the same nextComic handler as tv_next_chapter above.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'nextComic'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextComic(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_index, "method 'toIndex'");
    indexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIndex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'feedback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "method 'toSwitchNight'");
    nightSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSwitchNight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'toSet'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSet(v);
      }
    });
    // ll_collect takes the taps for collecting. mCollect and mIsCollect were bound earlier as
    // plain views without listeners, so updating their look is left to the handler.
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'OnCollect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCollect(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_scroll_top, "method 'viewScrollTop'");
    scrollTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewScrollTop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_scroll_bottom, "method 'viewScrollBottom'");
    scrollBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewScrollBottom(v);
      }
    });
    // view_line_top and the two danmu option rows that follow forward to the activity's danmu
    // handlers. iv_danmu_close, iv_danmu_three and iv_danmu_five were bound earlier without
    // listeners.
    view = Utils.findRequiredView(source, R.id.view_line_top, "method 'clickDanmuSetTop'");
    danmuSetTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDanmuSetTop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danmu_close, "method 'clickDanmuClose'");
    danmuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDanmuClose(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danmu_three, "method 'clickDanmuThree'");
    danmuThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDanmuThree(v);
      }
    });
  }

  /**
   * Each of these fields holds one view whose listener the constructor set. They are non-final so
   * unbind can null them after detaching the listener.
   */
  public View backView;

  public View voiceCheckView;

  public View sysCheckView;

  public View scaleCheckView;

  public View lightCheckView;

  public View reloadView;

  public View normalWatchView;

  public View leftRightWatchView;

  public View upDownWatchView;

  public View menuClickView;

  public View settingClickView;

  public View addDanmuView;

  public View nextChapterView;

  public View danmuTotalView;

  public View autoPlayView;

  public View backColorView;

  public View preView;

  public View nextView;

  public View indexView;

  public View feedbackView;

  public View nightSwitchView;

  public View setView;

  public View collectView;

  public View scrollTopView;

  public View scrollBottomView;

  public View danmuSetTopView;

  public View danmuCloseView;

  public View danmuThreeView;

  /**
   * Detaches each listener the constructor set and nulls its field, in constructor order. It does
   * not clear any field on the activity, so views such as mTop stay referenced there. Call it
   * once, after a completed constructor: a second call finds backView already null and throws
   * NullPointerException on the first line.
   */
  @Override
  public void unbind() {
    // Replacing the listener with null drops the anonymous listener, and with it the captured
    // target reference held through this view.
    backView.setOnClickListener(null);
    backView = null;
    voiceCheckView.setOnClickListener(null);
    voiceCheckView = null;
    sysCheckView.setOnClickListener(null);
    sysCheckView = null;
    scaleCheckView.setOnClickListener(null);
    scaleCheckView = null;
    lightCheckView.setOnClickListener(null);
    lightCheckView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
    normalWatchView.setOnClickListener(null);
    normalWatchView = null;
    leftRightWatchView.setOnClickListener(null);
    leftRightWatchView = null;
    upDownWatchView.setOnClickListener(null);
    upDownWatchView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    addDanmuView.setOnClickListener(null);
    addDanmuView = null;
    nextChapterView.setOnClickListener(null);
    nextChapterView = null;
    danmuTotalView.setOnClickListener(null);
    danmuTotalView = null;
    autoPlayView.setOnClickListener(null);
    autoPlayView = null;
    backColorView.setOnClickListener(null);
    backColorView = null;
    preView.setOnClickListener(null);
    preView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    indexView.setOnClickListener(null);
    indexView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    nightSwitchView.setOnClickListener(null);
    nightSwitchView = null;
    setView.setOnClickListener(null);
    setView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
    scrollBottomView.setOnClickListener(null);
    scrollBottomView = null;
    danmuSetTopView.setOnClickListener(null);
    danmuSetTopView = null;
    danmuCloseView.setOnClickListener(null);
    danmuCloseView = null;
    // After this last pair this object references no views. Keeping it afterwards holds nothing
    // alive through it.
    danmuThreeView.setOnClickListener(null);
    danmuThreeView = null;
  }
}
