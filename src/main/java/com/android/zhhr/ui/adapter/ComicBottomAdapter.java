/*
 * Binds each chapter's name into a strip item's title; it adds no click or paging logic of its
 * own.
 */
package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Horizontal chapter strip on the comic detail page: one chapter name per item.
 */
public class ComicBottomAdapter extends BaseRecyclerAdapter<ChapterListBean.ListBean> {

    public ComicBottomAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChapterListBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
    }
}
