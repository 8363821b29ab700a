package com.android.zhhr.ui.adapter;

import android.content.Context;

import com.android.zhhr.data.entity.ChapterListBean;
import com.android.zhhr.ui.adapter.base.BaseRecyclerAdapter;
import com.android.zhhr.ui.adapter.base.BaseRecyclerHolder;
import com.qml.water.aoeig.R;

/**
 * Chapter list of the comic detail page, in the order the list currently has (see
 * ComicDetailPresenter.reverseChapters).
 */
public class ComiciOrderAdapter extends BaseRecyclerAdapter<ChapterListBean.ListBean> {

    public ComiciOrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, ChapterListBean.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getName());
    }
}
