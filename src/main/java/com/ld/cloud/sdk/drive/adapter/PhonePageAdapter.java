/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists, which can grow
 * one page at a time or have their titles replaced.
 */
package com.ld.cloud.sdk.drive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PhonePageAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are held by reference, so addPage also adds to the caller's lists; titles must be
     * at least as long as fragments, because getPageTitle indexes it with pager positions.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public PhonePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior only the visible fragment is moved to RESUMED; the others stop at
        // STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        //返回当前页面的 fragment
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 更新页面标题
     *
     * @param titles
     */
    public void updateTitles(List<String> titles) {

        // An empty list is ignored and the old titles stay, which keeps getPageTitle from indexing
        // past the end.
        if (titles.size() > 0) {
            this.titles = titles;
            notifyDataSetChanged();
        }

    }

    /**
     * 添加页面
     * @param title 标题
     * @param fragment 对应的Fragment
     */
    public void addPage(String title, Fragment fragment){
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }
}
