/*
 * Supplies two search tabs to a ViewPager. Fragments come from the list given at construction, and
 * titles come from a default games/posts pair that setTitles can replace.
 */
package com.ld.base.adapter.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SearchPageAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> fragments;
    private String[] titles = {"游戏", "帖子"};

    public SearchPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        // The count is fixed at 2 whatever the list size, so the fragment list and the titles must
        // each hold at least two entries, or getItem and getPageTitle throw.
        return 2;
    }
}
