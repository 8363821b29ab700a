package com.android.zhhr.wight.pagerslidingtab.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.zhhr.data.entity.CircleFriendListBean;
import com.android.zhhr.wight.pagerslidingtab.FragmentContent;

import java.util.List;

/**
 * The square's pages: one FragmentContent a category, given the category's name ("title", which
 * also decides book-list posts), its id ("id") and the heading it shows ("content", the name too).
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final List<CircleFriendListBean.ListBean> list;

    public MyPagerAdapter(FragmentManager fm, List<CircleFriendListBean.ListBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("title", list.get(position).getName());
        bundle.putString("id", list.get(position).getId());
        bundle.putString("content", list.get(position).getName());
        return FragmentContent.getInstance(bundle);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }
}
