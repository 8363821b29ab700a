/*
 * Connects the index screen's views to its activity in one pass. The constructor looks up the
 * list, the order icon and three text labels inside source, and writes them into the target's
 * fields. It also routes taps on the order icon to OrderList and taps on the back-colour icon to
 * finish. Both tapped views are kept in public fields as well.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class IndexActivity_ViewBinding implements Unbinder {
    public View orderView;
    public View finishView;

    @UiThread
    public IndexActivity_ViewBinding(final IndexActivity target, View source) {
        // A required lookup throws IllegalStateException with the quoted description if the id is
        // absent from source or has another class, so construction fails on such a layout.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'mRecycleView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_order, "field 'mOrder' and method 'OrderList'");
        target.mOrder = Utils.castView(view, R.id.iv_order, "field 'mOrder'", ImageView.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                // castParam converts the tapped view to ImageView to match OrderList's parameter;
                // the extra arguments only feed its failure message.
                target.OrderList(Utils.castParam(event, "doClick", 0, "OrderList", 0, ImageView.class));
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'mTitle'", TextView.class);
        target.mDownload = Utils.findRequiredViewAsType(source, R.id.tv_downloaded, "field 'mDownload'", TextView.class);
        target.mChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_chapters_num, "field 'mChapterNum'", TextView.class);
        finishView = Utils.findRequiredView(source, R.id.iv_back_color, "method 'finish'");
        finishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.finish(event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
