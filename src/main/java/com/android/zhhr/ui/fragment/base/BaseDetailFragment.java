/*
 * Base for fragments of the detail screen that keeps the host, cast to BaseFragmentActivity, in
 * mainActivity. It is set before the base onCreateView runs, so initView can already use it.
 */
package com.android.zhhr.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.ui.activity.base.BaseFragmentActivity;

/**
 * A page of the comic detail screen; mainActivity is that screen.
 */
public abstract class BaseDetailFragment<P> extends BaseFragment<P> {
    public BaseFragmentActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (BaseFragmentActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
