/*
 * Shows the VIP plans in a horizontal list and the user's past payments in a vertical list, and
 * starts a payment for the chosen plan. initView shows the progress bar and asks
 * RankListPresenter2 for plan types; fillData then preselects the first plan and fills the grid.
 * Tapping a plan replaces viplistBean and the price label, and the two method buttons switch
 * payType between "alipay" and "wxpay". submit sends both to payVip, and fillVipPayData opens the
 * returned pay URL. Payment records are requested again on every resume.
 */
package com.android.zhhr.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.zhhr.data.entity.PayMsgBean;
import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.activity.base.BaseActivity;
import com.android.zhhr.ui.adapter.ChargeGridAdapter;
import com.android.zhhr.ui.adapter.ChargeRecordAdapter;
import com.qml.water.aoeig.R;

import java.util.ArrayList;

import app.presenter.RankListPresenter2;

import app.view.PayRecordView;

/**
 * 充值页
 */
public class ChargeActivity extends BaseActivity<RankListPresenter2> implements PayRecordView<VipTypeBean> {

    @BindView(R.id.rv_bookshelf)
    public RecyclerView mRecycleView;
    @BindView(R.id.rv_records)
    public RecyclerView mRecycleRecords;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.tv_wx)
    public TextView tvWx;
    @BindView(R.id.tv_zfb)
    public TextView tvZfb;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_records_title)
    public TextView tvRecordsTitle;
    public ChargeGridAdapter mAdapter;
    public ChargeRecordAdapter mRecordAdapter;
    /**
     * Placeholder until fillData or a tap puts a real plan here; submit reads its id, days and
     * price.
     */
    private VipTypeBean.ViplistBean viplistBean = new VipTypeBean.ViplistBean();

    /**
     * Stays "alipay" until tvWx is tapped; submit sends it unchanged.
     */
    private String payType = "alipay";

    @Override
    public void getDataFinish() {
        // Redraws the plan grid from the adapter's current list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter(Intent intent) {
        mPresenter = new RankListPresenter2(this, this);
        mAdapter = new ChargeGridAdapter(this, R.layout.item_charge);
        mRecordAdapter = new ChargeRecordAdapter(this, R.layout.item_charge_record);
    }

    @Override
    public void initView() {
        initStatusBar(false);
        progressBar.setVisibility(View.VISIBLE);
        mPresenter.loadVipTypes();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ChargeGridAdapter.ChargeGridItemClickListener() {
            @Override
            public void onThreeItemClick(RecyclerView recyclerView, View view, int position) {
                // Only the tapped index ends up selected, e.g. tapping 2 of 3 plans gives flags
                // false, false, true and the label "¥<rmb>立即开通" for that plan.
                for (int i = 0; i < mAdapter.getDatas().size(); i++) {
                    if (position == i){
                        mAdapter.getDatas().get(i).setSelect(true);
                        tvSubmit.setText("¥"+mAdapter.getDatas().get(i).getRmb()+"立即开通");
                        viplistBean = mAdapter.getDatas().get(i);
                    }else {
                        mAdapter.getDatas().get(i).setSelect(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleRecords.setLayoutManager(manager2);
        mRecycleRecords.setAdapter(mRecordAdapter);
        // Taps on record rows are accepted but do nothing.
        mRecordAdapter.setOnItemClickListener((ChargeRecordAdapter.ItemClickListener) (recyclerView, view, position) -> {
        });
    }


    @OnClick(R.id.iv_back_color)
    public void finish(View view) {
        super.finish();
    }


    @OnClick(R.id.tv_submit)
    public void submit(View view) {
        // Blocks payment until a plan with a non-empty id is chosen.
        if (viplistBean.getId().isEmpty()){
            showToast("请选择套餐");
            return;
        }
        // Sends product "vip", the payment method, and the chosen plan's days and price.
        mPresenter.payVip("vip",payType,viplistBean.getDay(),viplistBean.getRmb());
    }

    @OnClick(R.id.tv_wx)
    public void tvWx(View view) {
        payType = "wxpay";
        // Both backgrounds are set on every tap, so only one method button ever looks selected.
        tvZfb.setBackground(getResources().getDrawable(R.drawable.bg_vip_un_select));
        tvWx.setBackground(getResources().getDrawable(R.drawable.bg_vip_select));
    }


    @OnClick(R.id.tv_zfb)
    public void tvZfb(View view) {
        payType = "alipay";
        tvZfb.setBackground(getResources().getDrawable(R.drawable.bg_vip_select));
        tvWx.setBackground(getResources().getDrawable(R.drawable.bg_vip_un_select));
    }

    @Override
    public void ShowToast(String text) {
        showToast(text);
    }

    @Override
    public void showErrorView(String text) {

    }

    public void setType(int type) {

    }

    @Override
    public void fillVipRecordData(PayRecordBean data) {
        // A null result or an empty list hides the records title.
        if (data != null && !data.getList().isEmpty()){
            mRecordAdapter.updateWithClear(data.getList());
            tvRecordsTitle.setVisibility(View.VISIBLE);
            mRecordAdapter.notifyDataSetChanged();
        }else {
            tvRecordsTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_charge;
    }


    @Override
    public void fillData(VipTypeBean data) {
        // The spinner hides on any result, empty or not; the submit button appears only when plans
        // arrived.
        progressBar.setVisibility(View.GONE);
        if (data != null && !data.getViplist().isEmpty()){
            tvSubmit.setVisibility(View.VISIBLE);
            ArrayList<VipTypeBean.ViplistBean> list = new ArrayList<>();
            for (int i = 0; i < data.getViplist().size(); i++) {
                // The first plan starts selected, so submit works without a tap and the price
                // label is filled at once.
                if (i == 0){
                    data.getViplist().get(i).setSelect(true);
                    viplistBean = data.getViplist().get(i);
                    tvSubmit.setText("¥"+viplistBean.getRmb()+"立即开通");
                }
                list.add(data.getViplist().get(i));
            }
            // Replaces the grid's rows with the freshly built list.
            mAdapter.updateWithClear(list);
        }
    }

    public void fillVipPayData(PayMsgBean data) {
        if (data != null && !data.getPayurl().isEmpty()){
            // ACTION_VIEW with the pay URL lets the system choose an app that can open it, such as
            // a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(data.getPayurl()));
            startActivity(intent);
        }else {
            showToast("获取失败，请反馈给客服");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume too, so records load alongside the plan types.
        mPresenter.loadPayRecords();
    }
}
