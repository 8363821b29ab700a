/*
 * Draws settings-menu rows from MineTitle entries: a title, an optional icon, a size value, a
 * trailing add_more image, and a padding view that is hidden on the last row.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.MineTitle;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

public class SettingAdapter extends BaseRecyclerAdapter<MineTitle> {
    private boolean isNight;

    public SettingAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Stores the flag and redraws every row through notifyDataSetChanged.
     */
    public void setNight(boolean night) {
        isNight = night;
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, MineTitle mineTitle, int position) {
        holder.setText(R.id.tv_title, mineTitle.getTitle());
        // A resource id of 0 means the entry has no icon, so the icon view is set to GONE rather
        // than left empty.
        if(mineTitle.getResID() == 0){
            holder.setVisibility(R.id.iv_mine_icon, View.GONE);
        }else{
            holder.setVisibility(R.id.iv_mine_icon, View.VISIBLE);
            holder.setImageResource(R.id.iv_mine_icon,mineTitle.getResID());
        }
        holder.setText(R.id.tv_size, mineTitle.getSize());
        holder.setImageResource(R.id.iv_select, R.mipmap.add_more);
        // Only the final row drops v_padding. With 5 entries, position 4 hides it and positions
        // 0–3 show it. Both branches are set because rows are recycled.
        if(position == list.size() - 1){
            holder.setVisibility(R.id.v_padding, View.GONE);
        }else{
            holder.setVisibility(R.id.v_padding, View.VISIBLE);
        }
    }
}
