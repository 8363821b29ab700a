/*
 * Copies RankFragment's views into its fields: the list, the empty view, the refresh layout, and
 * for each of the three header slots an image, a title and a description. Each lookup throws if
 * its id is missing or has the wrong type, so the layout must contain every view. No listeners are
 * attached here, so unbind has nothing to release.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RankFragment_ViewBinding implements Unbinder {
    @UiThread
    public RankFragment_ViewBinding(RankFragment target, View source) {

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

        // These header views are later filled by RankFragment.setTop3 and shown or hidden by
        // fillData.
        target.cons_hot_top3=Utils.findRequiredViewAsType(source, R.id.cons_hot_top3, "field 'cons_hot_top3'", ConstraintLayout.class);
        target.iv_top1=Utils.findRequiredViewAsType(source, R.id.iv_top1, "field 'iv_top1'", ImageView.class);
        target.tv_top1=Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tv_top1'", TextView.class);
        target.tv_top1_desc=Utils.findRequiredViewAsType(source, R.id.tv_top1_desc, "field 'tv_top1_desc'", TextView.class);

        target.iv_top2=Utils.findRequiredViewAsType(source, R.id.iv_top2, "field 'iv_top2'", ImageView.class);
        target.tv_top2=Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tv_top2'", TextView.class);
        target.tv_top2_desc=Utils.findRequiredViewAsType(source, R.id.tv_top2_desc, "field 'tv_top2_desc'", TextView.class);

        target.iv_top3=Utils.findRequiredViewAsType(source, R.id.iv_top3, "field 'iv_top3'", ImageView.class);
        target.tv_top3=Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tv_top3'", TextView.class);
        target.tv_top3_desc=Utils.findRequiredViewAsType(source, R.id.tv_top3_desc, "field 'tv_top3_desc'", TextView.class);
        
    }
    

    /**
     * Empty because this binding attaches no listeners; the fragment's fields keep their view
     * references.
     */
    @Override
    public void unbind() {
    }
}
