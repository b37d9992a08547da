/*
 * Hosts a two-tab home screen: a ViewPager2 whose pages come from mTabContents, labelled from the
 * parallel mDataList by a TabLayoutMediator. Scroll and load callbacks from the recommend page,
 * tab selection, and resume/pause all feed the shared RecommCoverHelper, which restyles the search
 * bar, tab title and status bar. The flags isVisible and once hold back cover changes until the
 * recommend page has reported a load while this fragment is resumed. Download and install LiveData
 * drive the red dot on the download icon, and initData relies on the views bound in initView.
 */
package com.ld.base.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ld.base.LdGameManager;
import com.ld.base.R;
import com.ld.base.download.DownloadManager;
import com.ld.base.network.entry.GameInfoBean;
import com.ld.base.utils.AppChecker;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.EventReporter;
import com.ld.base.utils.ScreenUtils;
import com.ld.base.view.activity.FragmentContainerActivity;
import com.ld.base.view.activity.SearchActivity;
import com.ld.base.view.fragment.home.FindGamePageFragment;
import com.ld.base.view.fragment.home.RecommendPageFragment;
import com.ld.base.widget.RecommCoverHelper;

import dz.ArticleApi;

import ea.DataCallback;

import gd.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 首页：推荐与找游戏两个tab
 */

public class HomesPageFragment extends BasePageFragment implements View.OnClickListener{
    /**
     * mTabContents and mDataList are index-aligned: pager position n shows mTabContents[n]
     * labelled mDataList[n], so entries must be appended to both together.
     */
    private List<Fragment> mTabContents = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();
    private LinearLayout top_search_button;
    private TextView top_search_tv;
    private View mBgSearch;
    private ImageView mIcSearch;
    private ImageView mIvAllDownload,mScan;
    private View hot_view,activity_fr;
    /**
     * Game list fetched for the installed package names; each install-change callback replaces it
     * wholesale, and loadData reads it.
     */
    private List<GameInfoBean> infoBeanList = new ArrayList<>();

    /**
     * One styled title view shared by whichever tab is selected, inflated from the manager's
     * context with no parent when the fragment is constructed.
     */
    private TextView mSelectedTabTitleView =  ((TextView)LayoutInflater.from(LdGameManager.getInstance().getContext()).inflate(R.layout.text_view,null));
    private RecommCoverHelper mRecommCoverHelper = new RecommCoverHelper();
    private FragmentStateAdapter mAdapter2;
    private ViewPager2 mViewPager2;
    private TabLayout mTabLayout;


    @Override
    public int setLayoutId() {
        return R.layout.homes_page_fragment;
    }

    @Override
    public void initView() {
        mBgSearch = findView(R.id.search_bg);
        mIcSearch = findView(R.id.search_icon);
        mIvAllDownload = findView(R.id.iv_all_download);

        mViewPager2 = findView(R.id.view_pager2);
        mTabLayout = findView(R.id.tab_layout);
        top_search_tv = findView(R.id.top_search_tv);
        top_search_button = findView(R.id.top_search_button);
        hot_view = findView(R.id.hot_view);
        activity_fr = findViewById(R.id.activity_fr);
        findViewById(R.id.download_icon).setOnClickListener(this);
        mScan = findView(R.id.scan_icon);
        mScan.setOnClickListener(this);
        top_search_button.setOnClickListener(this);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
        // A status bar height under 30 px is replaced with 25dp, and a third of the height is
        // added on top; e.g. 75 px gives a top padding of 75 + 25 = 100.
        if (statusBarHeight < 30) {
            statusBarHeight = DensityUtils.dp2px(getActivity(), 25);
        }
        int bottom = statusBarHeight/3 ;
        top_search_button.setPadding(0, statusBarHeight+bottom , 0, 0);

        // The helper gets every view it restyles as the header cover changes.
        mRecommCoverHelper.init(
                mTabLayout,mSelectedTabTitleView, mIvAllDownload, mScan, mIcSearch,mBgSearch, top_search_tv
        );
    }

    public Runnable runnable;

    private RecommendPageFragment mHomePageNewFragment;
    private FindGamePageFragment mFindGameFragment ;

    @Override
    public void initData() {
        mHomePageNewFragment = new RecommendPageFragment();
        mTabContents.add(mHomePageNewFragment);
        mDataList.add("推荐");

        mFindGameFragment = new FindGamePageFragment();
        mTabContents.add(mFindGameFragment);
        mDataList.add("找游戏");

        // 设置悬浮状态监听
        mHomePageNewFragment.setOnCoverListener((isTop, percent) -> {
            // Forwards the recommend page's scroll state so the helper can blend the header
            // between its top and scrolled looks.
            mRecommCoverHelper.onPercent(isTop, percent);
        });
        //首页加载完成
        mHomePageNewFragment.setOnDataLoaded(new RecommendPageFragment.OnDataLoadedOnce() {
            @Override
            public void onLoad() {
                // Acts on the first load that happens while resumed; clearing once also enables
                // the cover handling in the tab listener. A load while paused leaves once true, so
                // a later load tries again.
                if (once && isVisible) {
                    if (mViewPager2.getCurrentItem() == 0) {
                        mRecommCoverHelper.onRestoreCoverHandle();
                    } else {
                        //黑色背景
                        mRecommCoverHelper.onBlackCoverHandleSmooth(1f, true);
                    }
                    once = false;
                }
            }
        });

        //TabLayout与ViewPager2联动的适配器
        mAdapter2 = new FragmentStateAdapter(getChildFragmentManager(),getLifecycle()) {
            @Override   //创建相应的Fragment对象
            public Fragment createFragment(int position) {
                // Hands back the instances created above, so the listeners attached to them apply
                // to the pages shown.
                return mTabContents.get(position);
            }

            @Override   //获取要显示的Fragment的数量
            public int getItemCount() {
                return mTabContents.size();
            }
        };
        mViewPager2.setAdapter(mAdapter2);

        //tab切换监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //首页加载完成且可见时，按当前页设置顶部背景
                if (once == false && isVisible) {
                    // While once is still true, tab changes leave the cover alone; afterwards page
                    // 0 restores the recommend look and any other page fades to a fully black
                    // cover.
                    if (mViewPager2.getCurrentItem() == 0) {
                        mRecommCoverHelper.onRestoreCoverHandle();
                    } else {
                        mRecommCoverHelper.onBlackCoverHandleSmooth(1f, true);
                    }
                }
                //当前tab 的 view修改为选中后的样式
                mSelectedTabTitleView.setText(tab.getText());
                // The selected tab takes the shared styled view; onTabUnselected clears the custom
                // view so the old tab returns to its default look.
                tab.setCustomView(mSelectedTabTitleView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //其他tab恢复原样
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //关联TabLayout与ViewPager2
        new TabLayoutMediator(mTabLayout, mViewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Labels are read by position, giving "推荐" then "找游戏"; attach comes after
                // setAdapter because the mediator needs the pager's adapter.
                tab.setText(mDataList.get(position));
            }
        }).attach();


        //获取默认搜索
        getSearchDefaultTitle();

        //下载红点
        DownloadManager.getInstance().hotLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (hot_view!=null){
                    // True shows the red dot and false hides it; the observer is tied to this
                    // fragment's lifecycle.
                    hot_view.setVisibility(aBoolean?View.VISIBLE:View.GONE);
                }
            }
        });
        //下载红点
        AppChecker.installChangeLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // On each install change, game info is requested for all installed package names,
                // and loadData decides whether to show the dot.
                ArticleApi.getInstance().getGameInfos( null, AppChecker.getPackageNames(), new DataCallback<List<GameInfoBean>>() {
                    @Override
                    public void callback(List<GameInfoBean> list) {
                        infoBeanList = list;
                        loadData();
                    }
                });
            }
        });
    }


    /**
     * Maps page keys to pager positions; any other key leaves the current tab as it is, and model
     * is not read.
     */
    public void selectTab(String page, String model) {
        if("recommend".equals(page)){
            mViewPager2.setCurrentItem(0);
        }else  if("find".equals(page)){
            mViewPager2.setCurrentItem(2);
        }

    }
        public void refreshFragment() {
            // Refreshes only the page being shown; positions other than 0 and 1 do nothing.
            int currentItem = mViewPager2.getCurrentItem();
        switch (currentItem){
            case 0:
                mHomePageNewFragment.refreshFragment();
                break;
            case 1:
                mFindGameFragment.refreshFragment();
                break;

        }
    }


    //获取搜索的默认值
    private void getSearchDefaultTitle(){
        ArticleApi.getInstance().getDefaultTitle(this, new DataCallback<List<GameInfoBean>>() {
            @Override
            public void callback(List<GameInfoBean> list) {
                // The first returned game name becomes the search hint; a null or empty list keeps
                // the existing text.
                if (list!=null&&list.size()>0){
                    top_search_tv.setText(list.get(0).gamename);
                }
            }
        });
    }

    //存在已安装且不在下载中的游戏时显示下载红点
    private void loadData(){
        // Only ever shows the dot, never hides it: hiding is left to the download LiveData and the
        // download click. E.g. one listed game installed at that version code and not downloading
        // is enough to show it.
        if (infoBeanList!=null&&infoBeanList.size()>0){
            List<GameInfoBean> gameInfoBeans = new ArrayList<>();
            for (GameInfoBean gameInfoBean : infoBeanList) {
                String packageName = gameInfoBean.app_package_name;
                int version_code = gameInfoBean.version_code;
                //本地已安装，且不在下载中
                if (AppChecker.isInstalled(packageName, version_code) && !DownloadManager.getInstance().isDownloading(packageName)) {
                    gameInfoBeans.add(gameInfoBean);
                }
            }
            if (gameInfoBeans.size()>0){
                hot_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored once the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        if (v.getId() == R.id.download_icon) {
            EventReporter.reportClick(getActivity(),"下载按钮");
            // Opening downloads clears the red dot before the container page launches with page
            // code 1600.
            hot_view.setVisibility(View.GONE);
            Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
            intent.putExtra("common_page", 1600);
            startActivity(intent);
        } else if (v.getId() == R.id.scan_icon) {
        } else if (v.getId() == R.id.top_search_button) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // The current hint is passed so search opens prefilled, and
            // overridePendingTransition(0, 0) suppresses the transition animation.
            intent.putExtra("search_text", top_search_tv.getText().toString());
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        }
        // The base class still receives every click after the local handling.
        super.onClick(v);
    }



    //浮动框飞走
    public void floatShow(){
        float Y = activity_fr.getTranslationX();
        // Animates the floating view's horizontal offset from its current value to -90dp over one
        // second.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(activity_fr, "translationX", Y, DensityUtils.dp2px(mActivity,-90));
        alpha.setDuration(1000);
        alpha.start();
    }

    public void setActivityOverTime(long overtime){
        // Stored under new_user_activity_time, the key getActivityOverTime reads back.
        PreferenceHelper.getStore().putLong(mActivity, "new_user_activity_time", overtime);
    }


    public long getActivityOverTime(){
        long overtime = PreferenceHelper.getStore().getLong(mActivity, "new_user_activity_time", 0);
        // Zero means nothing is stored: the result is now plus seven days, with the format/parse
        // round trip dropping milliseconds. It is not saved, so each call recomputes it, and a
        // parse failure returns 0.
        if (overtime==0){
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String d1 = format.format(new Date(time));
            Date end = null;
            long timeMillis = 0;
            try {
                end = format.parse(d1);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(end);
                calendar.add(Calendar.DATE,7);
                timeMillis = calendar.getTimeInMillis();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return timeMillis;
        }
        return overtime;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown applies this page's status bar mode, and becoming hidden restores the
        // previous one.
        setStatusBarMode(!hidden);
    }

    /**
     * True between onResume and onPause; cover changes from load and tab events are applied only
     * while it is set.
     */
    private boolean isVisible = false;

    private boolean once = true;

    private boolean firstResume = true;
    @Override
    public void onResume() {
        super.onResume();

        isVisible = true;
        // The first resume restores the cover directly. Later resumes apply the page's status bar
        // mode 300 ms later through the search background's message queue, or at once if that view
        // is not bound.
        if (firstResume) {
            mRecommCoverHelper.onRestoreCoverHandle();
            firstResume = false;
        } else {
            if (mBgSearch != null) {
                mBgSearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setStatusBarMode(true);
                    }
                }, 300);
            } else {
                setStatusBarMode(true);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        // Pausing restores the previous status bar mode, undoing what resume applied.
        setStatusBarMode(false);
    }

    @Override
    public void onClick(View view, int clickStatus) {

    }

    /**
     * 进出恢复的状态
     * @param enable true 恢复当前页面的状态栏模式，false 恢复原状态栏模式
     */
    private void setStatusBarMode(boolean enable) {
        if (enable) {
            mRecommCoverHelper.onRestoreCurrentStatusBarMode();
        } else {
            mRecommCoverHelper.onRestoreStatusBarMode();
        }
    }

}
