/*
 * Base for fragments in MainActivity that respond to its edit bar: each subclass implements
 * entering or leaving edit mode, selecting all, and deleting. The host is cast to MainActivity
 * before the base class builds the view, so initView can already use mainActivity.
 */
package com.android.zhhr.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.zhhr.ui.activity.MainActivity;

/**
 * A page that MainActivity's edit bar drives: enter/leave edit mode, select all, delete.
 */
public abstract class BaseBookShelfFragment<P> extends BaseFragment<P> {
    public MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This cast throws if the fragment is hosted by any other activity.
        mainActivity = (MainActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract void OnEditList(boolean isEditing);

    public abstract void OnSelect();

    public abstract void OnDelete();
}
