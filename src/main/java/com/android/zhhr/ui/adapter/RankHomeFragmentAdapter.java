/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter: the page count is the
 * list size and page i is the i-th fragment of the list passed to the constructor, which is kept
 * by reference.
 */
package com.android.zhhr.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class RankHomeFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fraglist;

    public RankHomeFragmentAdapter(FragmentManager fm, List<Fragment> fraglist){
        super(fm);
        this.fraglist = fraglist;
    }

    @Override
    public int getCount() {
        return fraglist.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fraglist.get(position);
    }
}
