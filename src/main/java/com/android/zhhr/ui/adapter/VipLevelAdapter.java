/*
 * Binds VIP grade badges. Each one's selected flag picks both its icon and the row's selected
 * state.
 */
package com.android.zhhr.ui.adapter;

import androidx.annotation.NonNull;

import com.android.zhhr.data.entity.VipLevelListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qml.water.aoeig.R;

/**
 * The VIP grade badges LV.1 to LV.8; the selected one shows its selected icon.
 */
public class VipLevelAdapter extends BaseQuickAdapter<VipLevelListBean, BaseViewHolder> {
    public VipLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull VipLevelListBean item) {
        // The icon resources come from the bean itself, chosen by isSelect.
        helper.setImageResource(R.id.iv_vip, item.isSelect() ? item.getSelectIcon() : item.getIcon());
        // The level is shown after "LV."; a level of 3 shows LV.3.
        helper.setText(R.id.tv_title, "LV." + item.getLevel());
        helper.itemView.setSelected(item.isSelect());
    }
}
