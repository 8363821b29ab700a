/*
 * Reader screen: ReaderPresenter opens a comic, and fillData receives one chapter's pages. The
 * pages show either in a vertical ZoomRecyclerView (mode 2) or in a ViewPager that wraps the same
 * ChapterRecycleAdapter. The fields page, chapter and mode track where the reader is. goPage moves
 * the views; onPage updates the seek bar, counter, system info and danmu; savePosition hands the
 * page's pId and pixel offset to the presenter. Running past either end of a chapter steps to the
 * neighbouring chapter. Settings live in PrefsStore, while night mode is read from Hawk.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicChaptersBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.LoginBean;
import com.android.zhhr.data.entity.ReadDetailBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ChapterRecycleAdapter;
import com.android.zhhr.ui.adapter.ReaderPagerAdapter;
import com.android.zhhr.ui.custom.ComicReaderViewpager;
import com.android.zhhr.ui.custom.IndexLayout;
import com.android.zhhr.ui.custom.ReaderMenuLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.android.zhhr.ui.custom.SwitchRelativeLayout;
import com.android.zhhr.ui.custom.ZBubbleSeekBar;
import com.android.zhhr.ui.custom.ZoomRecyclerView;
import com.android.zhhr.wight.biliDanmuku.DanmakuGlobal;
import com.orhanobut.hawk.Hawk;
import com.qml.water.aoeig.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.presenter.ReaderPresenter;
import app.util.PrefsStore;
import app.view.ComicDetailView;
import master.flame.danmaku.ui.widget.DanmakuView;
import model.DanmakuItem;

/**
 * The reader. Extras (Navigator.startComicChapter*): "comic_chapter" chapter position, "comic" a
 * ComicDetailBean.ComicBean or a stored Comic, "comic_chapter_id", "comic_chapter_name", and
 * "comic_is_change_comic_zj" (a chapter change: the saved position is not restored). Read modes:
 * 0 right to left and 1 left to right (one page a screen), 2 top to bottom (default).
 */
public class ComicChapterActivity extends BaseActivity<ReaderPresenter> implements ComicDetailView<List<ComicChaptersBean>> {
    public RelativeLayout mTop;
    public ConstraintLayout mBottom;
    public ReaderMenuLayout menuLayout;
    public ImageView mBack, ivVoiceCheck, ivSysCheck, ivScaleCheck, ivLightCheck;
    public TextView mTitle, tvLightProgress, tvShowInfo;
    public ZBubbleSeekBar mSeekbar, mLightSeekbar, mDanmuSeedSeekbar, mDanmuAlphaSeekbar;
    public TextView tv_seed_progress, tv_alpha_progress;
    public ImageView mLoading;
    public RelativeLayout mRLloading;
    public TextView mLoadingText;
    public ImageView mReload;
    public TextView mLoadingTitle;
    public SwitchRelativeLayout mSwitchModel;
    public TextView mNormal, mJcomic, mDown;
    public SwitchNightRelativeLayout mSwitchNight;
    public IndexLayout mIndex;
    public RefreshLayout mRefreshLayout;
    public ImageView mCollect;
    public TextView mIsCollect;
    public TextView tvScrollTop, tvScrollBottom, tvScrollCenter;
    public ConstraintLayout consMenu, consSetting, consSettingDanmu, cons_danmu_parent;
    public ImageView iv_danmu_close, iv_danmu_three, iv_danmu_five;
    public TextView tv_add, tvNextChapter, tvDanmuTotal;
    public ConstraintLayout cons_progress, cons_progress_autoplay;
    public ImageView ivv_autoplay;
    public RelativeLayout rlAutoplay;
    public TextView tv_autoplay;
    public SeekBar seekBar;
    public ImageView btnMinus, btnPlus;
    public ZoomRecyclerView mRecycleView;
    public ComicReaderViewpager mViewpager;
    public DanmakuView danmakuView;

    private ChapterRecycleAdapter mAdapter;
    private ReaderPagerAdapter mPagerAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Pages of the current chapter only; fillData replaces the whole list.
     */
    private List<ComicChaptersBean> pages = new ArrayList<>();
    /**
     * page indexes into pages; chapter is the zero-based position in the presenter's chapter list;
     * mode is the read mode 0, 1 or 2.
     */
    private int page, chapter, mode;
    /**
     * restore is true unless the intent marks a chapter change, and fillData clears it after its
     * first use. danmuOn starts true each time and is not saved.
     */
    private boolean collected, autoPlaying, danmuOn = true, restore;
    /**
     * elapsedRealtime at the last onResume; onPause subtracts it to get the time read.
     */
    private long resumedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayout() {
        return R.layout.activity_comic_chapter;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new ReaderPresenter(this, this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        chapter = intent.getIntExtra("comic_chapter", 0);
        restore = !intent.getBooleanExtra("comic_is_change_comic_zj", false);
        Serializable extra = intent.getSerializableExtra("comic");
        ComicDetailBean.ComicBean comic;
        // A stored Comic becomes a ComicBean that carries only the id, as a string, and the name.
        if (extra instanceof Comic) {
            comic = new ComicDetailBean.ComicBean();
            comic.setId(String.valueOf(((Comic) extra).getId()));
            comic.setName(((Comic) extra).getTitle());
        } else {
            comic = (ComicDetailBean.ComicBean) extra;
        }
        mLoadingTitle.setText(intent.getStringExtra("comic_chapter_name"));

        mAdapter = new ChapterRecycleAdapter(this, R.layout.item_chapter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setAdapter(mAdapter);
        mPagerAdapter = new ReaderPagerAdapter(mAdapter);
        mViewpager.setAdapter(mPagerAdapter);
        // One zone listener serves both views, so taps act the same in every read mode.
        ZoomRecyclerView.OnTouchZoneListener zones = (x, y) -> mPresenter.onTouchZone(x, y);
        mRecycleView.touchZoneListener = zones;
        mViewpager.touchZoneListener = zones;
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                // Once scrolling settles, the first visible item becomes the current page and its
                // position is saved.
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    onPage(mLayoutManager.findFirstVisibleItemPosition());
                    savePosition();
                }
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // toItem is used in both directions: goPage turns a page into a pager item with
                // it, and here a pager item is turned back into a page.
                onPage(mPagerAdapter.toItem(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) savePosition();
            }
        });
        // Pulling down loads the previous chapter and pulling up the next one.
        mRefreshLayout.setOnRefreshListener(r -> preComic(null));
        mRefreshLayout.setOnLoadMoreListener(r -> nextComic(null));
        menuLayout.setOnClickListener(v -> showMenu());
        mIndex.setListener((v, p) -> {
            // A jump opens the chosen chapter by its id (loadChapter alone only steps to a neighbour).
            mPresenter.openComic(mPresenter.getComicBeanValue(), Integer.parseInt(mPresenter.getChapterListValue().get(p).getId()), p);
            loadChapter(p);
        });

        mSeekbar.shownOffset = 1;
        // onPage also calls setProgress, which fires this listener with fromUser false; without
        // the check every page change would call goPage again.
        onSeek(mSeekbar, (p, user) -> {
            if (user) goPage(p);
        });
        mLightSeekbar.setMax(100);
        mLightSeekbar.setProgress(PrefsStore.getLightProgress());
        // Progress 0 to 100 is stored as is; applyLight turns it into window brightness.
        onSeek(mLightSeekbar, (p, user) -> {
            PrefsStore.setLightProgress(p);
            applyLight();
        });
        mDanmuSeedSeekbar.setMax(30);
        mDanmuSeedSeekbar.setProgress(Math.round(PrefsStore.getDanmuSpeed() * 10));
        // The bar holds tenths of the speed: a stored 1.2 shows as 12, the maximum 30 means 3.0,
        // and 0 is raised to 1, giving 0.1.
        onSeek(mDanmuSeedSeekbar, (p, user) -> {
            PrefsStore.setDanmuSpeed(Math.max(1, p) / 10f);
            applyDanmu();
        });
        mDanmuAlphaSeekbar.setMax(100);
        mDanmuAlphaSeekbar.setProgress(Math.round(PrefsStore.getDanmuAlpha() * 100));
        // The alpha is stored from 0 to 1 and shown as a percentage, with a floor of 10 (0.1).
        onSeek(mDanmuAlphaSeekbar, (p, user) -> {
            PrefsStore.setDanmuAlpha(Math.max(10, p) / 100f);
            applyDanmu();
        });
        seekBar.setMax(10);
        seekBar.setProgress(PrefsStore.getAutoPlaySpeed());
        // The lambda ignores fromUser, so the minus and plus buttons save too. SeekBar keeps
        // progress within 0 to 10, and 0 is stored as 1.
        onSeek(seekBar, (p, user) -> PrefsStore.setAutoPlaySpeed(Math.max(1, p)));
        btnMinus.setOnClickListener(v -> seekBar.setProgress(seekBar.getProgress() - 1));
        btnPlus.setOnClickListener(v -> seekBar.setProgress(seekBar.getProgress() + 1));
        iv_danmu_five.setOnClickListener(this::clickDanmuFive);

        check(ivVoiceCheck, PrefsStore.isVoiceDown());
        // The assignment sets the recycler's zoom flag and passes the same value to check.
        check(ivScaleCheck, mRecycleView.onlyCenterScale = PrefsStore.isOnlyCenterScale());
        check(ivSysCheck, PrefsStore.isShowSysInfo());
        applyLight();
        applyDanmu();
        // The menu starts hidden, then the stored read mode and night skin are applied.
        setMenu(false);
        SwitchModel(mPresenter.getReadMode());
        SwitchSkin();

        mPresenter.openComic(comic, intent.getIntExtra("comic_chapter_id", 0), chapter);
        // Pages are requested only when a comic with an id arrived; openComic runs either way.
        if (comic != null && comic.getId() != null) loadChapter(chapter);
    }

    private interface SeekAction {
        void onSeek(int progress, boolean fromUser);
    }

    /**
     * Routes progress changes to a SeekAction and ignores the start and end of touch tracking.
     */
    private static void onSeek(SeekBar bar, SeekAction action) {
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                action.onSeek(progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Shows a toggle as on or off through both its selected state and its icon.
     */
    private static void check(ImageView v, boolean on) {
        v.setSelected(on);
        v.setImageResource(on ? R.mipmap.item_selected : R.mipmap.item_select);
    }

    /**
     * The overlay shown here is hidden by getDataFinish or turned into a reload prompt by
     * showErrorView. The title changes only when position falls inside the chapter list.
     */
    private void loadChapter(int position) {
        mRLloading.setVisibility(View.VISIBLE);
        mReload.setVisibility(View.GONE);
        mLoadingText.setText("加载中");
        List<ChapterListBean.ListBean> list = mPresenter.getChapterListValue();
        if (position >= 0 && position < list.size()) mLoadingTitle.setText(list.get(position).getName());
        mPresenter.loadChapter(position, 1);
    }

    // ---------------------------------------------------------------- pages

    private boolean vertical() {
        return mode == 2;
    }

    /**
     * Out-of-range pages are ignored, so viewScrollBottom on an empty list (index -1) does
     * nothing. The vertical list puts the page's top at the top of the view; the pager jumps
     * without animation.
     */
    private void goPage(int p) {
        if (p < 0 || p >= pages.size()) return;
        if (vertical()) mLayoutManager.scrollToPositionWithOffset(p, 0);
        else mViewpager.setCurrentItem(mPagerAdapter.toItem(p), false);
        onPage(p);
    }

    /** Shows which page is being read: seek bar, page count, system info and the page's danmu. */
    private void onPage(int p) {
        // The counter is one-based: p = 0 in a 20-page chapter shows 1/20.
        if (p < 0 || p >= pages.size()) return;
        page = p;
        mSeekbar.setProgress(p);
        tvScrollCenter.setText((p + 1) + "/" + pages.size());
        showSysInfo();
        showDanmu();
    }

    /**
     * In vertical mode the saved offset is the page view's top in pixels, negative when it is
     * partly scrolled off. Paged modes, or a view not laid out, save 0. fillSmoothIndex applies
     * the offset again.
     */
    private void savePosition() {
        if (pages.isEmpty()) return;
        View v = vertical() ? mLayoutManager.findViewByPosition(page) : null;
        mPresenter.saveTopOffset(pages.get(page).getpId(), v == null ? 0 : v.getTop());
    }

    @Override
    public void fillData(List<ComicChaptersBean> rows) {
        pages = rows;
        // getComicNowIndex is one-based, so an index of 3 makes chapter 2; an empty list keeps the
        // previous chapter.
        if (!rows.isEmpty()) chapter = rows.get(0).getComicNowIndex() - 1;
        mAdapter.clearList();
        mAdapter.setDatas(rows);
        mPagerAdapter.notifyDataSetChanged();
        // The seek bar runs from 0 to the last page index, and 0 when there are no pages.
        mSeekbar.setMax(Math.max(0, rows.size() - 1));
        goPage(0);
        // The saved position is asked for only on the first fill, so chapters opened later start
        // at page 0.
        if (restore) mPresenter.loadReadPosition();
        restore = false;
    }

    /**
     * Looks up the page with the saved pId. goPage scrolls with offset 0, so vertical mode scrolls
     * again with the saved offset. An unknown pId leaves the view where it is.
     */
    @Override
    public void fillSmoothIndex(long pageId, int topOffset) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getpId() == pageId) {
                goPage(i);
                if (vertical()) mLayoutManager.scrollToPositionWithOffset(i, topOffset);
                return;
            }
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
        mLoadingTitle.setText(title);
    }

    @Override
    public void getDataFinish() {
        // Hides the loading overlay and ends both pull animations, whichever one was running.
        mRLloading.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // When a chapter is already showing, the error is only a toast; otherwise the overlay
        // stays up with its reload button and the message.
        if (!pages.isEmpty()) {
            showToast(msg);
            return;
        }
        mRLloading.setVisibility(View.VISIBLE);
        mReload.setVisibility(View.VISIBLE);
        mLoadingText.setText(msg);
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void nextPage() {
        // Past the last page, reading moves on to the next chapter; prePage does the same
        // backwards.
        if (page + 1 < pages.size()) goPage(page + 1);
        else nextComic(null);
    }

    @Override
    public void prePage() {
        if (page > 0) goPage(page - 1);
        else preComic(null);
    }

    @Override
    public void scrollUpDown(int distance) {
        // In vertical mode the distance is in pixels; in paged modes only its sign matters.
        if (vertical()) mRecycleView.smoothScrollBy(0, distance);
        else if (distance > 0) nextPage();
        else prePage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys page only when the setting is on: down scrolls 1200 forward and up 1200
        // back. Returning true keeps the volume from changing.
        if (PrefsStore.isVoiceDown() && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            scrollUpDown(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ? 1200 : -1200);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finish(View view) {
        finish();
    }

    public void reload(View view) {
        loadChapter(chapter);
    }

    public void preComic(View view) {
        // At the first chapter the pull spinner is stopped and a toast shown instead of loading.
        if (chapter <= 0) {
            getDataFinish();
            showToast("已经是第一话了");
        } else {
            loadChapter(chapter - 1);
        }
    }

    public void nextComic(View view) {
        int count = mPresenter.getChapterListValue().size();
        // With 10 chapters, chapter 9 is the last. An empty list (count 0) still tries chapter +
        // 1.
        if (count > 0 && chapter + 1 >= count) {
            getDataFinish();
            showToast("已经是最后一话了");
        } else {
            loadChapter(chapter + 1);
        }
    }

    public void viewScrollTop(View view) {
        goPage(0);
    }

    public void viewScrollBottom(View view) {
        goPage(pages.size() - 1);
    }

    // ---------------------------------------------------------------- menu, panels, index

    @Override
    public void showMenu() {
        setMenu(!menuLayout.isShowing());
    }

    /**
     * Hiding the menu also closes any open panel.
     */
    private void setMenu(boolean show) {
        menuLayout.show(show);
        mTop.setVisibility(show ? View.VISIBLE : View.GONE);
        mBottom.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) showPanel(null);
    }

    /** Shows one of the menu's panels (settings, danmu settings) and hides the others; null hides all. */
    private void showPanel(View panel) {
        // Only the panel passed in stays visible, so null hides consMenu too.
        for (View v : new View[]{consMenu, consSetting, consSettingDanmu}) {
            v.setVisibility(v == panel ? View.VISIBLE : View.GONE);
        }
    }

    public void toConsMenu(View view) {
        showPanel(null);
        setMenu(true);
    }

    public void toConsSetting(View view) {
        showPanel(consSetting);
    }

    public void toSet(View view) {
        showPanel(consSetting);
    }

    public void toIndex(View view) {
        // Closes the menu and opens the chapter index at the current chapter.
        setMenu(false);
        mIndex.show(chapter);
    }

    @Override
    public void fillChapterListInfo(List<ChapterListBean.ListBean> list) {
        mIndex.setData(list);
    }

    // ---------------------------------------------------------------- reading direction, night

    public void SwitchToRightToLeft(View view) {
        switchTo(0);
    }

    public void SwitchToLeftToRight(View view) {
        switchTo(1);
    }

    public void SwitchToUpToDown(View view) {
        switchTo(2);
    }

    private void switchTo(int readMode) {
        // The mode is stored in preferences and handed to the presenter.
        PrefsStore.setReadType(readMode);
        mPresenter.setReadMode(readMode);
        mPresenter.switchMode(readMode);
    }

    @Override
    public void SwitchModel(int type) {
        mode = type;
        // Mode 0 selects mNormal, 1 mJcomic and 2 mDown.
        mSwitchModel.select(type == 0 ? mNormal : type == 1 ? mJcomic : mDown, mNormal, mJcomic, mDown);
        // Mode 2 shows the refresh layout that holds the vertical list; the other modes show the
        // pager.
        mRefreshLayout.getLayout().setVisibility(vertical() ? View.VISIBLE : View.GONE);
        mViewpager.setVisibility(vertical() ? View.GONE : View.VISIBLE);
        // Mode 0 reverses the pager order for right-to-left reading; goPage(page) then keeps the
        // same page open across the switch.
        mPagerAdapter.reversed = type == 0;
        mPagerAdapter.notifyDataSetChanged();
        goPage(page);
    }

    private static boolean isNight() {
        // Night mode is the Hawk key "model", false when unset.
        return Hawk.get("model", false);
    }

    public void toSwitchNight(View view) {
        mPresenter.toggleNightMode(isNight());
    }

    @Override
    public void setSwitchNightVisible(int type, boolean isNight) {
        // type is a visibility constant used as is; isNight is not read here.
        mSwitchNight.setVisibility(type);
    }

    @Override
    public void SwitchSkin() {
        boolean night = isNight();
        mSwitchNight.setVisibility(night ? View.VISIBLE : View.GONE);
        View light = findViewById(R.id.iv_light);
        light.setSelected(night);
        if (light instanceof TextView) ((TextView) light).setText(night ? "日间" : "夜间");
    }

    // ---------------------------------------------------------------- display settings

    private void applyLight() {
        boolean system = PrefsStore.isLightBySystem();
        int progress = PrefsStore.getLightProgress();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE leaves the system brightness in charge. Otherwise progress /
        // 100 applies with a floor of 1: 50 gives 0.5, and 0 gives 0.01.
        lp.screenBrightness = system ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : Math.max(1, progress) / 100f;
        getWindow().setAttributes(lp);
        check(ivLightCheck, system);
        tvLightProgress.setText(progress + "%");
    }

    public void toLightCheck(View view) {
        PrefsStore.setLightBySystem(!PrefsStore.isLightBySystem());
        applyLight();
    }

    public void toVoiceCheck(View view) {
        PrefsStore.setVoiceDown(!PrefsStore.isVoiceDown());
        check(ivVoiceCheck, PrefsStore.isVoiceDown());
    }

    public void toSysCheck(View view) {
        PrefsStore.setShowSysInfo(!PrefsStore.isShowSysInfo());
        check(ivSysCheck, PrefsStore.isShowSysInfo());
        showSysInfo();
    }

    public void toScaleCheck(View view) {
        PrefsStore.setOnlyCenterScale(!PrefsStore.isOnlyCenterScale());
        check(ivScaleCheck, mRecycleView.onlyCenterScale = PrefsStore.isOnlyCenterScale());
    }

    private void showSysInfo() {
        boolean show = PrefsStore.isShowSysInfo();
        tvShowInfo.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) return;
        // Time, battery and page are computed only when this runs (on each page change or toggle),
        // not on a timer.
        int battery = ((BatteryManager) getSystemService(BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        tvShowInfo.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()) + "  电量" + battery + "%  "
                + (pages.isEmpty() ? "" : (page + 1) + "/" + pages.size()));
    }

    /**
     * Paged modes turn one page every 11 - speed seconds: speed 1 waits 10 s and speed 10 waits 1
     * s. Vertical mode scrolls speed pixels every 16 ms and turns autoplay off at the bottom. A
     * paged turn past the last page loads the next chapter.
     */
    private final Runnable autoTick = new Runnable() {
        @Override
        public void run() {
            if (!autoPlaying) return;
            int speed = PrefsStore.getAutoPlaySpeed();
            if (!vertical()) {
                nextPage();
                handler.postDelayed(this, 1000L * (11 - speed));
            } else if (mRecycleView.canScrollVertically(1)) {
                mRecycleView.scrollBy(0, speed);
                handler.postDelayed(this, 16);
            } else {
                autoPlay(null);
            }
        }
    };

    public void autoPlay(View view) {
        autoPlaying = !autoPlaying;
        ivv_autoplay.setSelected(autoPlaying);
        tv_autoplay.setText(autoPlaying ? "停止" : "自动");
        cons_progress.setVisibility(autoPlaying ? View.GONE : View.VISIBLE);
        cons_progress_autoplay.setVisibility(autoPlaying ? View.VISIBLE : View.GONE);
        // Removing pending ticks first keeps a single tick chain running, even after quick
        // repeated taps.
        handler.removeCallbacks(autoTick);
        if (autoPlaying) handler.postDelayed(autoTick, 16);
    }

    // ---------------------------------------------------------------- collect, feedback

    @Override
    public void fillDetailData(ComicDetailBean detailData) {
        // Detail data sets the collected state without a toast, since no LoginBean is passed.
        if (detailData.getComic() != null) fillisCollect(null, detailData.getComic().getIsCollected());
    }

    public void OnCollect(View view) {
        // The collected flag last set by fillisCollect decides whether this removes or adds.
        if (collected) mPresenter.removeCollection();
        else mPresenter.addCollection();
    }

    @Override
    public void fillisCollect(LoginBean collect, boolean flag) {
        collected = flag;
        mCollect.setSelected(flag);
        mCollect.setImageResource(flag ? R.mipmap.icon_shudan_collect_s : R.mipmap.icon_shudan_collect_n);
        mIsCollect.setText(flag ? "已收藏" : "收藏");
        // A toast appears only when the server result carries a message.
        if (collect != null && collect.getMsg() != null) showToast(collect.getMsg());
    }

    /** A dialog with one text field; send gets the trimmed text when it is not empty. */
    private void askText(String title, String hint, TextAction send) {
        EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint(hint);
        new AlertDialog.Builder(this).setTitle(title).setView(input).setNegativeButton("取消", null)
                .setPositiveButton("发送", (d, w) -> {
                    String text = input.getText().toString().trim();
                    // Text that is empty after trimming is dropped without calling send.
                    if (!text.isEmpty()) send.onText(text);
                }).show();
    }

    private interface TextAction {
        void onText(String text);
    }

    public void feedback(View view) {
        askText("章节报错", "请描述问题", text -> mPresenter.submitFeedback(text));
    }

    @Override
    public void fillFeedBackInfo(AdRewardsBean adBean) {
        showToast(adBean.getMsg());
    }

    // ---------------------------------------------------------------- danmu

    private void showDanmu() {
        // Releasing and preparing again for every page shows only the current page's danmu; a page
        // with no list counts 0.
        danmakuView.release();
        ComicChaptersBean bean = pages.isEmpty() ? null : pages.get(page);
        List<ReadDetailBean.DataBean.PiclistBean.DanmuList> list = bean == null || bean.getDanmuList() == null ? new ArrayList<>() : bean.getDanmuList();
        tvDanmuTotal.setText(list.size() + "条弹幕");
        danmakuView.prepare(DanmakuGlobal.buildDanmakuContext(this));
        danmakuView.start();
        for (ReadDetailBean.DataBean.PiclistBean.DanmuList d : list) danmakuView.addDanmaku(new DanmakuItem(d.getText()));
    }

    private void applyDanmu() {
        int lines = PrefsStore.getDanmuNum();
        // The three buttons act as a radio group: close is on when danmu is off, and three or five
        // only when danmu is on and the stored line count matches.
        check(iv_danmu_close, !danmuOn);
        check(iv_danmu_three, danmuOn && lines == 3);
        check(iv_danmu_five, danmuOn && lines == 5);
        danmakuView.setVisibility(danmuOn ? View.VISIBLE : View.GONE);
        tv_seed_progress.setText(String.valueOf(PrefsStore.getDanmuSpeed()));
        tv_alpha_progress.setText(Math.round(PrefsStore.getDanmuAlpha() * 100) + "%");
        showDanmu();
    }

    public void clickDanmuClose(View view) {
        danmuOn = false;
        applyDanmu();
    }

    public void clickDanmuThree(View view) {
        danmuOn = true;
        PrefsStore.setDanmuNum(3);
        applyDanmu();
    }

    public void clickDanmuFive(View view) {
        danmuOn = true;
        PrefsStore.setDanmuNum(5);
        applyDanmu();
    }

    public void clickDanmuTotal(View view) {
        showPanel(consSettingDanmu);
    }

    public void clickDanmuSetTop(View view) {
        showPanel(null);
    }

    public void addDanmu(View view) {
        if (pages.isEmpty()) return;
        ComicChaptersBean bean = pages.get(page);
        // bean is captured when the dialog opens, so the ids sent are those of the page shown at
        // that moment.
        askText("发弹幕", "说点什么", text -> mPresenter.sendDanmu(bean.getmId(), bean.getzId(), String.valueOf(bean.getpId()), text));
    }

    @Override
    public void fillDanmuData(String text) {
        // The sent text joins the list of the page current now, which is created if missing, and
        // is added to the running view without restarting it.
        ComicChaptersBean bean = pages.get(page);
        ReadDetailBean.DataBean.PiclistBean.DanmuList d = new ReadDetailBean.DataBean.PiclistBean.DanmuList();
        d.setText(text);
        if (bean.getDanmuList() == null) bean.setDanmuList(new ArrayList<>());
        bean.getDanmuList().add(d);
        tvDanmuTotal.setText(bean.getDanmuList().size() + "条弹幕");
        danmakuView.addDanmaku(new DanmakuItem(text));
    }

    // ---------------------------------------------------------------- read time, user

    @Override
    protected void onResume() {
        super.onResume();
        // elapsedRealtime keeps counting through sleep and is not changed by clock changes.
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        savePosition();
        // Whole seconds since onResume: 95,400 ms reports 95.
        mPresenter.reportReadTime((SystemClock.elapsedRealtime() - resumedAt) / 1000);
    }

    @Override
    protected void onDestroy() {
        // Removing every callback stops autoTick from running after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        danmakuView.release();
        super.onDestroy();
    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean user) {
    }

    @Override
    public void fillAdRewardsInfo(AdRewardsBean adBean) {
        showToast(adBean.getMsg());
        // After the reward message, the current chapter is loaded again.
        loadChapter(chapter);
    }
}
