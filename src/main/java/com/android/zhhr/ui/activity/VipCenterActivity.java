/*
 * VIP center screen. On every resume it asks the presenter for user info and VIP types.
 * fillUserInfo fills the profile and level text, stores userVipLv, then requests the grade list,
 * which fillGradeListData turns into an eight-entry horizontal level strip. fillVipTypeListData
 * selects the first package and lists all packages vertically. Tapping a package's
 * tv_reply_content opens a PayDialog, and the chosen channel calls presenter.pay; the resulting
 * pay URL reaches fillVipPayData and is opened with ACTION_VIEW. Since loadGradeList is requested
 * only at the end of fillUserInfo, userVipLv is already updated when the strip is built.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.EditPwdPresenter;
import app.util.Navigator;
import app.util.VipIconLoader;
import app.view.VipView;
import com.android.zhhr.data.entity.AdRewardsBean;
import com.android.zhhr.data.entity.AppAdsBean;
import com.android.zhhr.data.entity.GradeBean;
import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.UserInfoBean;
import com.android.zhhr.data.entity.VipLevelListBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.VipChargeAdapter;
import com.android.zhhr.ui.adapter.VipLevelAdapter;
import com.android.zhhr.utils.CircleImageView;
import com.android.zhhr.utils.GlideImageLoader;
import com.android.zhhr.wight.PayDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qml.water.aoeig.R;

import java.util.ArrayList;
import java.util.List;

public class VipCenterActivity extends BaseActivity<EditPwdPresenter> implements VipView<List<HistoryBean.ListBean>> {
    @BindView(R.id.rc_vip)
    public RecyclerView rcVip;
    @BindView(R.id.rc_msg)
    public RecyclerView rcMsg;
    @BindView(R.id.tv_quanyi)
    public TextView tvQuanyi;

    /**
     * Replaced by a new adapter each time initVipRC runs.
     */
    public VipLevelAdapter mVipAdapter;
    /**
     * Backs the charge list adapter. initRc clears and refills it, and the click handlers read
     * from it by adapter position.
     */
    public  ArrayList<VipTypeBean.ViplistBean> mMsgDatas = new ArrayList<>();
    /**
     * Cleared and refilled with exactly eight level entries on each grade-list result.
     */
    public   ArrayList<VipLevelListBean> mVipLevelDatas = new ArrayList<>();
    public VipChargeAdapter mMsgAdapter;
    @BindView(R.id.tv_vip_text)
    public TextView tv_vip_text;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_vip_time)
    public TextView tv_vip_time;
    @BindView(R.id.iv_cover)
    public CircleImageView iv_cover;
    @BindView(R.id.tv_nickname)
    public TextView tv_nickname;
    @BindView(R.id.iv_vip)
    public ImageView iv_vip;
    @BindView(R.id.cons_vip)
    public ConstraintLayout cons_vip;
    @BindView(R.id.tv_quanyi_tips)
    public TextView tv_quanyi_tips;

    /**
     * The package used for payment. It starts as an empty bean, becomes the first package when the
     * types load, and becomes the tapped package once a pay channel is chosen.
     */
    private VipTypeBean.ViplistBean viplistBean = new VipTypeBean.ViplistBean();
    /**
     * The 1-based VIP level parsed from vip_grade. It defaults to 1 and keeps its previous value
     * when vip_info is null; initVipRC uses it to mark the current level and pick its benefit
     * text.
     */
    public int userVipLv=1;

    @Override
    public int getLayout() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new EditPwdPresenter(this, this);

    }

    private void initNoreadNotice() {
    }

    private void initNoreadMsg() {
    }

    @Override
    public void initView() {
        initStatusBar(false);
        // Both init methods called here have empty bodies.
        initNoreadMsg();
        initNoreadNotice();

    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both requests run on every resume, so returning from an external pay page reloads user
        // info and, through fillUserInfo, the grade list.
        mPresenter.loadUserInfo();
        mPresenter.loadVipTypes();

    }

    @Override
    public void fillData(List<HistoryBean.ListBean> result) {

    }

    @Override
    public void fillVipPayData(PayMsgBean result) {

        // A null result or an empty pay URL shows the failure toast; otherwise the system chooses
        // an app to open the URL.
        if (result != null&&!result.getPayurl().isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(result.getPayurl()));
            startActivity(intent);

        } else {
            showToast("获取失败，请反馈给客服");
        }
    }

    @Override
    public void fillUserInfo(UserInfoBean.UserBean result) {

        if(result!=null) {
            String viptime = result.getViptime();
            tv_vip_text.setText("尊贵的小肥羊VIP");
            // A null or empty viptime falls back to the fixed "no free viewing time" text.
            tv_vip_time.setText(viptime != null && !viptime.isEmpty() ? viptime : "暂无免费观看时间");

            String pic = result.getPic();

            // A pic value of "0" is treated as no picture, so iv_cover keeps whatever image it
            // already shows.
            if(pic!=null&&!pic.equals("0")){
                GlideImageLoader.loadRoundImage(this, pic, iv_cover);
            }
            tv_phone.setText(result.getName());
            tv_nickname.setText(result.getU_name());
            UserInfoBean.UserBean.VipInfo vip_info = result.getVip_info();
            if(vip_info!=null){
                VipIconLoader.load(vip_info.getVip_grade(), iv_vip);
                // vip_grade is parsed as a decimal int; a non-numeric value throws
                // NumberFormatException here. An empty string resets the level to 1.
                if(vip_info.getVip_grade() != null && !vip_info.getVip_grade().isEmpty()){
                    userVipLv = Integer.parseInt(vip_info.getVip_grade());
                } else {
                    userVipLv = 1;
                }
            }
            // The defaults are 1 and 2. With vip_grade "3" they become 3 and 4, giving
            // "当前会员等级：LV.3,距离LV.4还差" followed by vip_exp_num and "经验值".
            int level=1;
            int level_next=2;
            if(vip_info!=null) {
                if (vip_info.getVip_grade() != null && !vip_info.getVip_grade().isEmpty()) {
                    level = Integer.parseInt(vip_info.getVip_grade());
                    level_next=level+1;
                }
            }
            if(vip_info!=null) {
                tv_quanyi_tips.setText("当前会员等级：LV."+level+",距离LV."+level_next+"还差"+vip_info.getVip_exp_num()+"经验值");
            }

        }
        // Runs even when result is null, so the level strip is still built with the last stored
        // userVipLv.
        mPresenter.loadGradeList();
    }

    @Override
    public void fillGradeListData(List<GradeBean.DataBean> list) {
        // A null or empty list leaves the current strip and benefit text as they are.
        if(list!=null&&!list.isEmpty()){
            initVipRC(list);
        }

    }

    @Override
    public void fillVipTypeListData(List<VipTypeBean.ViplistBean> list) {
        if(list!=null&&!list.isEmpty()){

            ArrayList<VipTypeBean.ViplistBean>viplist=new ArrayList<>();
            // Only index 0 is flagged selected and stored in viplistBean. The other entries are
            // copied into a new list without touching their flags.
            for (int i = 0; i < list.size(); i++) {
                if(i==0) {
                    list.get(i).setSelect(true);
                    viplistBean = list.get(i);
                }
                    viplist.add(list.get(i));
            }
            initRc(viplist);

        }
    }

    @Override
    public void fillAppAds(AppAdsBean.MsgBean result) {

    }

    @Override
    public void fillAdRewardsInfo(AdRewardsBean result) {

    }

    @Override
    public void fillNeedBookInfo(AdRewardsBean result) {
    }

    @Override
    public void fillClearUser() {

    }

    @Override
    public void fillProtocoData(String url) {
    }

    @Override
    public void SwitchSkin(boolean isDay) {
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showErrorView(String msg) {
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void fillHomeHistoryData(List<HistoryBean.ListBean> result) {

    }

    /**
     * Rebuilds the level strip from the fixed eight levels and uses the grade list only for the
     * benefit text shown under it.
     */
    private void initVipRC(List<GradeBean.DataBean> list) {
        mVipLevelDatas.clear();

        // The grade list is indexed by level minus one; for example, userVipLv 3 reads
        // list.get(2). A level outside the list's range leaves tvQuanyi unchanged.
        if(userVipLv>=1&&userVipLv-1<list.size()){
            tvQuanyi.setText(list.get(userVipLv-1).getText());
        }
        // Levels 1 to 8 are fixed. An entry starts selected only when it equals userVipLv, and
        // each entry gets the same icon resource for both icon arguments.
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==1, 1, R.mipmap.icon_v1_s, R.mipmap.icon_v1_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==2, 2, R.mipmap.icon_v2_s, R.mipmap.icon_v2_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==3, 3, R.mipmap.icon_v3_s, R.mipmap.icon_v3_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==4, 4, R.mipmap.icon_v4_s, R.mipmap.icon_v4_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==5, 5, R.mipmap.icon_v5_s, R.mipmap.icon_v5_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==6, 6, R.mipmap.icon_v6_s, R.mipmap.icon_v6_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==7, 7, R.mipmap.icon_v7_s, R.mipmap.icon_v7_s));
        mVipLevelDatas.add(new VipLevelListBean(userVipLv==8, 8, R.mipmap.icon_v8_s, R.mipmap.icon_v8_s));
        mVipAdapter = new VipLevelAdapter(R.layout.item_vip_level);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rcVip.setLayoutManager(manager);
        rcVip.setAdapter(mVipAdapter);
        mVipAdapter.setNewInstance(mVipLevelDatas);
        mVipAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Clearing every flag before setting the tapped one keeps exactly one level selected.
            for (int j = 0; j < mVipLevelDatas.size(); j++) {

                mVipLevelDatas.get(j).setSelect(false);
            }
            mVipLevelDatas.get(i).setSelect(true);
            mVipAdapter.notifyDataSetChanged();

            // Position i shows list.get(i), the text for level i+1, and only when the grade list
            // is that long.
            if(i<list.size()) {

                tvQuanyi.setText(list.get(i).getText());
            }
        });
    }

    private void initRc(ArrayList<VipTypeBean.ViplistBean> list) {
        mMsgDatas.clear();
        mMsgDatas.addAll(list);

        // Each call creates a new adapter and replaces the previous one on rcMsg, along with its
        // listeners.
        mMsgAdapter = new VipChargeAdapter(R.layout.item_vip_charge);

        LinearLayoutManager manager = new LinearLayoutManager(this);

        rcMsg.setLayoutManager(manager);
        rcMsg.setAdapter(mMsgAdapter);
        mMsgAdapter.setNewInstance(mMsgDatas);
        // BaseQuickAdapter delivers onItemChildClick only for child ids registered this way, so
        // tv_reply_content is the only child that starts payment.
        mMsgAdapter.addChildClickViewIds(R.id.tv_reply_content);
        // Whole-row clicks do nothing.
        mMsgAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
        });
        mMsgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_reply_content) {
                    // The dialog shows the tapped package's rmb and can be dismissed by back or by
                    // an outside touch.
                    PayDialog payDialog = new PayDialog(VipCenterActivity.this)
                            .setPrice(mMsgDatas.get(i).getRmb())
                            .cancelable(true)
                            .cancelableOutside(true)
                            .setOnPayChannelListener(new PayDialog.OnPayChannelListener() {
                                @Override
                                public void onChannelSelected(int selection) {
                                     // The package is read by the position i captured when the
                                     // child was clicked, at the moment a channel is chosen.
                                     viplistBean = mMsgDatas.get(i);
                                    // Selection 0 pays with "wxpay" and 1 with "alipay". Any other
                                    // value does nothing. Both send "vip" plus the package's day,
                                    // rmb and exp.
                                    switch (selection) {
                                        case 0:
                                            mPresenter.pay("vip", "wxpay",viplistBean.getDay(),viplistBean.getRmb(),viplistBean.getExp());

                                            break;
                                        case 1:
                                            mPresenter.pay("vip", "alipay",viplistBean.getDay(),viplistBean.getRmb(),viplistBean.getExp());

                                            break;

                                    }
                                }
                            });
                    payDialog.show();
                }

            }
        });
    }

    @OnClick(R.id.tv_xieyi)
    public void xieyi(View view) {
        // Opens the protocol screen with the key "vipxieyi".
        Navigator.startProtocol(this, "vipxieyi");

    }


}
