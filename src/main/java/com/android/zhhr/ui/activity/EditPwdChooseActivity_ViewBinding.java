/*
 * Connects EditPwdChooseActivity to its layout in the ButterKnife style. It fills the activity's
 * RecyclerView field and routes the back-arrow tap to back() through a debounced listener; unbind
 * later detaches that listener.
 */
package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class EditPwdChooseActivity_ViewBinding implements Unbinder {
    public View viewBack;

    @UiThread
    public EditPwdChooseActivity_ViewBinding(final EditPwdChooseActivity target, View source) {
        // Throws if rv_set is absent or is not a RecyclerView. The description string appears in
        // that error message.
        target.mRvSet = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'mRvSet'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        viewBack = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls back() only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Removes the listener so the view no longer holds a reference to the activity through the
        // anonymous class.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
