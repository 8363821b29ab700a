package com.android.zhhr.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager adapter of the home tab's pages (and MsgActivity's); the same job as RankHomeFragmentAdapter.
 */
public class NewHomeFragmentAdapter extends RankHomeFragmentAdapter {
    public NewHomeFragmentAdapter(FragmentManager fm, List<Fragment> fraglist) {
        super(fm, fraglist);
    }
}
