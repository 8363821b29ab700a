/*
 * Copies the update grid's list, empty view and refresh layout into UpdateFragment's fields, and
 * throws if any of them is missing from the layout or has the wrong type.
 */
package com.android.zhhr.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class UpdateFragment_ViewBinding implements Unbinder {
    @UiThread
    public UpdateFragment_ViewBinding(UpdateFragment target, View source) {

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);

    }

    /**
     * Empty because no listeners were attached in the constructor.
     */
    @Override
    public void unbind() {
    }
}
