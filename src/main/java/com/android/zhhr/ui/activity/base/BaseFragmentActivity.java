package com.android.zhhr.ui.activity.base;

/**
 * A screen that hosts fragments (BaseFragment.mActivity, BaseDetailFragment.mainActivity).
 */
public abstract class BaseFragmentActivity<P> extends BaseActivity<P> {

    public int dp2px(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Called by a fragment after the day/night skin changed. The skin manager re-colours the
     * views itself; a host with a switch animation plays it here.
     */
    public void switchModel() {
    }
}
