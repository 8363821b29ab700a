/*
 * Binds ShudanFragment's views from the inflated layout and sends their clicks to the fragment's
 * handlers. Each view is found by id, cast to its field's type and assigned to the target; a
 * missing id or wrong type throws with the given description. Clickable views get a debouncing
 * listener: the create text and icon both call tvMyCreate, and the collect text and icon both call
 * tvMyCollect. The clickable views are also kept in this object's fields.
 */
package com.android.zhhr.ui.fragment.bookshelf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ShudanFragment_ViewBinding implements Unbinder {
    /**
     * One reference for each view that received a click listener.
     */
    public View mTvMyCreateView;
    public View shoucangIconView;
    public View chuangjianIconView;
    public View mTvMyCollectView;
    public View addShudanView;
    public View editView;

    /**
     * Must run on the UI thread after source is inflated. Binding stops at the first absent id, so
     * fields later in this order are left unset.
     */
    @UiThread
    public ShudanFragment_ViewBinding(final ShudanFragment target, View source) {
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_bookshelf, "field 'mRecycleView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'mEmptyView'", RelativeLayout.class);

        View theView = Utils.findRequiredView(source, R.id.tv_my_create, "field 'mTvMyCreate' and method 'tvMyCreate'");
        target.mTvMyCreate = Utils.castView(theView, R.id.tv_my_create, "field 'mTvMyCreate'", TextView.class);
        mTvMyCreateView = theView;
        // Butterknife's debouncing listener ignores further clicks on any debounced view until the
        // current click's frame has passed.
        theView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvMyCreate();
            }
        });

        // Binding order matters only for which absent id is reported first.
        theView = Utils.findRequiredView(source, R.id.iv_my_shoucang, "field 'iv_my_shoucang' and method 'tvMyCollect'");
        target.iv_my_shoucang = Utils.castView(theView, R.id.iv_my_shoucang, "field 'iv_my_shoucang'", ImageView.class);
        shoucangIconView = theView;
        theView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvMyCollect();
            }
        });

        theView = Utils.findRequiredView(source, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian' and method 'tvMyCreate'");
        target.iv_my_chuangjian = Utils.castView(theView, R.id.iv_my_chuangjian, "field 'iv_my_chuangjian'", ImageView.class);
        chuangjianIconView = theView;
        theView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvMyCreate();
            }
        });

        theView = Utils.findRequiredView(source, R.id.tv_my_collect, "field 'mTvMyCollect' and method 'tvMyCollect'");
        target.mTvMyCollect = Utils.castView(theView, R.id.tv_my_collect, "field 'mTvMyCollect'", TextView.class);
        mTvMyCollectView = theView;
        theView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvMyCollect();
            }
        });

        theView = Utils.findRequiredView(source, R.id.iv_add_shudan, "field 'mIvAddShudan' and method 'ivAddShudan'");
        target.mIvAddShudan = Utils.castView(theView, R.id.iv_add_shudan, "field 'mIvAddShudan'", ImageView.class);
        addShudanView = theView;
        theView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivAddShudan();
            }
        });

        theView = Utils.findRequiredView(source, R.id.tv_edit, "field 'mtvEdit' and method 'tvEdit'");
        target.mtvEdit = Utils.castView(theView, R.id.tv_edit, "field 'mtvEdit'", TextView.class);
        editView = theView;
        theView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvEdit();
            }
        });

        // RefreshLayout is an interface, so the view with this id must implement it, or the cast
        // fails.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {

    }
}
