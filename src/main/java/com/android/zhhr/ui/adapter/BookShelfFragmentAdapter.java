/*
 * Hands a fixed list of bookshelf fragments to a ViewPager: the page count and each page come
 * straight from the list passed in, so list order is page order.
 */
package com.android.zhhr.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.ui.fragment.base.BaseBookShelfFragment;

import java.util.List;

/**
 * Fragement+ViewPager的适配器
 */

public class BookShelfFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Kept by reference as given, so the caller's list and this adapter share the same fragments.
     */
    private List<BaseBookShelfFragment> fraglist;
    public BookShelfFragmentAdapter(FragmentManager fm, List<BaseBookShelfFragment> fraglist) {
        super(fm);
        this.fraglist = fraglist;
    }

    @Override
    public int getCount() {
        return fraglist.size();
    }

    @Override
    public Fragment getItem(int position) {
        // List.get throws for an index outside 0 to size minus 1.
        return fraglist.get(position);
    }

}
