/*
 * Binds CreateShudanActivity's views from the inflated layout. btn_confirm is both stored in a
 * field and given a debounced listener that calls submit. The remaining views are only assigned to
 * fields. unbind has an empty body.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CreateShudanActivity_ViewBinding implements Unbinder {
    public View btnConfirmView;

    @UiThread
    public CreateShudanActivity_ViewBinding(CreateShudanActivity target, View view) {
        // The confirm control is looked up once, so the btnConfirm field and the click listener
        // share the same view, which must be a TextView.
        View confirmView = Utils.findRequiredView(view, R.id.btn_confirm, "field 'btnConfirm' and method 'submit'");
        target.btnConfirm = Utils.castView(confirmView, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        this.btnConfirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });
        // Only the field is filled for the back icon; CreateShudanActivity.initView attaches its
        // click listener.
        target.btnBack = Utils.findRequiredViewAsType(view, R.id.iv_back_color, "field 'btnBack'", ImageView.class);
        target.tv_book_name = Utils.findRequiredViewAsType(view, R.id.tv_book_name, "field 'tv_book_name'", EditText.class);
        target.tv_book_content = Utils.findRequiredViewAsType(view, R.id.tv_book_content, "field 'tv_book_content'", EditText.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(view, R.id.id_top_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.check_box = Utils.findRequiredViewAsType(view, R.id.check_box, "field 'check_box'", CheckBox.class);
    }

    /**
     * Fields and the confirm listener are left in place.
     */
    @Override
    public void unbind() {
    }
}
