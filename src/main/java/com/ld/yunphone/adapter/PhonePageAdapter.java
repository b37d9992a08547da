/*
 * Pager adapter over a caller-supplied list of fragments and a parallel list of titles; page i
 * takes its fragment and title from index i of each. Pages can be appended together with their
 * title, and the titles can be replaced as a whole.
 */
package com.ld.yunphone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PhonePageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public PhonePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the
        // other pages stay only started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, so titles must hold at least as many entries
        // or getPageTitle throws an IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setTitles(List<String> titles) {
        // An empty list is ignored and the current titles stay in place.
        if (titles.size() > 0) {
            this.titles = titles;
            notifyDataSetChanged();
        }
    }

    public void addPage(String title, Fragment fragment) {
        // Appends to the lists the adapter holds by reference, so the caller's lists grow too.
        // Fragment and title stay at the same index.
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }


}
