package com.android.zhhr.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.zhhr.ui.activity.base.BaseFragmentActivity;

import butterknife.ButterKnife;

/**
 * Frame of every tab and page fragment: inflates getLayoutId(), binds the fragment's
 * _ViewBinding, then builds the presenter before the views (initView may use mPresenter).
 */
public abstract class BaseFragment<P> extends Fragment {
    public P mPresenter;
    public BaseFragmentActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mActivity = (BaseFragmentActivity) getActivity();
        ButterKnife.bind(this, view);
        initPresenter();
        initView(view, savedInstanceState);
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(View view, Bundle savedInstanceState);

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
