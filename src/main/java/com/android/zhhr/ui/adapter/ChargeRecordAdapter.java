/*
 * Binds payment-record entries to list rows and passes row taps and long presses to listeners.
 * onBindViewHolder puts both handlers on the row view and then calls convert, which fills three
 * text views from the entry. onCreateViewHolder inflates itemLayoutId for every row. Listeners
 * receive the position that the RecyclerView reports at the moment of the click.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.PayRecordBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

import java.util.List;

public class ChargeRecordAdapter extends BaseRecyclerAdapter<PayRecordBean.ListBean> {

    /**
     * Receives row taps; while it is null, taps do nothing.
     */
    private ItemClickListener mItemClickListener;


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public ChargeRecordAdapter(Context context, int layoutId) {
        super(context, layoutId);
        // itemLayoutId is set here because onCreateViewHolder inflates every row from it.
        this.itemLayoutId = layoutId;
    }

    public ChargeRecordAdapter(Context context, List<PayRecordBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, PayRecordBean.ListBean payRecordBean, int position) {
        // A null text shows as empty rather than as "null".
        holder.setText(R.id.tv_see_ad,payRecordBean.getText()!=null?payRecordBean.getText():"");
        // The amount is prefixed with the currency sign, e.g. rmb "6.00" gives "¥6.00", and a null
        // rmb still shows "¥" alone.
        holder.setText(R.id.tv_free_num, "¥" + (payRecordBean.getRmb()!=null?payRecordBean.getRmb():""));
        holder.setText(R.id.tv_day,payRecordBean.getAddtime()!=null?payRecordBean.getAddtime():"");


    }
    @Override
    public void onBindViewHolder(final  BaseRecyclerHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    // recyclerView is the base-class field; without it the position cannot be
                    // resolved, so the tap is dropped.
                    if (view == null || recyclerView == null) {
                        return;
                    }

                    // The position is looked up when the tap happens, not taken from the bind
                    // argument, so it stays current after rows above are inserted or removed
                    // without a rebind; getChildAdapterPosition gives -1 (NO_POSITION) when the
                    // view is not in the adapter.
                    int pos = recyclerView.getChildAdapterPosition(view);

                    mItemClickListener.onThreeItemClick(recyclerView, view, pos);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (longClickListener != null) {
                    if (view == null || recyclerView == null) {
                        return false;
                    }

                    int pos = recyclerView.getChildAdapterPosition(view);

                    longClickListener.onItemLongClick(recyclerView, view, pos);

                    // Returning true consumes the long press; when no listener is set, false lets
                    // the system handle it.
                    return true;
                }

                return false;
            }
        });
        // Both handlers are installed before the row content is filled; convert gets the entry at
        // the bound position.
        convert(holder, list.get(position), position);
    }
    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = this.inflater.inflate(this.itemLayoutId, parent, false);
        return BaseRecyclerHolder.getRecyclerHolder(this.context, view);
    }
    /**
     * Callback for row taps, installed through setOnItemClickListener.
     */
    public interface ItemClickListener {
        void onThreeItemClick(RecyclerView parent, View view, int position);

    }


}
