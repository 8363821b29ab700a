/*
 * Renders the home feed as one flat list of Comic rows on a 6-span grid. Each row's class picks
 * its view type, layout and span. A header or footer row finds its section by walking back to the
 * nearest HomeTitle, so the list's order is what groups a header, its comics and its footer. Taps
 * go to one OnMainItemClickListener, not to the base class's row listener, because
 * onBindViewHolder is replaced and never sets the base click handlers.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.data.entity.HomeBottomTitle;
import com.android.zhhr.data.entity.HomeHorizontalItem;
import com.android.zhhr.data.entity.HomeHorizontalVerticalItem;
import com.android.zhhr.data.entity.HomeTitle;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * The home sections on a 6-span grid: each section is a HomeTitle header, then its comics (three,
 * two or one to a row, by item class), then an optional HomeBottomTitle with "换一换" and "查看更多".
 * The section's recommend id and moban are those of the HomeTitle above the row.
 */
public class MainAdapter extends BaseRecyclerAdapter<Comic> {
    /**
     * These values double as indexes into layouts, so their order must match the array built in
     * the constructor.
     */
    public static final int ITEM_TITLE = 0, ITEM_THREE = 1, ITEM_HOMEPAGE = 2, ITEM_FULL = 3, ITEM_BOTTOM = 4;
    private final int[] layouts;
    private OnMainItemClickListener listener;

    public MainAdapter(Context context, int titleLayout, int threeLayout, int homepageLayout, int fullLayout, int bottomTitleLayout) {
        // The base layout id is never used, because onCreateViewHolder is overridden to pick from
        // layouts.
        super(context, threeLayout);
        layouts = new int[]{titleLayout, threeLayout, homepageLayout, fullLayout, bottomTitleLayout};
    }

    public void setOnItemClickListener(OnMainItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Comic c = list.get(position);
        if (c instanceof HomeTitle) return ITEM_TITLE;
        if (c instanceof HomeBottomTitle) return ITEM_BOTTOM;
        if (c instanceof HomeHorizontalItem) return ITEM_HOMEPAGE;
        if (c instanceof HomeHorizontalVerticalItem) return ITEM_FULL;
        // Any Comic that is not one of the four marker classes is a three-per-row comic.
        return ITEM_THREE;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Spans are set only on a grid; with any other manager every row is one full item.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Written for a 6-span grid: a three-per-row comic spans 2 (3 per row), a
                    // homepage comic spans 3 (2 per row), and titles, bottoms and full rows span
                    // all 6.
                    return type == ITEM_THREE ? 2 : type == ITEM_HOMEPAGE ? 3 : 6;
                }
            });
        }
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return BaseRecyclerHolder.getRecyclerHolder(context, inflater.inflate(layouts[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        // Skips the base class's click wiring, so the base setOnItemClickListener has no effect
        // here; the overload above takes this adapter's own listener.
        convert(holder, list.get(position), position);
    }

    /** The HomeTitle heading the section the row at position belongs to. */
    private HomeTitle sectionOf(int position) {
        // Walks back from the row, so its cost grows with the distance to the header. For [Title
        // A, c1, c2, Bottom, Title B, c3], position 3 gives Title A and position 5 gives Title B.
        for (int i = position; i >= 0; i--) {
            if (list.get(i) instanceof HomeTitle) return (HomeTitle) list.get(i);
        }
        // With no header above the row, a new empty HomeTitle is returned, so callers never get
        // null.
        return new HomeTitle();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Comic item, int position) {
        // For a header row the section is the header itself, because the walk starts at position.
        HomeTitle section = sectionOf(position);
        switch (getItemViewType(position)) {
            case ITEM_TITLE:
                holder.setText(R.id.tv_title, section.getItemTitle());
                holder.getView(R.id.tv_title).setOnClickListener(v -> {
                    if (listener != null) listener.onTitleClick(recyclerView, v, section.getTitleType());
                });
                holder.getView(R.id.tv_see_more).setOnClickListener(v -> {
                    if (listener != null) listener.onSeeMoreClick(recyclerView, v, section.getTitleType());
                });
                break;
            case ITEM_BOTTOM:
                holder.getView(R.id.tv_change).setOnClickListener(v -> {
                    // 换一换 needs both the section's recommend id and its moban id; the other taps
                    // send only the recommend id.
                    if (listener != null) listener.onChangeClick(recyclerView, v, section.getTitleType(), section.getMobanId());
                });
                holder.getView(R.id.tv_see_more).setOnClickListener(v -> {
                    if (listener != null) listener.onSeeMoreClick(recyclerView, v, section.getTitleType());
                });
                break;
            default:
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_describe, item.getAuthor());
                holder.setVerticalCenterCropByUrl(R.id.iv_image, item.getCover());
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, so rows inserted after binding do not
                    // shift what is reported.
                    if (listener != null) listener.onItemClick(recyclerView, v, holder.getAdapterPosition());
                });
        }
    }

    /**
     * Taps on a section: "换一换" passes the section's recommend id and moban, "more" and the title
     * its recommend id, a comic its adapter position.
     */
    public interface OnMainItemClickListener {
        void onChangeClick(RecyclerView rv, View v, int recommendId, int mobanId);

        void onTitleClick(RecyclerView rv, View v, int recommendId);

        void onSeeMoreClick(RecyclerView rv, View v, int recommendId);

        void onItemClick(RecyclerView rv, View v, int position);
    }
}
