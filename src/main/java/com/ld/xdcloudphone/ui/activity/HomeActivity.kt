package com.ld.xdcloudphone.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.account.GameLibraryExposureTracker
import app.account.ReportManager
import app.account.UserManager
import app.route.FragmentArouterHelper
import app.route.PhoneOperationHelper
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.ChannelUtils2
import com.ld.network.observer.StateLiveData
import com.ld.lib_common.bean.ClientLayoutVisibilityResp
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.SdkManageUtils
import com.ld.xdcloudphone.R
import com.ld.xdcloudphone.databinding.AppActivityMainBinding
import com.ld.xdcloudphone.viewmodel.MainViewModel
import com.ld.yunphone.utils.CloudDiskHelper
import event.EventBuilder

/**
 * The main screen: four tabs (cloud phones, purchase, welfare, mine), and the game library's when
 * the server's client layout shows it, in a pager driven by the bottom navigation, and the start-up
 * requests of MainViewModel.
 */
class HomeActivity : ViewBindingActivity<MainViewModel, AppActivityMainBinding>(MainBindingInflater) {

    private var layoutVisibility: ClientLayoutVisibilityResp? = null
    private var phoneRsp: PhoneRsp? = null
    private var serverTime: String? = null

    /**
     * Tabs in navigation order; each fragment is created when the pager first needs it. The game
     * library's tab comes last while the server's client layout shows it (ChannelUtils2).
     */
    private val tabs = mutableListOf(
        NavigationAdapter.Tab(R.string.app_tab_cloud_phone, R.drawable.app_tab_cloud_phone, FragmentArouterHelper::getHomeFragment),
        NavigationAdapter.Tab(R.string.app_tab_purchase, R.drawable.app_tab_purchase, FragmentArouterHelper::getPurchaseFragment),
        NavigationAdapter.Tab(R.string.app_tab_welfare, R.drawable.app_tab_welfare, WelfareFragmentFactory),
        NavigationAdapter.Tab(R.string.app_tab_mine, R.drawable.app_tab_mine, FragmentArouterHelper::getMineFragment),
    )

    private var gameLibraryFragment: Fragment? = null
    private val gameLibraryTab = NavigationAdapter.Tab(R.string.app_tab_game_library, R.drawable.app_tab_game_library) {
        GameLibraryTabFragment().also { gameLibraryFragment = it }
    }
    private val gameLibraryExposure = GameLibraryExposureTracker()

    private val navigation = NavigationAdapter(tabs) {
        if (tabs[it] === gameLibraryTab) ReportManager.reportEvent(ReportManager.BOTTOM_NAVIGATION_GAME_LIBRARY_CLICK)
        selectTab(it)
    }

    override fun initView(bundle: Bundle?) {
        if (ChannelUtils2.isGameLibraryEntryShown()) tabs.add(gameLibraryTab)
        navigation.setList(tabs)
        mBinding.mainPager.offscreenPageLimit = tabs.size
        mBinding.mainPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int): Fragment = tabs[position].create()
            // Only the game library's page leaves, when its tab is taken away.
            override fun getItemPosition(item: Any) =
                if (item === gameLibraryFragment && gameLibraryTab !in tabs) POSITION_NONE else POSITION_UNCHANGED
        }
        mBinding.mainNavigationRecycler.layoutManager = GridLayoutManager(this, tabs.size)
        mBinding.mainNavigationRecycler.adapter = navigation
        selectTab(intent.getIntExtra(KEY_TAB, 0))
    }

    /** Shows or takes away the game library's tab, as the client layout says. */
    private fun showGameLibraryTab(shown: Boolean) {
        if (shown == gameLibraryTab in tabs) return
        if (shown) {
            tabs.add(gameLibraryTab)
        } else {
            if (currentTab() == tabs.indexOf(gameLibraryTab)) selectTab(0)
            tabs.remove(gameLibraryTab)
        }
        mBinding.mainPager.adapter?.notifyDataSetChanged()
        mBinding.mainPager.offscreenPageLimit = tabs.size
        (mBinding.mainNavigationRecycler.layoutManager as GridLayoutManager).spanCount = tabs.size
        navigation.setList(tabs)
        reportGameLibraryShow()
    }

    /** The game library's show event: once each time its page comes into view, and again for another user. */
    private fun reportGameLibraryShow() {
        val shown = tabs.getOrNull(currentTab()) === gameLibraryTab
        if (gameLibraryExposure.shouldReport(UserManager.getInstance().userId ?: "", shown)) {
            ReportManager.reportGameLibShow(null)
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent.hasExtra(KEY_TAB)) selectTab(intent.getIntExtra(KEY_TAB, 0))
        // Back from sign-in or sign-out: the account may have changed.
        initData()
    }

    fun selectTab(position: Int) {
        if (position !in tabs.indices) return
        mBinding.mainPager.setCurrentItem(position, false)
        navigation.select(position)
        reportGameLibraryShow()
    }

    fun currentTab(): Int = mBinding.mainPager.currentItem

    override fun initViewObservable() {
        viewModel.checkUpdateLiveData.observeState(this) {
            onSuccess(UpdateCheckHandler(this@HomeActivity))
        }
        // NewUserFlagObserver takes the non-null-typed builder; the live data is the same object.
        @Suppress("UNCHECKED_CAST")
        (viewModel.globalData as StateLiveData<GlobalData>).observeState(this, NewUserFlagObserver)
        viewModel.phoneRspData.observeState(this) {
            onSuccess(PhoneListSuccessHandler(this@HomeActivity))
            onEmpty(PhoneListEmptyHandler(this@HomeActivity))
            onFailed(PhoneListErrorHandler(this@HomeActivity))
        }
        viewModel.clientLayoutVisibilityData.observeState(this) {
            onSuccess(ClientLayoutSuccessHandler(this@HomeActivity))
            onEmpty(ClientLayoutEmptyHandler(this@HomeActivity))
            onFailed(ClientLayoutErrorHandler(this@HomeActivity))
        }
        viewModel.systemTimestampMillisData.observeState(this) {
            onSuccess(ServerTimeSuccessHandler(this@HomeActivity))
            onEmpty(ServerTimeEmptyHandler(this@HomeActivity))
            onFailed(ServerTimeErrorHandler(this@HomeActivity))
        }
        // Channel 78: the device picker's 去购买 (SelectChangeDeviceActivity, no devices): the buy page.
        addSubscription(EventBuilder.create(78).onEvent { PhoneOperationHelper.purchase(null) }.build())
    }

    override fun initData() {
        viewModel.getRemoteConfig()
        viewModel.checkUpdate()
        // Today's logs of the app (xlog) and of the cloud-phone engine go to the log storage, whose
        // credentials the drive SDK fetches for the signed-in user.
        CloudDiskHelper.initCloudDisk()
        viewModel.uploadLog(SdkManageUtils.getXLogPath(application))
        viewModel.uploadLog(SdkManageUtils.getLdCloudSDKPath(application), true)
        viewModel.getClientLayoutVisibility()
        viewModel.getSystemTimestampMillis()
        viewModel.getDeviceTypeConfig()
        // Account data only for a signed-in user; signed out, the tabs show their sign-in entries.
        if (UserManager.getInstance().isLoggedIn()) {
            viewModel.getGlobalData("home", UserManager.getInstance().userId)
            viewModel.requestYunPhoneList()
        } else {
            setPhoneRsp(null)
        }
    }

    fun logTag(): String = "HomeActivity"

    fun setLayoutVisibility(config: ClientLayoutVisibilityResp?) {
        layoutVisibility = config
    }

    fun refreshLayoutVisibility() {
        viewModel.saveClientLayoutVisibility(layoutVisibility)
        showGameLibraryTab(ChannelUtils2.isGameLibraryEntryShown())
    }

    fun setPhoneRsp(rsp: PhoneRsp?) {
        phoneRsp = rsp
    }

    fun getPhoneRsp(): PhoneRsp? = phoneRsp

    fun setServerTime(time: String?) {
        serverTime = time
    }

    fun getServerTime(): String? = serverTime

    companion object {
        /** Extra: index of the tab to show (0 cloud phones, 1 purchase, 2 welfare, 3 mine, 4 game library when shown). */
        const val KEY_TAB = "key_home_tab"
    }
}
