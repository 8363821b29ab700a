/*
 * Shows VIP purchase options in a RecyclerView grid. Each cell shows a name, a ¥ price and a third
 * text from getFname(), on a selected or unselected background chosen by the bean's select flag.
 * Binding is overridden to attach a tap listener of this class's own interface alongside the
 * inherited long-click listener; both report the tapped view's adapter position. Binding then
 * hands text and background to convert.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.VipTypeBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import java.util.List;

public class ChargeGridAdapter extends BaseRecyclerAdapter<VipTypeBean.ViplistBean> {
    private ChargeGridItemClickListener mItemClickListener;

    public ChargeGridAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setOnItemClickListener(ChargeGridItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, VipTypeBean.ViplistBean o, int position) {
        // Null fields render as empty text; the price always gets the ¥ prefix, so a null rmb
        // shows just "¥".
        holder.setText(R.id.tv_name, o.getName() != null ? o.getName() : "");
        holder.setText(R.id.tv_money, "¥" + (o.getRmb() != null ? o.getRmb() : ""));
        holder.setText(R.id.tv_day, o.getFname() != null ? o.getFname() : "");
        LinearLayout llMain = holder.getView(R.id.ll_parent);
        // The background follows isSelect() alone, so moving the highlight needs the flag changed
        // on the beans and the rows rebound.
        llMain.setBackground(context.getResources().getDrawable(o.isSelect() ? R.drawable.bg_vip_select : R.drawable.bg_vip_un_select));
    }

    /**
     * Listeners are set on every bind, replacing the ones a recycled view carried from its earlier
     * item.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // 长按和短按
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Taps are dropped while recyclerView is null.
                    if (v == null || recyclerView == null) {
                        return;
                    }
                    // The position is looked up at tap time rather than captured at bind, so it
                    // stays correct after inserts or removals shift rows.
                    int position = recyclerView.getChildAdapterPosition(v);
                    mItemClickListener.onThreeItemClick(recyclerView, v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener exists and ran; returning false
                // otherwise leaves the press unhandled.
                if (longClickListener != null) {
                    if (v == null || recyclerView == null) {
                        return false;
                    }
                    int position = recyclerView.getChildAdapterPosition(v);
                    longClickListener.onItemLongClick(recyclerView, v, position);
                    return true;
                }
                return false;
            }
        });
        // list.get throws if the position lies outside the list.
        convert(holder, list.get(position), position);
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the view itself while the parent's layout
        // params still apply.
        View view = inflater.inflate(itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(context, view);
    }

    public ChargeGridAdapter(Context context, List<VipTypeBean.ViplistBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * Receives the RecyclerView, the tapped item view and its adapter position, which is
     * RecyclerView.NO_POSITION if the item is no longer in the adapter.
     */
    public interface ChargeGridItemClickListener {
        void onThreeItemClick(RecyclerView parent, View convertView, int position);
    }
}
