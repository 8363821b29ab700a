/*
 * Shows the user header, the ad and VIP area, a settings menu and a horizontal reading history,
 * and hands all loading to an EditPwdPresenter whose results come back through the VipView
 * callbacks. onResume and onHiddenChanged start each refresh: user info arrives in fillUserInfo,
 * menu rows in fillData, history in fillHomeHistoryData and the app ad in fillAppAds. A null login
 * token counts as logged out, and every action that needs an account checks it first. Rewarded
 * videos go through seeAds, which stores the request kind in adType; onReward later reads that
 * field to pick which presenter call claims the reward. Banner ads are used only when no own-app
 * ad is returned, and are throttled by a timestamp shared through MyApplication.
 */
package com.android.zhhr.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.application.MyApplication;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.ComicDetailBean;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.activity.LoginActivity;
import com.android.zhhr.ui.activity.MainActivity;
import com.android.zhhr.ui.activity.PersonInfoActivity;
import com.android.zhhr.ui.activity.VipCenterActivity;
import com.android.zhhr.ui.adapter.HomeHistoryAdapter;
import com.android.zhhr.ui.adapter.SettingAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.custom.CustomDialog;
import com.android.zhhr.ui.custom.CustomNeedBookDialog;
import com.android.zhhr.ui.custom.SeeAdDialog;
import com.android.zhhr.ui.fragment.base.BaseFragment;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.utils.GlideRoundTransform;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qml.water.aoeig.R;

import org.greenrobot.eventbus.EventBus;

import app.presenter.EditPwdPresenter;
import app.util.ClipboardUtil;
import app.util.Navigator;
import app.util.PrefsStore;
import app.util.VipIconLoader;
import app.view.VipView;

import config.AppConstants;
import event.UnreadCountEvent;
import ad.AdConfig;
import ad.AdError;
import ad.BannerAd;
import ad.AdParams;
import ad.RewardVideoAd;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The List<MineTitle> type argument is what fillData receives, and those rows become the settings
 * menu.
 */
public class MineFragment extends BaseFragment<EditPwdPresenter> implements VipView<List<MineTitle>> {

    /**
     * Milliseconds of the last granted reward. seeAds compares it with PrefsStore.getAdJiange()
     * seconds, and only onReward sets it, so a video that fails or closes without a reward does
     * not start the cooldown. Starting at 0 lets the first request pass.
     */
    public AtomicLong lastToastTime = new AtomicLong(0); //用于记录上一次广告调用的系统时间

    private HomeHistoryAdapter mHomeHistoryAdapter;
    private SettingAdapter mineAdapter;

    @BindView(R.id.rv_mine)
    public RecyclerView mRecycle;
    @BindView(R.id.rc_history)
    public RecyclerView mRcHistory;
    @BindView(R.id.tv_more_history) //更多
    public TextView tv_more_history;

    @BindView(R.id.cons_history_list)
    public ConstraintLayout cons_history_list;

    @BindView(R.id.app_ad_container)
    public ImageView appAdContainer;
    @BindView(R.id.banner_container)
    public FrameLayout mBannerContainer;

    @BindView(R.id.iv_cover)
    public CircleImageView mCover;       //头像

    @BindView(R.id.tv_login)
    public TextView tvLogin;            //登录入口

    @BindView(R.id.ll_user)
    public LinearLayout ll_user;

    @BindView(R.id.tv_update)
    public TextView tvUpdate;        //昵称

    @BindView(R.id.tv_vip_time)
    public TextView tvVipTime;      //vip时间

    @BindView(R.id.tv_renwu_noread_num)   //任务通知数量
    public TextView tv_renwu_noread_num;

    @BindView(R.id.tv_noread_num)   //活动+系统通知数量
    public TextView tv_noread_num;

    @BindView(R.id.tv_desc)
    public TextView tvDesc;         //签名

    @BindView(R.id.tv_free_num)
    public TextView tvFreeNum;     //免费看剩余

    @BindView(R.id.btn_see_ad)
    public TextView btnSeeId;

    @BindView(R.id.tv_see_ad)
    public TextView tvSeeAd;

    @BindView(R.id.tv_see_ad2)
    public TextView tvSeeAd2;

    @BindView(R.id.iv_vip)
    public ImageView iv_vip;

    @BindView(R.id.a_RewardVideo_ProgressBar)
    public ProgressBar progressBar;


    /**
     * Kept as a field, not only as the seeAds argument, so that fillNeedBookInfo, which runs after
     * the presenter call, can still tell that the request was of kind 2.
     */
    private int adType = 1;  //广告类型，1是激励视频，2是激励视频召唤，3是打赏
    private String content = "";
    /**
     * Filled by fillUserInfo, with "暂无" when the server sends none. Until that arrives, the
     * complaint dialog shows an empty string.
     */
    private String tousuEmail = "";

    /**
     * Set by fillNeedBookInfo after a book request is accepted, and cleared by showQiuShuDialog.
     * The success dialog therefore appears on the next onResume.
     */
    private boolean showQiuShu = false;
    /**
     * Becomes true only when a banner is actually shown. After that, fillAppAds never loads
     * another banner for this fragment instance.
     */
    private boolean isShowBanner = false;
    /**
     * Held so showVipDialog can refuse to stack a second copy while one is open.
     */
    private SeeAdDialog customVipDialog;
    /**
     * A field so the onAdReady callback can call show on the same instance. Each seeAds call that
     * passes the cooldown replaces it.
     */
    private RewardVideoAd rewardVideoAD;
    /**
     * True only when the last user info had vip "2". clearUserData resets it, and seeAd uses it to
     * choose the VIP centre over ads.
     */
    private boolean isVip = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so all of its results come back through
        // the fill* and Show* methods below.
        mPresenter = new EditPwdPresenter(getActivity(), this);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        mineAdapter = new SettingAdapter(getActivity(), R.layout.item_mine);
        // A one-column grid, so the menu behaves as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        mRecycle.setLayoutManager(manager);
        mRecycle.setAdapter(mineAdapter);

        mineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                // Menu actions are chosen by row position, so the row order delivered to fillData
                // must match these cases. Positions beyond 6 do nothing.
                switch (position) {
                    case 0: //需要新书
                        needBook();
                        break;
                    case 1: //投诉建议
                        // Complaints and the position 2 entry need an account, so logged-out users
                        // are sent to login instead.
                        if (PrefsStore.getToken() == null) {
                            Navigator.startLogin(getActivity());
                        } else {
                            showEmailDialog(tousuEmail);
                        }
                        break;
                    case 2:
                        if (PrefsStore.getToken() == null) {
                            Navigator.startLogin(getActivity());
                        } else {
                            Navigator.startChildMode(getActivity());
                        }
                        break;
                    case 3:
                        mPresenter.shareApp();
                        break;
                    case 4:
                        mPresenter.contactService();
                        break;
                    case 5:
                        Navigator.startSetting(getActivity());
                        break;
                    case 6:
                        mPresenter.toggleNightSkin();
                        break;
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcHistory.setLayoutManager(manager1);
        mHomeHistoryAdapter = new HomeHistoryAdapter(mActivity, R.layout.item_home_history);
        mRcHistory.setAdapter(mHomeHistoryAdapter);
        mHomeHistoryAdapter.setOnItemClickListener((parent, view1, position) -> {
            // A position of -1 means no valid adapter row, so the click is ignored before getItems
            // could be indexed with it.
            if (position == -1) {
                return;
            }
            HistoryBean.ListBean items = mHomeHistoryAdapter.getItems(position);
            ComicDetailBean.ComicBean comicBean = new ComicDetailBean.ComicBean();
            comicBean.setId(String.valueOf(items.getMid()));
            comicBean.setName(items.getName());
            // readName is treated as a 1-based chapter number and turned into a 0-based index, so
            // "5" opens index 4. Integer.parseInt throws NumberFormatException if it is not a
            // plain integer.
            Navigator.startComicChapter(mActivity, Integer.parseInt(items.getReadName()) - 1, comicBean, items.getZid(), items.getName());
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A book request whose reward finished earlier left this flag set, so the confirmation
        // appears now that the fragment is back in front.
        if (showQiuShu) {
            showQiuShuDialog();
        }

        // Logged out: show the login entry, hide the profile and both badges, and reset the header
        // and VIP state to defaults.
        if (PrefsStore.getToken() == null) {
            tvLogin.setVisibility(View.VISIBLE);
            ll_user.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            tv_renwu_noread_num.setVisibility(View.GONE);
            tv_noread_num.setVisibility(View.GONE);
            clearUserData();
        } else {
            tvLogin.setVisibility(View.GONE);
            ll_user.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            // Logged in: the header is filled later by fillUserInfo, when the presenter answers.
            mPresenter.getUserInfo();
        }
        // Menu and history load whether or not the user is logged in. The cast requires the host
        // activity to be MainActivity.
        mPresenter.loadMineData((MainActivity) getActivity());
        mPresenter.loadHistory();
    }

    //用户退出后清除数据
    private void clearUserData() {
        tvUpdate.setText("请登录");
        // Shows zero uses against the daily maximum, for example "(0/5)全天免费" when getAdMostTimes
        // returns 5.
        tvFreeNum.setText("(0/" + PrefsStore.getAdMostTimes() + ")全天免费");
        tvVipTime.setText("暂无观看时间");
        isVip = false;
        mCover.setImageResource(R.mipmap.icon_logo_full);
    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean ad) {
        // The own-app ad is used only with an image and a type of exactly "1". A null ad, a
        // missing image or any other type falls through to the banner branch.
        if (ad != null && ad.getImg() != null && ad.getType() != null && ad.getType().equals("1")) { //是否显示自己的广告
            appAdContainer.setVisibility(View.VISIBLE);
            mBannerContainer.setVisibility(View.GONE);

            //广告图片加载
            if (ad.getImg().endsWith(".gif")) {
                // GIFs load as animations with the source data cached on disk. Both image paths
                // send a Referer header with the request.
                Glide.with(getActivity())
                        .load(new GlideUrl(ad.getImg(), new LazyHeaders.Builder()
                                .addHeader("Referer", AppConstants.REFERER)
                                .build()))
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(appAdContainer);
            } else {
                // Still images get a placeholder and error image, then a centre crop followed by
                // corners rounded with a radius of 6.
                Glide.with(getActivity())
                        .load(new GlideUrl(ad.getImg(), new LazyHeaders.Builder()
                                .addHeader("Referer", AppConstants.REFERER)
                                .build()))
                        .asBitmap()
                        .placeholder(R.mipmap.pic_default)
                        .error(R.mipmap.pic_default)
                        .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 6))
                        .into(appAdContainer);
            }

            // Clicking the ad first asks for confirmation, and only opening the URL leaves the
            // app.
            appAdContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog dialog = new CustomDialog(getActivity(), "提示", "是否跳转到浏览器?", "取消", "确定");
                    dialog.setListener(new CustomDialog.CustomDialogListener() {
                        @Override
                        public void onConfirm() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // requireNonNull throws if the fragment has been detached by the time
                            // the user confirms.
                            Navigator.openUrl(Objects.requireNonNull(getActivity()), ad.getUrl());
                        }

                        @Override
                        public void onCancel() {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            appAdContainer.setVisibility(View.GONE);

            // A banner loads only if none has shown here yet and more than 10 seconds have passed
            // since the last app-wide attempt. With an attempt at 0 s, a call at 8 s is skipped
            // and one at 12 s loads. The timestamp is stored before loading, so failed loads also
            // start the wait.
            if (!isShowBanner) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - MyApplication.eventCounter.get() > 10 * 1000) {
                    MyApplication.eventCounter.set(currentTime);
                    loadBanner();
                }
            }
        }
    }

    /**
     * 更多
     */
    @OnClick(R.id.tv_more_history)
    public void tomoreHistory() {
        Navigator.startHistory(getActivity());
    }


    /**
     * 个人资料
     */
    @OnClick({R.id.iv_cover, R.id.tv_update, R.id.tv_desc})
    public void toChangeNickName() {
        // Avatar, nickname and signature all lead to the profile screen, or to login when there is
        // no token.
        if (PrefsStore.getToken() == null) {
            toLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.ll_user)
    public void ivAppMsg() {
        // The user block only shows a notice and opens nothing.
        showToast("正在开发中");
    }

    /**
     * 去登录
     */
    @OnClick(R.id.tv_login)
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 去消息
     */
    @OnClick(R.id.iv_msg)
    public void toMsg() {
        Navigator.startMsg(getActivity());
    }

    /**
     * 打开vip
     */
    @OnClick(R.id.ll_vip)
    public void toVip() {
        // The VIP centre needs an account, so without a token this goes to login instead.
        if (PrefsStore.getToken() == null) {
            toLogin();
            return;
        }
        Navigator.startVipCenter(getActivity());
    }

    /**
     * 更新书籍
     */
    @OnClick(R.id.tv_is_update)
    public void updateBook() {
        Navigator.startUpBook(getActivity());
    }

    @Override
    public void fillClearUser() {
        // Reuses onResume's token check to redraw the header and reload menu and history, instead
        // of repeating that logic.
        onResume();
    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> list) {
        // An empty list hides the whole history section. The adapter keeps its old rows, and they
        // are simply not visible.
        if (list.size() == 0) {
            cons_history_list.setVisibility(View.GONE);
        } else {
            cons_history_list.setVisibility(View.VISIBLE);
            mHomeHistoryAdapter.updateWithClear(list);
            mHomeHistoryAdapter.notifyDataSetChanged();
        }
    }

    //点看广告
    @OnClick(R.id.ll_see_ad)
    public void seeAd() {
        // Logged-out users only get a toast. VIP users go to the VIP centre. Others get the
        // choose-ad-or-VIP dialog when paid VIP is enabled, and otherwise go straight to a kind 1
        // video.
        if (PrefsStore.getToken() == null) {
            showToast("请先登录哦~");
            return;
        }

        if (isVip) {
            Intent intent = new Intent(getActivity(), VipCenterActivity.class);
            getActivity().startActivity(intent);
        } else {
            if (PrefsStore.isOpenChargeVip()) {
                showVipDialog();
            } else {
                seeAds(1, ""); //激励视频
            }
        }
    }

    //任务中心
    @OnClick(R.id.ll_task_center)
    public void renwucenter() {
        if (PrefsStore.getToken() == null) {
            toLogin();
        } else {
            Navigator.startTask(getActivity());
        }
    }

    //打赏
    @OnClick(R.id.tv_see_ad2)
    public void support() {
        // A kind 3 reward ends in submitSupport("5"). The login check happens inside seeAds.
        seeAds(3, "");
    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void fillData(List<MineTitle> list) {
        // Replaces all menu rows, and the switch in initView maps them by position. The list is
        // redrawn when getDataFinish arrives.
        mineAdapter.updateWithClear(list);
    }

    @Override
    public void fillGradeListData(List<GradeBean.DataBean> mData) {

    }

    @Override
    public void fillVipTypeListData(List<VipTypeBean.ViplistBean> mData) {

    }

    @Override
    public void fillVipPayData(PayMsgBean payMsg) {

    }

    @Override
    public void getDataFinish() {
        mineAdapter.notifyDataSetChanged();
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void SwitchSkin(boolean isNight) {
        SettingAdapter mMineAdapter = mineAdapter;
        // The adapter's night flag is set before the activity switches its theme, so the menu
        // draws in the matching mode.
        mMineAdapter.setNight(isNight);
        mActivity.switchModel();
    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean userInfo) {

        tvUpdate.setText(userInfo.getU_name());
        tvVipTime.setText(userInfo.getViptime());
        tvDesc.setText(userInfo.getText());

        // An explicit fallback, because the email dialog shows this string as is.
        tousuEmail = (userInfo.getTsemail() != null) ? userInfo.getTsemail() : "暂无";
        // Requires getVip_info() to be non-null, or this throws before the rest of the header is
        // filled.
        VipIconLoader.load(userInfo.getVip_info().getVip_grade(), iv_vip);

        // Only the exact string "2" marks a VIP. Any other value takes the non-VIP branch, and a
        // null getVip() throws here.
        if (!userInfo.getVip().equals("2")) { //没有开通vip
            // Non-VIP users ask for an app ad, and the answer arrives in fillAppAds, which may
            // fall back to a banner.
            needShowHengFuAd();
            if (userInfo.getCishu() != null) {
                // Shows the server's used count against the local maximum, for example cishu "2"
                // and a maximum of 5 give "(2/5)全天免费".
                tvFreeNum.setText("(" + userInfo.getCishu() + "/" + PrefsStore.getAdMostTimes() + ")全天免费");
            } else {
                tvFreeNum.setText("(0/" + PrefsStore.getAdMostTimes() + ")全天免费");
            }
            tvSeeAd.setText("看广告");
            tvSeeAd2.setText("领取免费观看时间");
            isVip = false;
        } else {  //开通了vip
            tvFreeNum.setText("");
            tvSeeAd.setText("已免广告");
            tvSeeAd2.setText("尊贵的VIP会员");
            isVip = true;
        }

        int rw_num = 0;
        // An empty or missing task count stays 0. A non-numeric string makes Integer.parseInt
        // throw.
        if (userInfo.getRw_num() != null && !userInfo.getRw_num().isEmpty()) { //任务小红点
            rw_num = Integer.parseInt(userInfo.getRw_num());
        }
        // The badge is capped, so 150 shows "99", 0 hides it and 7 shows "7".
        if (rw_num > 99) {
            tv_renwu_noread_num.setText("99");
            tv_renwu_noread_num.setVisibility(View.VISIBLE);
        } else if (rw_num == 0) {
            tv_renwu_noread_num.setVisibility(View.GONE);
        } else {
            tv_renwu_noread_num.setVisibility(View.VISIBLE);
            tv_renwu_noread_num.setText(rw_num + "");
        }


        int noReadTotal = 0;
        // The activity's own unread count is added only when hd_nums is present. With hd_nums "3"
        // and mNoReadNo 2 the badge shows 5, but with hd_nums missing it stays hidden even if
        // mNoReadNo is non-zero.
        if (userInfo.getHd_nums() != null && !userInfo.getHd_nums().isEmpty()) { //未读系统+活动消息小红点
            noReadTotal += Integer.parseInt(userInfo.getHd_nums()) + ((MainActivity) getActivity()).mNoReadNo;
        }

        if (noReadTotal > 99) {
            tv_noread_num.setText("99");
            tv_noread_num.setVisibility(View.VISIBLE);
        } else if (noReadTotal == 0) {
            tv_noread_num.setVisibility(View.GONE);
        } else {
            tv_noread_num.setVisibility(View.VISIBLE);
            tv_noread_num.setText("" + noReadTotal);
        }

        int mNoReadNo = ((MainActivity) getActivity()).mNoReadNo;
        int hd_nums = 0;
        if (userInfo.getHd_nums() != null && !userInfo.getHd_nums().isEmpty()) {
            hd_nums = Integer.parseInt(userInfo.getHd_nums());
        }
        // The event carries the separate counts, not the capped total, so subscribers can combine
        // them their own way.
        UnreadCountEvent unreadCountEvent = new UnreadCountEvent(
                mNoReadNo,
                hd_nums,
                rw_num, ""
        );
        EventBus.getDefault().post(unreadCountEvent);


        // Any value other than "1", including null, stores false, so every user-info refresh
        // overwrites the saved flag.
        if (userInfo.getIs_off() != null && userInfo.getIs_off().equals("1")) {
            PrefsStore.setCancelAp(true);
        } else {
            PrefsStore.setCancelAp(false);
        }

        // A null or "0" picture keeps whatever avatar is already set, such as the logo after a
        // logout. Loading uses the application context.
        if (userInfo.getPic() != null && !userInfo.getPic().equals("0")) {
            GlideImageLoader.loadRoundImage(getActivity().getApplicationContext(), userInfo.getPic(), mCover);
        }
    }

    @Override
    public void fillAdRewardsInfo(AdRewardsBean adRewardsInfo) {
        // After a claimed reward, user info is reloaded so the free-use counter and VIP time show
        // the server's new values.
        mPresenter.getUserInfo();
        Log.e("adRewardsInfo", adRewardsInfo.getMsg());
    }


    @Override
    public void fillNeedBookInfo(AdRewardsBean adRewardsInfo) {
        // Only a book request sets the pending dialog, and it shows on the next onResume rather
        // than here.
        if (adType == 2) {
            showQiuShu = true;
        }
    }

    @Override
    public void fillProtocoData(String html) {
        // Only a missing address is reported. A non-empty html string does nothing in this method.
        if (html == null || html.isEmpty()) {
            Toast.makeText(getActivity(), "官网地址不存在，请联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show switching does not call onResume, so this repeats the refresh when the
        // fragment becomes visible again.
        if (!hidden) { //不隐藏
            mPresenter.getUserInfo();
            mPresenter.loadMineData((MainActivity) getActivity());
            // Logged-out users request the app ad here. Logged-in non-VIP users request it from
            // fillUserInfo.
            if (PrefsStore.getToken() == null) {
                needShowHengFuAd();
            }
            mPresenter.loadHistory();
        }
    }

    /*判断是否需要显示横幅广告*/
    private void needShowHengFuAd() {
        // The answer comes back in fillAppAds.
        mPresenter.getAppAds(2);
    }

    private void loadBanner() {
        // The container is shown before the ad loads and hidden again on error or close. Only
        // onSjmAdShow marks a banner as shown.
        mBannerContainer.setVisibility(View.VISIBLE);
        BannerAd bannerD = new BannerAd(getActivity(), PrefsStore.getAdHengFuId(), new AdConfig() {
            @Override
            public void onSjmAdError(AdError error) {
                mBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSjmAdClosed() {
                mBannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSjmAdLoaded() {

            }

            @Override
            public void onSjmAdShow() {
                isShowBanner = true;
                mBannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSjmAdClicked() {

            }
        });
        // The container must be attached before loadAd so the ad has somewhere to render.
        bannerD.setContainer(mBannerContainer);
        bannerD.loadAd();
    }

    private void needBook() {  //需要新书
        //要看广告
        if (PrefsStore.getToken() == null) {
            showToast("请登录");
        } else {
            CustomNeedBookDialog dialog = new CustomNeedBookDialog(getActivity());
            dialog.setListener(new CustomNeedBookDialog.NeedBookListener() {
                @Override
                public void onSubmit(String bookName) {
                    // The entered book name travels to seeAds and comes back through the reward
                    // callback's captured text.
                    seeAds(2, bookName);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onCancel() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }


    //type有三种，1是激励视频，2是激励视频召唤，3是打赏
    private void seeAds(final int type, final String text) {
        // The ad kind and text are stored before the cooldown check, so a rejected call still
        // changes adType.
        if (PrefsStore.getToken() == null) {
            showToast("请登录");
        } else {  //要看广告
            adType = type;
            content = text;
            long currentTime = System.currentTimeMillis();
            int adJiange = PrefsStore.getAdJiange();
            // The cooldown is adJiange seconds since the last reward. With adJiange 30 and a
            // reward 20 s ago, 20000 > 30000 is false and the toast is shown instead.
            if (currentTime - lastToastTime.get() > adJiange * 1000) {

                // The spinner stays until the ad shows, closes, fails or grants the reward.
                progressBar.setVisibility(View.VISIBLE);
                rewardVideoAD = new RewardVideoAd(getActivity(), PrefsStore.getAdJiliId(), new AdParams() {
                    @Override
                    public void onAdExposed() {
                    }

                    @Override
                    public void onAdReady() {
                        // The video plays as soon as it is loaded, with no further user step.
                        rewardVideoAD.show();
                    }

                    @Override
                    public void onAdClosed() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSjmAdError(AdError error) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSjmAdClick() {

                    }

                    @Override
                    public void onAdStatus(String arg0, String reason, boolean isError) {
                    }

                    @Override
                    public void onShowError(AdError error) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReward(String arg0, String arg1) {
                        progressBar.setVisibility(View.GONE);
                        // The cooldown starts only here, when a reward has actually been granted.
                        lastToastTime.set(System.currentTimeMillis());
                        // The branch reads the adType field at reward time, so it follows the most
                        // recent seeAds call.
                        if (adType == 1) { //激励视频恢复观看免费章节时间
                            mPresenter.getAdRewards();
                        } else if (adType == 2) { //激励视频召唤
                            mPresenter.submitNeedBook(text);
                        } else {
                            mPresenter.submitSupport("5");
                        }
                    }

                    @Override
                    public void onSjmAdShow() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSjmAdLoaded(String s) {
                    }
                });
                // The user id is attached before loading, so the reward is tied to the account.
                rewardVideoAD.setUserId(PrefsStore.getUserId());
                rewardVideoAD.loadAd();
            } else {
                ShowToast("观看广告需要间隔" + adJiange + "秒哦~，请先去享受漫画吧");
            }
        }
    }

    private void showVipDialog() {
        // Returns early while a copy is open, so repeated taps cannot stack dialogs.
        if (customVipDialog != null && customVipDialog.isShowing()) {
            return;
        }

        customVipDialog = new SeeAdDialog(getActivity());
        customVipDialog.setListener(new SeeAdDialog.SeeAdListener() {
            @Override
            public void onSeeAd() {
                // Starts a kind 1 video, and the login check and cooldown still apply inside
                // seeAds.
                seeAds(1, "");
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }

            @Override
            public void onOpenVip() {
                Intent intent = new Intent(getActivity(), VipCenterActivity.class);
                startActivity(intent);

                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }
        });
        customVipDialog.show();
    }


    private void showQiuShuDialog() {
        // The flag is cleared first, so a later onResume does not show the same confirmation
        // again.
        showQiuShu = false;
        final CustomDialog dialog = new CustomDialog(
                getActivity(), "提示", "恭喜您，提交成功，我们会尽快加急给你处理！", "取消", "确定", false);
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void showEmailDialog(final String email) {
        // onConfirm copies the address and shows a toast, while onCancel only dismisses.
        final CustomDialog dialog = new CustomDialog(getActivity(), "提示", email, "确定", "复制");
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // requireNonNull throws if the fragment is detached when the copy button is
                // pressed.
                ClipboardUtil.copy(Objects.requireNonNull(getActivity()), email);
                ToastUtils.showShort("已复制到剪切板");
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    private void showGuanwangDialog(final String html) {
        // Clears the pending-submission flag like showQiuShuDialog. Unlike the email dialog,
        // copying here shows no toast.
        showQiuShu = false;
        final CustomDialog dialog = new CustomDialog(getActivity(), "提示", html, "确定", "复制");
        dialog.setListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ClipboardUtil.copy(Objects.requireNonNull(getActivity()), html);
            }

            @Override
            public void onCancel() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
