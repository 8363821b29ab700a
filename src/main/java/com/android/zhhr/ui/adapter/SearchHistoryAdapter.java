/*
 * Shows past searches as a plain list of comic titles in tv_top_search, and can empty that list on
 * request.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.android.zhhr.data.entity.Comic;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<Comic> {

    public SearchHistoryAdapter(Context context, @LayoutRes int itemLayoutId) {
        super(context, itemLayoutId);
    }

    /**
     * Empties the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh for the rows to disappear.
     */
    public void onClear(){
        list.clear();
    }

    @Override
    public void convert(BaseRecyclerHolder holder, Comic comic, int position) {
        holder.setText(R.id.tv_top_search,comic.getTitle());
    }
}
