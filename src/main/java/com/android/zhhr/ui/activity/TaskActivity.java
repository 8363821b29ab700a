/*
 * A tasks screen that shows the user's profile, VIP level progress, online-time milestones and a
 * list of tasks. Each resume, and each fillNeedBookInfo callback, rebuilds the task list and asks
 * the presenter for tasks and user info. The presenter answers through fillData and fillUserInfo.
 * Tapping a task's button is routed by the task id and its init state: to the presenter, to an
 * EventBus event that closes the screen, or to a rewarded video ad. The ad flow runs from seeAd to
 * seeAds, and the reward callback claims what adType says. isVip, adType and lastToastTime carry
 * state between these steps.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ad.AdError;
import ad.AdParams;
import ad.RewardVideoAd;

import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.RenwuBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.QiandaoAdapter;
import com.android.zhhr.ui.custom.SeeAdDialog;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qml.water.aoeig.R;

import event.TaskEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

import app.presenter.EditPwdPresenter;

import app.util.PrefsStore;
import app.util.VipIconLoader;

import app.view.VipView;

public class TaskActivity extends BaseActivity<EditPwdPresenter> implements VipView<RenwuBean> {
    @BindView(R.id.iv_cover)
    public CircleImageView iv_cover;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    @BindView(R.id.tv_read_time)
    public TextView tv_read_time;
    @BindView(R.id.cons_task_1)
    public ConstraintLayout cons_task_1;
    @BindView(R.id.iv_vip1)
    public ImageView iv_vip1;
    @BindView(R.id.tv_vip1)
    public TextView tv_vip1;
    @BindView(R.id.cons_task_2)
    public ConstraintLayout cons_task_2;
    @BindView(R.id.iv_vip2)
    public ImageView iv_vip2;
    @BindView(R.id.tv_vip2)
    public TextView tv_vip2;
    @BindView(R.id.cons_task_3)
    public ConstraintLayout cons_task_3;
    @BindView(R.id.iv_vip3)
    public ImageView iv_vip3;
    @BindView(R.id.tv_vip3)
    public TextView tv_vip3;
    @BindView(R.id.rc_msg)
    public RecyclerView rcMsg;
    @BindView(R.id.progress_lv)
    public ProgressBar progress_lv;
    @BindView(R.id.a_RewardVideo_ProgressBar)
    public ProgressBar progressBar;
    public QiandaoAdapter mMsgAdapter;
    /**
     * Rows are looked up by position in this list when a task button is tapped, so it must hold
     * the rows in the order shown.
     */
    public ArrayList<RenwuBean.ListBean> mMsgDatas = new ArrayList<>();
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.tv_level)
    public TextView tv_level;
    @BindView(R.id.tv_level_left)
    public TextView tv_level_left;
    @BindView(R.id.tv_level_right)
    public TextView tv_level_rightt;
    /**
     * Set only in fillUserInfo; until user info arrives it stays false, so seeAd treats the user
     * as non-VIP.
     */
    private boolean isVip = false;
    /**
     * Kept so showVipDialog can refuse to open a second dialog while one is showing.
     */
    private SeeAdDialog customVipDialog;
    /**
     * Held in a field because the load callback calls show() on this same object.
     */
    private RewardVideoAd rewardVideoAD;
    /**
     * Read when the reward arrives: 1 asks the presenter for the ad reward, 3 claims task "5", and
     * other values claim nothing.
     */
    private int adType = 1;
    private String content = "";
    /**
     * Time of the last earned reward in milliseconds. It starts at 0, so the first ad request
     * always passes the interval check in seeAds.
     */
    public AtomicLong lastToastTime = new AtomicLong(0);
    @Override
    public int getLayout() {
        return R.layout.activity_task;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new EditPwdPresenter(this, this);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        initStatusBar(false);
        initNoreadMsg();
        initNoreadNotice();
    }

    private void initNoreadMsg() {

    }

    private void initNoreadNotice() {


    }


    /**
     * Runs on every resume and after fillNeedBookInfo, clearing mMsgDatas and creating a fresh
     * adapter. This way, the task list loaded right after it is appended to an empty list rather
     * than to old rows.
     */
    private void initRc() {
        mMsgDatas.clear();
        //初始化布局管理器
        mMsgAdapter = new QiandaoAdapter(R.layout.item_qiandao);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TaskActivity.this);
        rcMsg.setLayoutManager(linearLayoutManager);
        //设置Adapter
        rcMsg.setAdapter(mMsgAdapter);
        mMsgAdapter.setNewInstance(mMsgDatas);
        //设置item点击事件
        mMsgAdapter.addChildClickViewIds(R.id.tv_reply_content);
        mMsgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_reply_content) {
                    // Init 0 starts a task: id 1 is claimed at once, 2 goes through seeAd, and 3
                    // or 4 post TaskEvent(2) and close the screen. Id 5 plays an ad whose reward
                    // claims task "5", and any other id posts TaskEvent(1) and closes.
                    if (mMsgDatas.get(position).getInit() == 0){
                        if (mMsgDatas.get(position).getId().equals("1")){
                            mPresenter.claimTask("1");
                        } else if (mMsgDatas.get(position).getId().equals("2")) {
                            seeAd();
                        } else if (mMsgDatas.get(position).getId().equals("3")||mMsgDatas.get(position).getId().equals("4")) {
                            EventBus.getDefault().post(new TaskEvent(2));
                            ActivityUtils.finishActivity(TaskActivity.this);
                        }
                        else if (mMsgDatas.get(position).getId().equals("5")) {
                            seeAds(3,"");
                        }else{
                            EventBus.getDefault().post(new TaskEvent(1));
                            ActivityUtils.finishActivity(TaskActivity.this);
                        }
                    }else if (mMsgDatas.get(position).getInit() == 1) {
                        //领取奖励
                        if (mMsgDatas.get(position).getId().equals("1")||mMsgDatas.get(position).getId().equals("5")){
                            // Init 1: ids 1 and 5 are claimed, and every other id is reported as
                            // finished to the presenter.
                            mPresenter.claimTask(mMsgDatas.get(position).getId());
                        }else {
                            //去完成任务
                            mPresenter.finishTask(mMsgDatas.get(position).getId());
                        }
                    }else {
                        // Reached for any init value other than 0 or 1.
                        ToastUtils.showShort("已完成任务");
                    }
                }
            }
        });
    }

    @Override
    public void ShowToast(String content) {
        showToast(content);
    }

    @Override
    public void SwitchSkin(boolean nightMode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        initRc();
        mPresenter.loadTaskList();
        mPresenter.loadUserInfo();
    }

    @Override
    public void fillAdRewardsInfo(AdRewardsBean bean) {

    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean msgBean) {

    }

    @Override
    public void fillClearUser() {

    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean userBean) {
        if (userBean!=null){
            // A picture value of "0" is treated as no picture, leaving the current image.
            if (userBean.getPic()!=null&&!userBean.getPic().equals("0")){
                GlideImageLoader.loadRoundImage(this,userBean.getPic(),iv_cover);
            }
            tv_nickname.setText(userBean.getU_name());
            // Only a vip value of exactly "2" counts as VIP; null or any other text gives false.
            isVip = "2".equals(userBean.getVip());
            //查看是否VIP用户
            UserInfoBean.UserBean.VipInfo vipInfo = userBean.getVip_info();
            if (vipInfo!=null) {
                VipIconLoader.load(vipInfo.getVip_grade(),iv_vip);
                // Level 1 and next level 2 are used when the grade is missing. For example, grade
                // "3" shows LV.3 and LV.4, and a non-numeric grade makes parseInt throw.
                int curLevel = 1;
                int nextLevel = 2;
                if (vipInfo.getVip_grade() != null && !vipInfo.getVip_grade().isEmpty()) {
                    curLevel = Integer.parseInt(vipInfo.getVip_grade());
                    nextLevel = Integer.parseInt(vipInfo.getVip_grade()) + 1;
                }
                tv_level_left.setText("LV." + String.valueOf(curLevel));
                tv_level_rightt.setText("LV." + String.valueOf(nextLevel));
                tv_level.setText("当前会员等级：LV."+curLevel+",距离LV."+nextLevel+"还差"+vipInfo.getVip_exp_num()+"经验值");
                // Max is remaining plus earned, so the bar shows the earned share of the level.
                // For example, 300 earned with 200 remaining gives 300/500. Both values must be
                // integer text. The max is set first, as a progress above the old max is clamped.
                progress_lv.setMax(Integer.parseInt(vipInfo.getVip_exp_num())+Integer.parseInt(vipInfo.getVip_user_exp()));
                progress_lv.setProgress(Integer.parseInt(vipInfo.getVip_user_exp()));
            }
        }
    }

    @OnClick({R.id.ibtn_header_back})
    public void back(View view) {
        finish();
    }



    @Override
    public void fillData(RenwuBean bean) {
        // New rows are appended to mMsgDatas and the adapter is then given the whole list, so an
        // empty or null task list leaves the rows unchanged.
        if (bean!=null&&bean.getList()!=null&&bean.getList().size()>0) {
            mMsgDatas.addAll(bean.getList());
            mMsgAdapter.setList(mMsgDatas);
        }
        int timeSec=0;
        // Online time arrives as text in seconds and is capped at one hour. A missing or empty
        // value leaves it at 0, and non-numeric text throws.
        if (bean!=null&&bean.getRead_time()!=null&&!bean.getRead_time().isEmpty()){
            timeSec=Integer.parseInt(bean.getRead_time());
            if (timeSec>3600){
                timeSec=3600;
            }
        }
        // The thresholds are 900, 1800 and 3600 seconds. For example, 2000 seconds lights tasks 1
        // and 2 but not 3. Styles are only ever switched on here, never reset.
        if(timeSec>=15*1*60){
            tv_vip1.setTextColor(getColor(R.color.colorPrimary));
            iv_vip1.setBackgroundResource(R.mipmap.icon_task_select);
            cons_task_1.setBackgroundResource(R.drawable.shape_task_bg);
        }
        if(timeSec>=30*1*60){
            tv_vip2.setTextColor(getColor(R.color.colorPrimary));
            iv_vip2.setBackgroundResource(R.mipmap.icon_task_select);
            cons_task_2.setBackgroundResource(R.drawable.shape_task_bg);
        }
        if(timeSec>=60*1*60){
            tv_vip3.setTextColor(getColor(R.color.colorPrimary));
            iv_vip3.setBackgroundResource(R.mipmap.icon_task_select);
            cons_task_3.setBackgroundResource(R.drawable.shape_task_bg);
        }
        // Integer division drops the remainder, so 2000 seconds shows 33 minutes and the cap
        // limits the text to 60.
        tv_read_time.setText("已在线："+timeSec/60+"分钟");

    }

    @Override
    public void fillVipPayData(PayMsgBean bean) {

    }

    @Override
    public void fillNeedBookInfo(AdRewardsBean bean) {
        // Rebuilds the list and reloads tasks and user info, the same as onResume.
        initRc();
        mPresenter.loadTaskList();
        mPresenter.loadUserInfo();
    }

    @Override
    public void fillVipTypeListData(List<VipTypeBean.ViplistBean> viplistBeans) {

    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> listBeans) {

    }

    @Override
    public void fillGradeListData(List<GradeBean.DataBean> dataBeans) {

    }

    @Override
    public void fillProtocoData(String protocols) {

    }

    @Override
    public void showErrorView(String tip) {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Requires a login token. VIP users are sent to the VIP center instead of an ad. Non-VIP users
     * get the subscription dialog when charged VIP is enabled, and a plain ad with type 1
     * otherwise.
     */
    public void seeAd() {
        if (PrefsStore.getToken() == null) {
            showToast("请先登录哦~");
            return;
        }
        if (isVip) {
            startActivity(new Intent(this, VipCenterActivity.class));
        } else {
            //判断是否开启VIP订阅后才可以看广告
            if (PrefsStore.isOpenChargeVip()) {
                    showVipDialog();
            } else {
                //普通看广告
                seeAds(1,"");
            }
        }
    }
    /**
     * Plays a rewarded ad whose reward is routed by i. The ad is loaded only if more than 2 or 3
     * seconds, chosen at random each call, have passed since the last reward. For example, a
     * request 2500 ms after a reward passes when the draw is 2 and is refused when it is 3.
     */
    private void seeAds(int i, String para) {
        if (PrefsStore.getToken() != null){
            adType = i;
            content=para;
            long lastTime = System.currentTimeMillis();
            // 生成2-3之间的随机数
            int number = new Random().nextInt(2) + 2;
            // 检测时间间隔是否足够
            if (lastTime - lastToastTime.get() > number*1000) {
                //加载广告
                progressBar.setVisibility(View.VISIBLE);
                // The progress bar is hidden again on an ad error, a failure, the ad showing, its
                // closing or a reward.
                rewardVideoAD = new RewardVideoAd(this, PrefsStore.getAdJiliId(), new AdParams() {
                    @Override
                    public void onSjmAdLoaded(String s) {
                    }

                    @Override
                    public void onSjmAdError(AdError error) {
                        //广告加载失败
                        progressBar.setVisibility(View.GONE);
                    }

                    // Shows the ad as soon as it loads. The field is assigned before load() is
                    // called, so it refers to this ad here.
                    @Override
                    public void onAdLoaded() {
                        //广告加载成功
                        rewardVideoAD.show();
                    }

                    @Override
                    public void onSjmAdClick() {
                    }

                    @Override
                    public void onAdStart() {
                    }

                    @Override
                    public void onAdSkip() {
                    }

                    @Override
                    public void onAdComplete(String s, String s1, boolean b) {
                    }

                    @Override
                    public void onAdClosed() {
                        //广告关闭
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailed(AdError error) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSjmAdShow() {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRewardEarned(String s, String s1) {
                        //广告奖励
                        progressBar.setVisibility(View.GONE);
                        // The interval in seeAds is measured from this moment, so failed or closed
                        // ads without a reward do not delay the next request.
                        lastToastTime.set(System.currentTimeMillis());
                        // adType is read when the reward arrives, so it reflects the most recent
                        // seeAds call.
                        if(adType==1){
                            mPresenter.receiveAdReward();
                        }else if(adType==3){
                            mPresenter.claimTask("5");
                        }
                    }
                });
                // The user id is attached before load so it goes with this ad request.
                rewardVideoAD.setUserId(PrefsStore.getUserId());
                rewardVideoAD.load();
            } else {
                ShowToast("广告正在加载，请稍等2秒哦~");
            }
        }else{
            showToast("请登录");
        }
    }
    /**
     * vip充值
     */
    private void showVipDialog() {
        // Returns early if a dialog from an earlier call is still showing, so taps cannot stack
        // dialogs.
        if (customVipDialog != null&&customVipDialog.isShowing()) {
           return;
        }
        customVipDialog = new SeeAdDialog(this);
        customVipDialog.setListener(new SeeAdDialog.SeeAdListener() {
            @Override
            public void onSeeAd() {
                // Watching the ad takes the plain ad path with type 1, then closes the dialog.
                seeAds(1,"");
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
                // Opens the VIP center and closes the dialog; the task list refreshes when this
                // screen resumes.
                Intent intent = new Intent(TaskActivity.this, VipCenterActivity.class);
                startActivity(intent);
                if (customVipDialog.isShowing()) {
                    customVipDialog.dismiss();
                }
            }
        });
        customVipDialog.show();
    }
}
