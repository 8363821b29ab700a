/*
 * Binds each VIP plan's name, price and length into a row. It mirrors the plan's isSelect flag
 * onto the row's selected state.
 */
package com.android.zhhr.ui.adapter;

import androidx.annotation.NonNull;

import com.android.zhhr.data.entity.VipTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

/**
 * VIP plans: name, price and length; the selected plan's row is marked selected.
 */
public class VipChargeAdapter extends BaseQuickAdapter<VipTypeBean.ViplistBean, BaseViewHolder> {
    public VipChargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull VipTypeBean.ViplistBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The price gets a ¥ prefix; an rmb of 30 shows ¥30.
        helper.setText(R.id.tv_money, "¥" + item.getRmb());
        helper.setText(R.id.tv_day, item.getFname());
        // The selected state is set on every bind, so a recycled row never keeps another plan's
        // highlight.
        helper.getView(R.id.ll_parent).setSelected(item.isSelect());
    }
}
