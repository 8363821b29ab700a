/*
 * Binds one task row of a BaseQuickAdapter list: the name, the experience reward shown as "+exp",
 * the description, an optional ad-view counter, and a status button whose text, text color and
 * background all follow the item's init code.
 */
package com.android.zhhr.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.zhhr.data.entity.RenwuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

public class QiandaoAdapter extends BaseQuickAdapter<RenwuBean.ListBean, BaseViewHolder> {
    public QiandaoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull RenwuBean.ListBean item) {
        helper.setText(R.id.tv_nickname, item.getName() != null ? item.getName() : "");
        helper.setText(R.id.tv_jingyan, "+" + (item.getExp() != null ? item.getExp() : ""));
        helper.setText(R.id.tv_content, item.getText() != null ? item.getText() : "");
        // Only the item whose id is "2" shows the counter, formatted as "(nums/daynum)", so 3 of 5
        // gives "(3/5)". The else branch hides the counter again because a recycled row may still
        // be showing it.
        if (item.getId().equals("2")) {
            helper.setVisible(R.id.tv_ad_times, true);
            helper.setText(R.id.tv_ad_times, "(" + item.getNums() + "/" + item.getDaynum() + ")");
        }else {
            helper.setVisible(R.id.tv_ad_times, false);
        }
        TextView tvTask = (TextView) helper.getView(R.id.tv_reply_content);
        // An init of 2 gives a grey "已完成" (done) button, 1 gives a primary-colored "领取奖励" (claim
        // reward) button, and any other value gives "去完成" (go do it) with the same primary style.
        if (item.getInit() == 2) {
            tvTask.setText("已完成");
            tvTask.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
            tvTask.setBackgroundResource(R.drawable.shape_f2f2f2_rad_20dp);
        } else  if (item.getInit() == 1){
            tvTask.setText("领取奖励");
            tvTask.setTextColor(ContextCompat.getColor(getContext(), com.kwad.sdk.R.color.white));
            tvTask.setBackgroundResource(R.drawable.shape_primary_rad_20dp);
        }else {
            tvTask.setText("去完成");
            tvTask.setTextColor(ContextCompat.getColor(getContext(), com.kwad.sdk.R.color.white));
            tvTask.setBackgroundResource(R.drawable.shape_primary_rad_20dp);
        }

    }
}
