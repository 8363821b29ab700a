package com.android.zhhr.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Shows the reader list's pages one per screen: each page is a row of the list adapter, so both
 * reading modes load pictures the same way. reversed lays the pages out right to left.
 */
public class ReaderPagerAdapter extends PagerAdapter {
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> rows;
    public boolean reversed;

    @SuppressWarnings("unchecked")
    public ReaderPagerAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> rows) {
        this.rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows;
    }

    /** Pager item for a page index, and back. */
    public int toItem(int page) {
        return reversed ? getCount() - 1 - page : page;
    }

    @Override
    public int getCount() {
        return rows.getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView.ViewHolder holder = rows.createViewHolder(container, rows.getItemViewType(toItem(position)));
        rows.bindViewHolder(holder, toItem(position));
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
