/*
 * Binds one selectable report reason to a BaseQuickAdapter row, showing its name and marking the
 * selected reason with an outlined primary background.
 */
package com.android.zhhr.ui.adapter;

import androidx.annotation.NonNull;

import com.android.zhhr.data.entity.ReportReasonListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

public class ReportAdapter extends BaseQuickAdapter<ReportReasonListBean.DataBean, BaseViewHolder> {

    public ReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull ReportReasonListBean.DataBean item) {
        helper.setText(R.id.tv_text, item.getName() != null ? item.getName() : "");
        // Both branches set a background, so a recycled row that was selected goes back to white
        // when it is rebound to an unselected reason.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.tv_text, R.drawable.shape_primary_shrok_12dp);
        }else {
            helper.setBackgroundResource(R.id.tv_text, R.drawable.shape_white_rad_12dp);

        }
    }
}
