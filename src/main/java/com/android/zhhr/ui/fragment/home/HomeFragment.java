/*
 * Drives the home tab of a comic reader: a banner carousel whose current image is blurred into the
 * header background, a horizontal rank strip with a featured top entry, and a grid of recommended
 * comics. initView binds views and adapters, shows a skeleton placeholder and issues a batch of
 * presenter loads, and the presenter answers through the HomeView fill callbacks, which fill views
 * and write settings to PrefsStore. Some callbacks chain further work: no offered update leads to
 * the notice, the notice leads to user info or an ad check, and a non-empty unread list leads to a
 * read-count query. Interstitial ads report back through the InterstitialParams callbacks and are
 * shown once loaded.
 */
package com.android.zhhr.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.BannerBean;
import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.CommentMsgListBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.HostsBean;
import com.android.zhhr.data.entity.JiangliBean;
import com.android.zhhr.data.entity.MsgCodeBean;
import com.android.zhhr.data.entity.NoReadListBean;
import com.android.zhhr.data.entity.RankListBean;
import com.android.zhhr.data.entity.ReportReasonListBean;
import com.android.zhhr.data.entity.UpdateBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.db.DBReadMsgResult;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.adapter.HomeRankAdapter;
import com.android.zhhr.ui.adapter.ImageAdapter;
import com.android.zhhr.ui.adapter.MainAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.NoScrollGridLayoutManager;
import com.android.zhhr.ui.custom.NoticeDialog;
import com.android.zhhr.ui.fragment.NewHomeFragment;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.utils.GlideRoundTransform;
import com.android.zhhr.viewholder.ImageHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.qml.water.aoeig.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import ad.AdError;
import ad.InterstitialAd;
import ad.InterstitialParams;

import binder.LoadingBinder;

import config.AppConstants;

import app.view.HomeView;

import event.MoreRankEvent;
import event.UnreadCountEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.presenter.HomePresenter;

import screen.LoadingScreen;

import app.util.BlurUtil;
import app.util.DateUtil;
import app.util.Navigator;
import app.util.PrefsStore;

/**
 * Implements HomeView so the presenter can push results back, MainAdapter's listener for clicks in
 * the recommendation grid, and InterstitialParams to receive interstitial ad events.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView<Comic>, MainAdapter.OnMainItemClickListener, InterstitialParams {

    @BindView(R.id.B_banner)
    public Banner mBanner;
    @BindView(R.id.rl_error_view)
    public RelativeLayout mErrorView;
    @BindView(R.id.iv_error)
    public ImageView mReload;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout refresh;
    @BindView(R.id.cons_notice)
    public ConstraintLayout consNotice;
    @BindView(R.id.sv_comic)
    public NestedScrollView mScrollView;
    @BindView(R.id.rc_history)
    public RecyclerView mRcHistory;
    @BindView(R.id.cons_rank)
    public ConstraintLayout cons_rank;
    @BindView(R.id.tv_bottom_tips)
    public TextView tvBottomTips;
    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;
    @BindView(R.id.tv_marquee)
    public TextView tvMarquee;
    @BindView(R.id.iv_image)
    public ImageView iv_image;
    @BindView(R.id.iv_top_bg)
    public ImageView ivtopbg;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_title_desc)
    public TextView tv_title_desc;
    @BindView(R.id.tv_desc1)
    public TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    public TextView tv_desc2;
    private MainAdapter mAdapter;
    private ImageAdapter imageAdapter;
    private HomeRankAdapter mHomeRankAdapter;
    /**
     * The same list instance is handed to ImageAdapter and to setDatas, and the page-change
     * listener indexes it by page position, so fillBanner refills it in place instead of replacing
     * it.
     */
    private List<BannerBean.ListBean> mBannerList = new ArrayList<>();
    /**
     * Kept between fillNoReadList and fillNoreadNumData so the local read records can be matched
     * against the fetched messages.
     */
    private List<NoReadListBean.ListBean> noReadDataList = new ArrayList<>();
    /**
     * Host link from the latest notice with code 1, reused when the marquee bar is tapped; it
     * stays empty until such a notice arrives.
     */
    private String hostUrl = "";
    /**
     * Placeholder shown over the refresh layout until fillHomeData or showErrorView hides it.
     */
    public LoadingScreen viewSkeletonScreen;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenter(getActivity(), this);
    }


    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {
        // Kept for later callbacks such as showReadView and CheckVersion.
        activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.initStatusBar(false);
        }
        mBanner.addBannerLifecycleObserver(getActivity());//添加生命周期观察者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcHistory.setLayoutManager(linearLayoutManager);
        mHomeRankAdapter = new HomeRankAdapter(mActivity, R.layout.item_home_rank);
        mRcHistory.setAdapter(mHomeRankAdapter);
        // A click can arrive while its row is detached and reports NO_POSITION, so it is ignored
        // instead of indexing the adapter with -1.
        mHomeRankAdapter.setOnItemClickListener((v, p, pos) -> {
            if (pos == RecyclerView.NO_POSITION) return;
            //取出对象
            RankListBean.ListBean item = mHomeRankAdapter.getItems(pos);
            Navigator.startComicDetailWithTitle(getActivity(), item.getId() + "", item.getName());
        });
        // Six columns with scrolling disabled, so the outer NestedScrollView scrolls the whole
        // page and the grid lays out at full height; MainAdapter receives five item layouts for
        // its row types.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(getActivity(), 6);
        gridLayoutManager.setScrollEnabled(false);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mAdapter = new MainAdapter(mActivity, R.layout.item_hometitle, R.layout.item_homepage_three, R.layout.item_homepage, R.layout.item_homepage_full, R.layout.item_home_bottom_title);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        //给控件设置骨架屏
        viewSkeletonScreen = LoadingBinder.bind(mRootView.findViewById(R.id.refresh))
                .layout(R.layout.fragment_home_skeleton)
                .angle(5)
                .duration(1000)
                .color(com.kwad.sdk.R.color.white)
                .show();
        initBanner();
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Toggles the parent's background flag at 200 px of vertical scroll: at scrollY
                // 150 it passes false, at 200 or more it passes true. The cast assumes this
                // fragment is hosted inside NewHomeFragment.
                if (scrollY < 200) {
                    ((NewHomeFragment) getParentFragment()).setParentBg(false);
                } else {
                    ((NewHomeFragment) getParentFragment()).setParentBg(true);
                }
            }
        });
        // Each load is issued without waiting for the others, and each result comes back through
        // the matching fill method below.
        mPresenter.loadAppAds(1);
        mPresenter.loadReportReasons();
        mPresenter.loadBanner();
        mPresenter.loadNoReadList();
        mPresenter.loadHomeData();
        mPresenter.loadUpdateVersion();
        mPresenter.loadRankList();
        mPresenter.loadJiangliTimes();
        // Pull-to-refresh repeats only banner, home, rank and report-reason loads; ads, unread
        // list, update check and reward settings load once per view creation. fillHomeData or
        // showErrorView stop the spinner.
        refresh.setOnRefreshListener(() -> {
            mPresenter.loadBanner();
            mPresenter.loadHomeData();
            mPresenter.loadRankList();
            mPresenter.loadReportReasons();
        });
    }

    public MainActivity activity;
    private InterstitialAd interstitialAd;

    private void initBanner() {
        // Plain entries show the ImageView and hide the ad view; ad entries do the reverse. Every
        // image request carries the Referer header from AppConstants.
        imageAdapter = new ImageAdapter(mBannerList) {
            @Override
            public void onBindView(ImageHolder holder, BannerBean.ListBean data, int position, int size) {
                if (!data.isAd()) {
                    holder.banner.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(new GlideUrl(data.getUrl(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                            .diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.imageView);
                } else {
                    holder.banner.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.GONE);
                    //展示横幅轮播广告
                    if (holder.banner != null) {
                        Glide.with(mActivity).load(new GlideUrl(data.getUrl(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build()))
                                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(holder.banner);
                    }

                    // The banner image is passed as the click view so taps on it are handled by
                    // the native ad data rather than by the banner listener.
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(holder.banner);
                    data.getSjmNativeAdData().bindAdView(getContext(), holder.nativeAdContainer, null, clickViews);
                }
            }
        };
        mBanner.setAdapter(imageAdapter);
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        //设置banner的点击事件
        mBanner.setOnBannerListener((data, position) -> {
            BannerBean.ListBean bean = (BannerBean.ListBean) mBanner.getAdapter().getData(position);
            // Status "1" opens the entry's host link, with a null host turned into an empty
            // string; any other status opens the comic detail for its mid.
            if (bean.getStatus().equals("1")) {
                Navigator.openUrl(mActivity, bean.getHost() != null ? bean.getHost() : "");
            } else {
                Navigator.startComicDetail(mActivity, "" + bean.getMid());
            }
        });
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position indexes mBannerList directly, so the list must stay in step with
                // the banner's data; the selected image becomes the blurred header background.
                String path = mBannerList.get(position).getUrl();
                runFastBlur(path);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * When set, fillBanner merges this ad entry into the banner list.
     */
    public BannerBean.ListBean mAdBanerBean;

    @Override
    public void fillAppAds(AppAdsBean.MsgBean mCircleAdsBean) {
        // A null bean leaves the activity's previous value untouched.
        if (mCircleAdsBean != null) {
            ((MainActivity) Objects.requireNonNull(getActivity())).mCircleAdsBean = mCircleAdsBean;
        }
    }

    @Override
    public void fillBanner(List<BannerBean.ListBean> banners) {
        // With banners [A, B, C] and an ad entry X the list becomes [A, X, B, C]; with [A, B] it
        // becomes [A, B, X], so the ad goes second only when there are more than two banners.
        mBannerList.clear();
        mBannerList.addAll(banners);
        if (mAdBanerBean != null) {
            if (mBannerList.size() > 2)
                mBannerList.add(1, mAdBanerBean);
            else
                mBannerList.add(mAdBanerBean);
        } else {
            // Throttled by a timestamp shared through MyApplication: loadFeed runs at most once
            // per 6000 ms. With the last run at 10000, a call at 14000 is skipped and one at 16500
            // runs and stores 16500.
            long mCurrentTime = System.currentTimeMillis();
            if (mCurrentTime - MyApplication.requestCounter.get() > 6000) {
                MyApplication.requestCounter.set(mCurrentTime);
                loadFeed();
            }
        }
        mBanner.setDatas(mBannerList);
        // Blurs the first banner so the header matches the opening page before any page change; an
        // empty list leaves the background as it was.
        if (mBannerList.size() > 0) {
            runFastBlur(mBannerList.get(0).getUrl());
        }
    }

    private void loadFeed() {
    }

    @Override
    public void fillNotice(MsgCodeBean noticeBean) {
        // Code 1 shows the marquee, saves the host and opens the dialog, whose confirm button
        // continues the chain; any other code hides the bar and continues at once, so both paths
        // reach the same ad or user-info step.
        if (noticeBean.getCode() == 1) {
            consNotice.setVisibility(View.VISIBLE);
            tvMarquee.setText(noticeBean.getData());
            // A TextView marquee only scrolls while the view is selected or focused.
            tvMarquee.setSelected(true);
            hostUrl = noticeBean.getHost() != null ? noticeBean.getHost() : "";
            PrefsStore.setGuanWangUrl(hostUrl);
            showNoticeDialog(noticeBean.getData(), hostUrl);
        } else {
            consNotice.setVisibility(View.GONE);
            // Without a token the ad check runs directly; with one, user info is loaded and
            // fillUserInfo decides on ads by VIP status.
            if (PrefsStore.getToken() == null) {
                needShowAd();
            } else {
                mPresenter.loadUserInfo();
            }
        }
    }

    @Override
    public void fillRecent(String recentList) {
    }

    /**
     * Each field is written only when present and non-empty, so a partial response leaves earlier
     * stored values in place; the URL list is stored as a JSON array string.
     */
    public void fillHosts(HostsBean hostsList) {
        if (hostsList != null) {
            if (hostsList.getHost() != null && !hostsList.getHost().isEmpty()) {
                PrefsStore.setGuanWangUrl(hostsList.getHost());
            }
            if (hostsList.getTg() != null && !hostsList.getTg().isEmpty()) {
                PrefsStore.setTgUrl(hostsList.getTg());
            }
            if (hostsList.getUrl() != null && hostsList.getUrl().size() > 0) {
                Gson gson = new Gson();
                PrefsStore.setHosts(gson.toJson(hostsList.getUrl()));
            }
        }
    }

    private void setChangeList(int position, List<Comic> data) {
    }

    @Override
    public void fillUpdateVersion(UpdateBean.DataBean updateBean) {
        if (updateBean != null) {
            // The local version is the fixed value 101. A higher server version goes to the
            // activity's CheckVersion; an equal or lower one, or no data, loads the notice
            // instead, so the notice appears only when no update is offered.
            long versionCode = 101;
            if (versionCode < updateBean.getVersion()) {
                activity.CheckVersion(updateBean);
            } else {
                mPresenter.loadNotice();
            }
        } else {
            mPresenter.loadNotice();
        }
    }


    @Override
    public void fillHomeData(List<Comic> comicList) {
        // Ends both loading states, replaces all grid rows with the new list and reveals the
        // bottom tip.
        if (viewSkeletonScreen != null) {
            viewSkeletonScreen.hide();
        }
        refresh.setRefreshing(false);
        mAdapter.updateWithClear(comicList);
        tvBottomTips.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillHomeRadomData(List<Comic> comicList) {
        // Replaces the rows of one recommend section in order: rows whose recommendId matches the
        // batch's first comic are overwritten one by one. If rows 4, 5 and 6 match and the batch
        // holds four comics, three rows change and the fourth comic is dropped; an empty batch
        // changes nothing.
        if (comicList.size() > 0) {
            int recommendId = comicList.get(0).getRecommendId();
            List<Comic> orgList = mAdapter.getDatas();
            int mobanId = comicList.get(0).getMobanId();
            List<Integer> changePos = new ArrayList<>();
            for (int i = 0; i < orgList.size(); i++) {
                if (recommendId == orgList.get(i).getRecommendId()) {
                    changePos.add(i);
                }
            }
            for (int i = 0; i < comicList.size(); i++) {
                if (i < changePos.size())
                    mAdapter.updateItem(comicList.get(i), changePos.get(i));
            }
        }
    }

    @Override
    public void fillHomeRankList(List<RankListBean.ListBean> rankListBeans) {
        // At least two entries are needed: the first is featured through setTop1 and indexes 1 to
        // 9 fill the strip. With 15 entries the strip gets 9; with 5 it gets 4. subList returns
        // views backed by the original list.
        if (rankListBeans != null && rankListBeans.size() > 1) {
            cons_rank.setVisibility(View.VISIBLE);
            mRcHistory.setVisibility(View.VISIBLE);
            List<RankListBean.ListBean> topRankList = rankListBeans.subList(0, 1);
            List<RankListBean.ListBean> rankList = new ArrayList<>();
            if (rankListBeans.size() > 10) {
                rankList = rankListBeans.subList(1, 10);
            } else {
                rankList = rankListBeans.subList(1, rankListBeans.size());
            }
            mHomeRankAdapter.updateWithClear(rankList);
            setTop1(topRankList);
        } else {
            cons_rank.setVisibility(View.GONE);
            mRcHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void fillComicData(ComicDetailBean comicDetail) {

    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean userBean) {
        // Any vip value other than "2" counts as non-VIP and triggers the ad check. The two count
        // strings become 0 when null or empty, and the counts are posted with the activity's
        // unread number; a null user only clears the VIP flag.
        if (userBean != null) {
            MyApplication.currentUser = userBean;
            if (!userBean.getVip().equals("2")) {
                needShowAd();
                PrefsStore.setVip(false);
            } else {
                PrefsStore.setVip(true);
            }
            int mNoReadNo = ((MainActivity) Objects.requireNonNull(getActivity())).mNoReadNo;
            int hd_nums = userBean.getHd_nums() != null && !userBean.getHd_nums().isEmpty() ? Integer.parseInt(userBean.getHd_nums()) : 0;
            int remain_nums = userBean.getRw_num() != null && !userBean.getRw_num().isEmpty() ? Integer.parseInt(userBean.getRw_num()) : 0;
            org.greenrobot.eventbus.EventBus.getDefault().post(new UnreadCountEvent(mNoReadNo, hd_nums, remain_nums, ""));
        } else {
            PrefsStore.setVip(false);
        }
    }

    @Override
    public void fillJiangliTimes(JiangliBean.UserBean jiangliBean) {
        if (jiangliBean != null) {
            // Stores the reward ad settings exactly as received, for use elsewhere through
            // PrefsStore.
            PrefsStore.setAdShichang(jiangliBean.getShichang());
            PrefsStore.setAdJiange(jiangliBean.getJiange());
            PrefsStore.setAdMostTimes(jiangliBean.getGuankan());
        }
    }

    /**
     * Allows at most one interstitial per two hours (7,200,000 ms), tracked in PrefsStore so the
     * window survives restarts. With the last ad at 1:00, a check at 2:30 is skipped and one at
     * 3:05 shows. The time is stored before loading, so a failed load still uses up the window.
     */
    private void needShowAd() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - PrefsStore.getTodayShowAd() > 2 * 60 * 60 * 1000) {
            PrefsStore.setTodayShowAd(currentTime);
            showTableScreenAd();
        }
    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> historyList) {
    }

    @Override
    public void fillCommentList(CommentMsgListBean commentList) {

    }

    @Override
    public void fillReportReason(List<ReportReasonListBean.DataBean> dataList) {
        // Only a non-empty list overwrites the stored reasons.
        if (dataList != null && dataList.size() > 0) {
            PrefsStore.setReportReasonList(dataList);
        }
    }

    @Override
    public void fillNoReadList(List<NoReadListBean.ListBean> readList) {
        // A non-empty list is kept and checked against local read records; an empty one hides the
        // unread indicator at once.
        if (readList.size() > 0) {
            noReadDataList = readList;
            mPresenter.loadNoReadNumber();
        } else {
            activity.showReadView(false, 0);
        }
    }

    @Override
    public void fillNoreadNumData(List<DBReadMsgResult> dbReadMsgResults) {
        // Counts messages whose String id equals a read record's numeric id turned into a String;
        // unread is the rest. With 5 messages and 2 found among the records, the badge shows 3;
        // with none unread the badge is hidden.
        int readNum = 0;
        for (int i = 0; i < noReadDataList.size(); i++) {
            for (int j = 0; j < dbReadMsgResults.size(); j++) {
                if (noReadDataList.get(i).getId().equals(String.valueOf(dbReadMsgResults.get(j).getId()))) {
                    readNum++;
                }
            }
        }
        int unreadNo = noReadDataList.size() - readNum;
        if (unreadNo > 0) {
            activity.showReadView(true, noReadDataList.size() - readNum);
        } else {
            activity.showReadView(false, 0);
        }
    }

    /**
     * Confirm opens the given URL with an ACTION_VIEW intent; cancel does nothing here.
     */
    public void fillUpdateBackupVersion(AdRewardsBean adRewardsBean) {
        CustomDialog dialog = new CustomDialog(getActivity(), "提示", adRewardsBean.getMsg(), "取消", "确定", false);
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(adRewardsBean.getUrl()));
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Swaps the grid back in only when the error view is currently showing.
     */
    public void onRefreshFinish() {
        if (mErrorView.isShown()) {
            mErrorView.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mPresenter != null) {
                mPresenter.loadHistory();
            }
        }
    }

    @Override
    public void onChangeClick(RecyclerView rv, View v, int pos, int commendId) {

        // The new batch for that section arrives in fillHomeRadomData, which finds the rows to
        // replace by recommendId.
        mPresenter.loadRandomData(pos, commendId);
    }

    public void onTitleClick(RecyclerView rv, View v, int pos) {
        // The clicked position is passed as a string to the more screen.
        Navigator.startMore(getActivity(), pos + "");
    }

    @Override
    public void onSeeMoreClick(RecyclerView rv, View v, int pos) {
        Navigator.startMore(getActivity(), pos + "");
    }

    @Override
    public void onItemClick(RecyclerView rv, View v, int pos) {
        // Opens the detail screen for the clicked grid comic by id and title.
        Comic item = mAdapter.getItems(pos);
        Navigator.startComicDetailWithTitle(mActivity, item.getId() + "", item.getTitle());
    }

    @OnClick(R.id.iv_error)
    public void ReloadData(View view) {
        // Retries only the banner and home data; the rank list and other sources are not reloaded.
        mErrorView.setVisibility(View.GONE);
        mPresenter.loadBanner();
        mPresenter.loadHomeData();
    }

    @Override
    public void ShowToast(String text) {
        showToast(text);
    }

    @Override
    public void getDataFinish() {
        // Redraws the whole grid and restores it in place of the error view.
        mAdapter.notifyDataSetChanged();
        mErrorView.setVisibility(View.GONE);
        mRecycleView.setVisibility(View.VISIBLE);
    }

    public void hasNoMoreData() {
        ShowToast("没有数据了");
    }

    @Override
    public void showErrorView(String text) {
        // Ends both loading states and shows the error view in place of the grid.
        if (viewSkeletonScreen != null) {
            viewSkeletonScreen.hide();
        }
        refresh.setRefreshing(false);
        mErrorView.setVisibility(View.VISIBLE);
        mRecycleView.setVisibility(View.GONE);
    }


    @OnClick(R.id.cons_notice)
    public void ToShowNotice(View view) {
        // Reopens the notice with the marquee's current text and the host saved from the last
        // notice.
        showNoticeDialog(tvMarquee.getText().toString(), hostUrl);
    }

    @OnClick(R.id.tv_more_rank)
    public void tvMoreRank(View v) {
        // Posts a MoreRankEvent for whichever subscriber handles the full rank screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MoreRankEvent(2));
    }


    @Override
    public void onSjmAdLoaded() {
        // interstitialAd is created in showTableScreenAd before loadAd, so it is set when this
        // callback arrives.
        interstitialAd.showAd();
    }

    @Override
    public void onSjmAdShow() {

    }

    @Override
    public void onSjmAdClosed() {

    }

    @Override
    public void onSjmAdError(AdError p0) {
        // Load errors are only logged; no retry follows, and the two-hour window from needShowAd
        // is already used.
        Log.e("TAG", "onSjmAdError: "+p0.getErrorMsg() );
    }

    @Override
    public void onSjmAdClicked() {

    }

    private void showNoticeDialog(String noticeMsg, String hostUrl) {
        // The dialog opens only while the fragment is resumed; otherwise the confirm step never
        // runs, so neither user info nor the ad check starts from this notice.
        if (isResumed()) {
            final NoticeDialog noticeDialog = new NoticeDialog(getActivity(), noticeMsg, hostUrl);
            noticeDialog.setOnConfirmListener(new NoticeDialog.OnNoticeConfirmListener() {
                @Override
                public void onConfirm() {
                    noticeDialog.dismiss();
                    if (PrefsStore.getToken() == null) {
                        needShowAd();
                    } else {
                        mPresenter.loadUserInfo();
                    }
                }
            });
            noticeDialog.show();
        }
    }

    private void showTableScreenAd() {
        //插屏广告
        interstitialAd = new InterstitialAd(getActivity(), PrefsStore.getAdChaPingId(), this);
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // History reloads on every resume; without a token nothing else runs. Stored read time is
        // reported only when the stored read date is today, otherwise it is reset and 0 is
        // reported; the date is then set to now in either case.
        mPresenter.loadHistory();
        if (PrefsStore.getToken() == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long readTime = 0;
        if (DateUtil.isSameDay(PrefsStore.getReadDate(), currentTime)) {
            readTime = PrefsStore.getReadTime();
        } else {
            PrefsStore.setReadTime(0);
        }
        PrefsStore.setReadDate(currentTime);
        mPresenter.reportReadTime(readTime);
    }


    private void runFastBlur(String path) {
        // Loads the image as a bitmap with the Referer header, blurs it with radius 3 and sets it
        // as the header background.
        Glide.with(getActivity()).load(new GlideUrl(path, new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build())).asBitmap().placeholder(R.mipmap.pic_default).error(R.mipmap.pic_default).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                Bitmap blurBackground = BlurUtil.blur(resource, 3);//模糊处理
                ivtopbg.setImageBitmap(blurBackground);
            }
        });
    }

    private void setTop1(List<RankListBean.ListBean> topRankList) {
        // Expects a non-empty list; the caller passes the first rank entry. A missing or empty
        // picture falls back to the vertical default image.
        RankListBean.ListBean topData = topRankList.get(0);
        if (topData.getPic() == null || topData.getPic().isEmpty()) {
            iv_image.setImageResource(R.mipmap.pic_default_vertical);
        } else {
            Glide.with(getActivity()).load(new GlideUrl(topData.getPic(), new LazyHeaders.Builder().addHeader("Referer", AppConstants.REFERER).build())).asBitmap().
                    placeholder(R.mipmap.pic_default).error(R.mipmap.pic_default).transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6)).into(iv_image);
        }
        tv_title.setText(topData.getName());
        tv_title_desc.setText(topData.getText());
        // A null state or hit count falls back to fixed labels; a present hit count gets a label
        // suffix appended.
        tv_desc1.setText(topData.getState() != null ? topData.getState() : "连载");
        tv_desc2.setText(topData.getHits() != null ? topData.getHits() + "人气" : "100万人气");
        // The listener is set again on each rank load, so it always opens the latest top entry.
        iv_image.setOnClickListener(v -> {
            Navigator.startComicDetailWithTitle(getActivity(), topData.getId() + "", topData.getName());
        });
    }
}
