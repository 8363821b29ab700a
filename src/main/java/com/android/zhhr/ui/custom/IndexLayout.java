/*
 * Chapter index for the reader: a RecyclerView three quarters of the screen wide, on the right,
 * over a half-transparent black cover that fills the layout. setData supplies the chapters, and
 * show marks the current chapter, scrolls to it and makes the panel visible. Tapping a row hides
 * the panel, then forwards the tap; a touch released on the cover hides it. The anonymous adapter
 * reads this layout's chapters and current fields, so those fields are its only data.
 */
package com.android.zhhr.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.ChapterListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's chapter index: a list panel on a dim cover. A row tap goes to the listener and
 * closes the index; a tap on the cover closes it.
 */
public class IndexLayout extends RelativeLayout {
    public final RecyclerView list;
    private List<ChapterListBean.ListBean> chapters = new ArrayList<>();
    private int current;
    private IndexItemView.OnIndexItemListener listener;

    public IndexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80000000);
        list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The width is taken once, at construction, from the screen width in pixels; for example,
        // 1080 px gives 810 px.
        LayoutParams lp = new LayoutParams(getResources().getDisplayMetrics().widthPixels * 3 / 4, LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(list, lp);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                IndexItemView v = new IndexItemView(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // This is an anonymous holder subclass because RecyclerView.ViewHolder is
                // abstract; the row view does its own binding.
                return new RecyclerView.ViewHolder(v) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((IndexItemView) holder.itemView).bind(chapters.get(position).getName(), position, position == current, (v, p) -> {
                    setVisibility(GONE);
                    if (listener != null) listener.onItemClick(v, p);
                });
            }

            @Override
            public int getItemCount() {
                return chapters.size();
            }
        });
    }

    public void setListener(IndexItemView.OnIndexItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<ChapterListBean.ListBean> chapters) {
        // A null list becomes an empty one, so getItemCount never fails. A non-null list is kept
        // as given, not copied, so the caller's later changes show only after another notify.
        this.chapters = chapters == null ? new ArrayList<>() : chapters;
        list.getAdapter().notifyDataSetChanged();
    }

    /** Opens the index on the chapter being read. */
    public void show(int current) {
        this.current = current;
        // Rebinds all rows so the old current row loses its highlight and the new one gets it.
        list.getAdapter().notifyDataSetChanged();
        // A negative current value scrolls to the top instead of to an invalid position.
        list.scrollToPosition(Math.max(0, current));
        setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims every touch that reaches the cover, so none reach the views
        // beneath; only the release hides the panel.
        if (event.getAction() == MotionEvent.ACTION_UP) setVisibility(GONE);
        return true;
    }
}
