/*
 * Base list adapter over a mutable List<T>. It inflates one row layout, delegates the filling of
 * each row to convert, and reports taps with positions read at tap time. The RecyclerView
 * reference arrives only in onAttachedToRecyclerView, so taps before attachment are ignored.
 * updateWithClear replaces all rows, setNotifyItemRangeDatas appends, and updateItem and clear
 * edit the same list. getDatas exposes that live list, so edits made through it need a notify.
 */
package com.android.zhhr.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of one row layout: subclasses fill a row in convert. A row's click and long click
 * report the position the RecyclerView gives at click time.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    public Context context;
    /**
     * The live backing list; getDatas hands out this same object.
     */
    public List<T> list;
    public LayoutInflater inflater;
    public int itemLayoutId;
    /**
     * Null until the adapter is attached; the click handlers test it before use.
     */
    public RecyclerView recyclerView;
    public OnItemClickListener listener;
    public OnItemLongClickListener longClickListener;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public BaseRecyclerAdapter(Context context, int itemLayoutId) {
        // The default list is an empty ArrayList, which updateWithClear and append can change.
        this(context, new ArrayList<T>(), itemLayoutId);
    }

    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        // The list is stored as given, so it must support clear and addAll for the update methods.
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void convert(BaseRecyclerHolder holder, T item, int position);

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseRecyclerHolder.getRecyclerHolder(context, inflater.inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // Handlers are set again on every bind. getChildAdapterPosition gives the row's current
        // position, not the one it had when bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && recyclerView != null) {
                listener.onItemClick(recyclerView, v, recyclerView.getChildAdapterPosition(v));
            }
        });
        // Returns false when no long-click listener is set, so the long press is not consumed.
        holder.itemView.setOnLongClickListener(v -> longClickListener != null && recyclerView != null
                && longClickListener.onItemLongClick(recyclerView, v, recyclerView.getChildAdapterPosition(v)));
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public T getItems(int position) {
        return list.get(position);
    }

    public List<T> getDatas() {
        return list;
    }

    /** Replaces every row with data. */
    public void updateWithClear(List<T> data) {
        // data must not be the list from getDatas: clearing first would empty it before addAll
        // copies it.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends data after the current rows. */
    public void setNotifyItemRangeDatas(List<T> data) {
        // Notifies only the new range; with 12 rows and 12 new ones this calls
        // notifyItemRangeInserted(12, 12).
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void updateItem(T item, int position) {
        // The position must already exist; set does not grow the list.
        list.set(position, item);
        notifyItemChanged(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
