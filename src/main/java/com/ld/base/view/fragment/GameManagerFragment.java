/*
 * Game manager screen with two tabs, downloads and updates, each backed by a child fragment in a
 * ViewPager linked to a TabLayout. Two small markers (hot1 for downloads, hot2 for updates) are
 * shown or hidden from three sources: the DownloadManager downloadHot LiveData, the static flag
 * DensityUtils.showUpdateHot, and tab selection. Selecting a tab clears that tab's marker. Because
 * initData runs on every view creation, the fragment list is rebuilt each time.
 */
package com.ld.base.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ld.base.R;
import com.ld.base.adapter.search.SearchPageAdapter;
import com.ld.base.download.DownloadManager;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ScreenUtils;
import com.ld.base.view.fragment.download.DownloadTaskFragment;
import com.ld.base.view.fragment.download.GameUpdateFragment;

import java.util.ArrayList;
import java.util.List;

public class GameManagerFragment extends BasePageFragment {
    private ViewPager viewpager;
    private TabLayout mTabLayout;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = new String[]{"下载", "更新"};
    private View hot1;
    private View hot2;

    @Override
    public int setLayoutId() {
        return R.layout.game_manager_layout;
    }

    @Override
    public void initView() {
        ImageView imageView = findView(R.id.iv_back);
        mTabLayout = findView(R.id.tabs);
        viewpager = findView(R.id.viewpager);
        hot1 = findView(R.id.hot1);
        hot2 = findView(R.id.hot2);
        imageView.setOnClickListener(this);
        // head_layout must be a RelativeLayout inside a LinearLayout, because setStatusBarHeight
        // casts both its type and its layout params.
        setStatusBarHeight(findView(R.id.head_layout));
    }

    private void setStatusBarHeight(RelativeLayout headLayout) {
        int statuBar = ScreenUtils.getStatusBarHeight((Context) mActivity);
        // A reported status bar height under 30 px is replaced by 25 dp converted to px.
        if (statuBar < 30) {
            statuBar = DensityUtils.dp2px(mActivity, 25);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headLayout.getLayoutParams();
        layoutParams.topMargin = statuBar;
        headLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        mTabLayout.addOnTabSelectedListener(listener);
        // Cleared first because initData runs again whenever the cached view is recreated, which
        // would otherwise add duplicate pages.
        fragments.clear();
        fragments.add(new DownloadTaskFragment());
        GameUpdateFragment gameUpdateFragment = new GameUpdateFragment();
        // The update page receives a reference to this fragment.
        gameUpdateFragment.setFragment(this);
        fragments.add(gameUpdateFragment);

        // Uses the child fragment manager, not the activity's fragment manager.
        SearchPageAdapter searchPageAdapter = new SearchPageAdapter(getChildFragmentManager(), fragments);
        searchPageAdapter.setTitles(tabTitles);
        viewpager.setAdapter(searchPageAdapter);
        // A limit of 4 exceeds the two pages, so both stay alive when switching tabs.
        viewpager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(0);
        // Observed with this fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        DownloadManager.getInstance().downloadHot.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (hot1 != null) {
                    hot1.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        hot1.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 200 ms later and hides hot1 regardless of what the observer has set by
                // then.
                hot1.setVisibility(View.INVISIBLE);
            }
        }, 200);
    }

    private TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Decides by the pager's current item rather than by the tab argument. Page 1 clears
            // the update flag, so later showHot(true) calls keep hot2 hidden until the flag is set
            // again.
            if (viewpager.getCurrentItem() == 1) {
                showHot(false);
                DensityUtils.showUpdateHot=false;
            }else{
                if(hot1!=null){
                    DownloadManager.getInstance().clearHot();
                    hot1.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


    public void showHot(boolean show) {
        if (hot2 != null) {
            // hot2 shows only when both the caller asks for it and the shared flag is true. Every
            // other case hides it.
            if (DensityUtils.showUpdateHot && show) {
                hot2.setVisibility(View.VISIBLE);
            } else {
                hot2.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public void onClick(View view, int id) {
        // Only the back button is handled. It closes the host activity unless that activity is
        // already finishing.
        if (id == R.id.iv_back) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }
    }
}
