package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.HistoryBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Reading history rows (as the collection rows) with a delete button that reports its row.
 */
public class HistoryAdapter extends CollectAdapter {
    private OnItemDeleteClickListener deleteListener;

    public interface OnItemDeleteClickListener {
        void OnItemDeleteClick(RecyclerView parent, View itemView, int position);
    }

    /** The title and loading layouts are not used: the history holds only comic rows. */
    public HistoryAdapter(Context context, int itemLayoutId, int titleLayoutId, int loadingLayoutId) {
        super(context, itemLayoutId);
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public void convert(BaseRecyclerHolder holder, HistoryBean.ListBean entity, int position) {
        super.convert(holder, entity, position);
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.OnItemDeleteClick(recyclerView, holder.itemView, holder.getAdapterPosition());
            }
        });
    }
}
