package com.android.zhhr.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.DebouncingClickListener;
import binding.ViewFinder;

import com.qml.water.aoeig.R;

/**
 * Connects EditPwdChooseActivity to its layout by filling mRvSet and sending back-icon clicks to
 * back().
 */
public class EditPwdChooseActivity_ViewBinding implements Unbinder {
    public View viewBack;

    @UiThread
    public EditPwdChooseActivity_ViewBinding(final EditPwdChooseActivity target, View source) {
        target.mRvSet = ViewFinder.findRequiredViewAsType(source, R.id.rv_set, "field 'mRvSet'", RecyclerView.class);
        // The back icon has no field and is looked up only to route its clicks to back().
        View view = ViewFinder.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        viewBack = view;
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

}
