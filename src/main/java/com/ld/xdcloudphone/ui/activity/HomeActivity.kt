package com.ld.xdcloudphone.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.account.UserManager
import app.route.FragmentArouterHelper
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.network.observer.StateLiveData
import com.ld.lib_common.bean.ClientLayoutVisibilityResp
import com.ld.lib_common.bean.GlobalData
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.SdkManageUtils
import com.ld.xdcloudphone.R
import com.ld.xdcloudphone.databinding.AppActivityMainBinding
import com.ld.xdcloudphone.viewmodel.MainViewModel
import com.ld.yunphone.utils.CloudDiskHelper

/**
 * The main screen: four tabs (cloud phones, purchase, welfare, mine) in a pager driven by the
 * bottom navigation, and the start-up requests of MainViewModel.
 */
class HomeActivity : ViewBindingActivity<MainViewModel, AppActivityMainBinding>(MainBindingInflater) {

    private var layoutVisibility: ClientLayoutVisibilityResp? = null
    private var phoneRsp: PhoneRsp? = null
    private var serverTime: String? = null

    /** Tabs in navigation order; each fragment is created when the pager first needs it. */
    private val tabs = listOf(
        NavigationAdapter.Tab(R.string.app_tab_cloud_phone, R.drawable.app_tab_cloud_phone, FragmentArouterHelper::getHomeFragment),
        NavigationAdapter.Tab(R.string.app_tab_purchase, R.drawable.app_tab_purchase, FragmentArouterHelper::getPurchaseFragment),
        NavigationAdapter.Tab(R.string.app_tab_welfare, R.drawable.app_tab_welfare, WelfareFragmentFactory),
        NavigationAdapter.Tab(R.string.app_tab_mine, R.drawable.app_tab_mine, FragmentArouterHelper::getMineFragment),
    )

    private val navigation = NavigationAdapter(tabs) { selectTab(it) }

    override fun initView(bundle: Bundle?) {
        mBinding.mainPager.offscreenPageLimit = tabs.size
        mBinding.mainPager.adapter = object :
            FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int): Fragment = tabs[position].create()
        }
        mBinding.mainNavigationRecycler.layoutManager = GridLayoutManager(this, tabs.size)
        mBinding.mainNavigationRecycler.adapter = navigation
        selectTab(intent.getIntExtra(KEY_TAB, 0))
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
        /** Extra: index of the tab to show (0 cloud phones, 1 purchase, 2 welfare, 3 mine). */
        const val KEY_TAB = "key_home_tab"
    }
}
