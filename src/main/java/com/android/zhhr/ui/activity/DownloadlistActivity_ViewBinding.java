/*
 * Fills DownloadlistActivity's title and list fields from the layout. Debounced taps on the back
 * icon are routed to the activity's finish method that takes the clicked view. unbind has an empty
 * body.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class DownloadlistActivity_ViewBinding implements Unbinder {
    public View backView;

    @UiThread
    public DownloadlistActivity_ViewBinding(DownloadlistActivity target, View view) {
        target.mTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(view, R.id.rv_downloadlist, "field 'mRecyclerview'", RecyclerView.class);
        (this.backView = Utils.findRequiredView(view, R.id.iv_back_color, "method 'finish'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the one-argument finish that receives the clicked view, not the
                // no-argument Activity method.
                target.finish(v);
            }
        });
    }

    /**
     * Nothing is cleared; the back listener stays attached.
     */
    @Override
    public void unbind() {
    }
}
