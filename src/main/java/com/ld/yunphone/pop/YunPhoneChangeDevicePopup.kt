/*
 * A popup over an AppCompatActivity that lets the user switch to another cloud phone device.
 * Devices appear either as a vertical list (SelectDeviceAdapter) or as a preview grid
 * (PhoneListAdapter3). Showing the popup asks HomeViewModel for the group list, and each
 * group-list outcome (success, complete or error) leads to one guarded device-list request.
 * Results come back through getYunPhone, since the presenter on HomeViewModel is given this popup
 * as its view; they fill both adapters and mark the current device. The view type is kept in
 * MmkvStore, and picks are reported through IDeviceItemClickListener.
 */
package com.ld.yunphone.pop

import app.account.UserManager
import android.content.res.Configuration
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.ld.architecture.utils.AppContext
import com.ld.lib_base.application.BaseApplication
import androidx.appcompat.app.AppCompatActivity
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.FastClickUtils
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_base.utils.ToastUtils2
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.DeviceOrderByUtils
import com.ld.lib_common.bean.GroupRsps
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.DeviceInfoUtils
import com.ld.lib_common.utils.DisplayHelper
import com.ld.network.observer.StateLiveData2
import com.ld.yunphone.R
import com.ld.yunphone.adapter.PhoneListAdapter3
import com.ld.yunphone.adapter.SelectDeviceAdapter
import com.ld.yunphone.databinding.YunPhoneChangeDevicePopupBinding
import com.ld.yunphone.decoration.SpaceItemDecoration
import app.api.contract.PhoneApi
import com.ld.yunphone.utils.ActivityNavigator
import com.ld.yunphone.utils.CommonMethodUtils
import com.ld.yunphone.viewmodel.HomeViewModel
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.AutoSizeUtils
import me.jessyan.autosize.utils.ScreenUtils as AutoSizeScreenUtils
import app.presenter.YunPhoneListPresenter
import app.route.PhoneOperationHelper
import storage.MmkvStore

/**
 * selectDeviceId is the device already in use: results mark it selected and taps on it are
 * ignored. groupId -1 is the default group; the group popup changes it, and it is reset to -1 when
 * the loaded groups do not contain it.
 */
class YunPhoneChangeDevicePopup(
    val context: AppCompatActivity,
    private var selectDeviceId: Int,
    var groupId: Int = -1
) : ViewBindingBasePopup<YunPhoneChangeDevicePopupBinding>(context, YunPhoneChangeDevicePopupBinding::bind),
    PhoneApi.PhoneListView {

    companion object {
        private const val TAG = "YunPhoneChangeDevicePop"
    }

    /**
     * isDismiss is true when an item is tapped in either adapter and false when the previous/next
     * buttons step the selection.
     */
    interface IDeviceItemClickListener {
        fun click(recordsBean: PhoneRsp.RecordsBean?, groupId: Int, isDismiss: Boolean)
    }

    /**
     * Set by the group-list success callback and null before that; the group popup copies it when
     * that popup is first built.
     */
    private var groupList: List<GroupRsps.DataBean>? = null
    /**
     * Built on first open in showPopWindowGroup and reused afterwards, so its items reflect
     * groupList as it was at that moment.
     */
    private var groupPopup: GroupPopup? = null

    private var viewTypePopup: GroupPopup? = null

    /**
     * Counts shown in the group label, written by setDeviceNumber for groupId -1 and -999
     * respectively.
     */
    private var defaultGroupNumber = 0
    private var borrowGroupNumber = -1

    /**
     * Always 1, so each device request asks for the first page only.
     */
    private val currentPage = 1

    private val selectDeviceAdapter = SelectDeviceAdapter()

    /**
     * The 4dp spacing argument is converted to pixels with the application context, not the
     * activity.
     */
    private val phoneListAdapter = PhoneListAdapter3(false, AutoSizeUtils.dp2px(AppContext.getContext(), 4f), true)

    // 是否列表视图
    private var isListView = true

    private var iDeviceItemClickListener: IDeviceItemClickListener? = null

    /**
     * Grid column count, also passed to the preview-quality and item-space calculations.
     */
    private var spanCount = 3

    /**
     * Restored from MmkvStore in initView and converted by DeviceOrderByUtils for every device
     * request.
     */
    private var deviceOrderBy = DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC
    /**
     * NewInstanceFactory creates the ViewModel directly, so it lives only as long as this popup;
     * its LiveData is observed with the activity as lifecycle owner.
     */
    private val homeViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(HomeViewModel::class.java)
    }


    /**
     * initData also runs on every showPopupWindow, so views, adapters and decorations are set up
     * again on each show; observers are added only once, through loadGuard.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initData()
        initViewObservable()
    }


    /**
     * initView must run first, because it sets isListView and spanCount, which the listeners and
     * margins depend on.
     */
    private fun initData() {
        initView()
        initListener()
    }

    private fun initView() {

        // Falls back to buy-time descending when nothing is stored under "device_order_by".
        deviceOrderBy = MmkvStore.getInstance().getSerializable<DeviceOrderBy>("device_order_by") ?: DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC
        // The stored value is the display text itself, so any stored string other than the
        // list-view text selects the grid.
        val viewName = MmkvStore.getInstance().getStringOrDefault("viewType", context.getString(
            R.string.yun_phone_list_view))
        mBinding.tvViewType.text = viewName

        isListView = context.getString(R.string.yun_phone_list_view) == viewName
        // 3 columns when ScreenUtils.isPortrait() is true, otherwise 7. The same rule is repeated when
        // the view type changes.
        spanCount = if (ScreenUtils.isPortrait()) 3 else 7



        // The doubled space feeds the margins; for example, if getItemSpace returns 5, the
        // landscape grid gets a group margin of 28 + 10 = 38dp.
        val itemSpace = CacheUtils.getItemSpace(spanCount)
        setLayoutParams(itemSpace * 2)

        // 初始化列表类型
        initRecyclerView(itemSpace)
        // 设置间隔
        val itemDecoration = SpaceItemDecoration(itemSpace.toFloat(), 2f)
        // initView runs on every show, so old decorations are removed first; without this, each
        // show would add another SpaceItemDecoration and the gaps would grow.
        while (mBinding.rvDeviceList.itemDecorationCount > 0) {
            mBinding.rvDeviceList.removeItemDecorationAt(0)
        }
        while (mBinding.rvDeviceGrid.itemDecorationCount > 0) {
            mBinding.rvDeviceGrid.removeItemDecorationAt(0)
        }
       mBinding. rvDeviceList.addItemDecoration(itemDecoration)
        mBinding.rvDeviceGrid.addItemDecoration(itemDecoration)

        // 初始化HomeViewModel
        if (homeViewModel.presenter == null) {
            homeViewModel.presenter = YunPhoneListPresenter(this)
        }
    }

    /**
     * Wires both recyclers; the grid's preview quality uses the item width for spanCount columns,
     * so spanCount must be set before this call.
     */
    private fun initRecyclerView(itemSpace: Int) {
        // 初始化列表视图显示数据
        mBinding.rvDeviceList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvDeviceList.adapter = selectDeviceAdapter
        // 初始化预览视图显示数据
        phoneListAdapter.setPreviewQuality(CacheUtils.getItemWidth(mBinding.rvDeviceGrid, spanCount, itemSpace), spanCount.toFloat())
        mBinding.rvDeviceGrid.layoutManager = GridLayoutManager(context, spanCount)
        mBinding.rvDeviceGrid.adapter = phoneListAdapter

        updateRcyVisibility()
    }

    /**
     * Shows only one recycler and scrolls it to the selection. In list view it shows the
     * previous/next pair that matches the orientation; in grid view it hides all four buttons.
     */
    private fun updateRcyVisibility() {
        mBinding.apply {
            if (isListView) {
                rvDeviceList.visibility = View.VISIBLE
                rvDeviceGrid.visibility = View.GONE
                // The bounds check skips the scroll when the adapter is empty or holds fewer items
                // than the stored position.
                if (selectDeviceAdapter.data.size > selectDeviceAdapter.selectPosition) {
                    rvDeviceList.scrollToPosition(selectDeviceAdapter.selectPosition)
                }
                // 切换按钮静态显示。横错时一直显示
                when (ScreenUtils.isPortrait()) {
                    true -> {
                        tvPortraitPrevious.visibility = View.VISIBLE
                        tvPortraitNext.visibility = View.VISIBLE
                        tvLandscapePrevious.visibility = View.GONE
                        tvLandscapeNext.visibility = View.GONE
                    }

                    false -> {
                        tvPortraitPrevious.visibility = View.GONE
                        tvPortraitNext.visibility = View.GONE
                        tvLandscapePrevious.visibility = View.VISIBLE
                        tvLandscapeNext.visibility = View.VISIBLE
                    }
                }
            } else {
                rvDeviceList.visibility = View.GONE
                rvDeviceGrid.visibility = View.VISIBLE
                if (phoneListAdapter.data.size > phoneListAdapter.getSelectPosition()) {
                    rvDeviceGrid.scrollToPosition(phoneListAdapter.getSelectPosition())
                }
                // 切换按钮隐藏
                tvPortraitPrevious.visibility = View.GONE
                tvPortraitNext.visibility = View.GONE
                tvLandscapePrevious.visibility = View.GONE
                tvLandscapeNext.visibility = View.GONE
            }
        }
    }


    /**
     * Both adapters are filled from the same records in getYunPhone, so the buttons use one index
     * to move the selection in both.
     */
    private fun initListener() {
        mBinding.apply {
            // 关闭弹框
            ivClose.setOnClickListener { dismiss() }
            // 点击外层区域关闭弹框
            clRoot.setOnClickListener { dismiss() }
            // 分组筛选
            tvGroup.setOnClickListener { showPopWindowGroup(tvGroup) }
            // 视图类型切换
            tvViewType.setOnClickListener { showPreviewPopup(tvViewType) }
            // 上一台、下一台机型
            tvPortraitPrevious.setOnClickListener {
                // Taps within 500 ms of the previous one are dropped, so a double tap cannot skip
                // two devices.
                if (FastClickUtils.getInstance().isFastClick(500)) {
                    return@setOnClickListener
                }
                // At index 0 nothing happens. Otherwise both adapters move back one (for example
                // from 3 to 2), selectDeviceId follows so the tap handlers treat the new device as
                // current, the buttons are recoloured, and the listener is told without
                // dismissing.
                val currentPosition = selectDeviceAdapter.selectPosition
                if (currentPosition == 0) {
                    return@setOnClickListener
                }
                val realPosition = currentPosition - 1
                selectDeviceAdapter.selectPosition = realPosition
                phoneListAdapter.selectItemAt(realPosition)
                selectDeviceId = selectDeviceAdapter.getItem(realPosition).deviceId
                updatePreviousBtnStatus(realPosition)
                iDeviceItemClickListener?.click(selectDeviceAdapter.getItem(realPosition), groupId, false)
            }
            tvPortraitNext.setOnClickListener {
                if (FastClickUtils.getInstance().isFastClick(500)) {
                    return@setOnClickListener
                }
                val currentPosition = selectDeviceAdapter.selectPosition
                // Stops at the last index; with an empty list, size - 1 is -1, so every position
                // returns here.
                if (currentPosition >= selectDeviceAdapter.data.size - 1) {
                    return@setOnClickListener
                }
                val realPosition = currentPosition + 1
                selectDeviceAdapter.selectPosition = realPosition
                phoneListAdapter.selectItemAt(realPosition)
                selectDeviceId = selectDeviceAdapter.getItem(realPosition).deviceId
                updatePreviousBtnStatus(realPosition)
                iDeviceItemClickListener?.click(selectDeviceAdapter.getItem(realPosition), groupId, false)
            }
            // 上一台、下一台机型
            tvLandscapePrevious.setOnClickListener {
                if (FastClickUtils.getInstance().isFastClick(500)) {
                    return@setOnClickListener
                }
                val currentPosition = selectDeviceAdapter.selectPosition
                if (currentPosition == 0) {
                    return@setOnClickListener
                }
                val realPosition = currentPosition - 1
                selectDeviceAdapter.selectPosition = realPosition
                phoneListAdapter.selectItemAt(realPosition)
                selectDeviceId = selectDeviceAdapter.getItem(realPosition).deviceId
                updatePreviousBtnStatus(realPosition)
                iDeviceItemClickListener?.click(selectDeviceAdapter.getItem(realPosition), groupId, false)
            }
            tvLandscapeNext.setOnClickListener {
                if (FastClickUtils.getInstance().isFastClick(500)) {
                    return@setOnClickListener
                }
                val currentPosition = selectDeviceAdapter.selectPosition
                if (currentPosition >= selectDeviceAdapter.data.size - 1) {
                    return@setOnClickListener
                }
                val realPosition = currentPosition + 1
                selectDeviceAdapter.selectPosition = realPosition
                phoneListAdapter.selectItemAt(realPosition)
                selectDeviceId = selectDeviceAdapter.getItem(realPosition).deviceId
                updatePreviousBtnStatus(realPosition)
                iDeviceItemClickListener?.click(selectDeviceAdapter.getItem(realPosition), groupId, false)
            }
        }

        // selectPosition is updated before the self check, so tapping the current device still
        // moves the list highlight but does not notify. This path leaves selectDeviceId unchanged.
        selectDeviceAdapter.setOnItemClickListener { _, _, position ->
            selectDeviceAdapter.selectPosition = position

            val data = selectDeviceAdapter.data[position]

            // 不可选择自己原有的机型
            if (data.deviceId == selectDeviceId) {
                return@setOnItemClickListener
            }
            // 切换机型
            iDeviceItemClickListener?.click(data, groupId, true)
        }

        // A null grid entry shows the invalid-device toast instead of notifying; otherwise it
        // follows the same self check as the list.
        phoneListAdapter.setOnItemClickListener { _, _, position ->

            val data = phoneListAdapter.data[position]
            if (data == null) {
                ToastUtils2.showShort(context.getString(R.string.yun_phone_device_info_invalid))
                return@setOnItemClickListener
            }
            // 不可选择自己原有的机型
            if (data.deviceId == selectDeviceId) {
                return@setOnItemClickListener
            }
            // 切换机型
            iDeviceItemClickListener?.click(data, groupId, true)
        }
    }

    // 监听ViewModel中数据，更新UI
    private fun initViewObservable() {
        // If markObserverInitialized returns false, registration is skipped, so repeated
        // onViewCreated calls do not add more observers to groupListLiveData.
        if(!loadGuard.markObserverInitialized()){
            return
        }
        // 分组列表数据
        homeViewModel.groupListLiveData.observeState(context, object : StateLiveData2.StateCallback<List<GroupRsps.DataBean>> {
            // Stores the groups and labels tvGroup when one matches groupId. For example, if
            // groupId is 12 and no group has id 12, groupId becomes -1, and the device request
            // that follows uses the default group. An empty or null list hides the group selector.
            override fun onSuccess(data: List<GroupRsps.DataBean>?) {
                LogUtils.error(TAG, "groupList.size = ${data?.size}")
                groupList = data
                var isFindGroupId = false
                data?.forEach {
                    if (it.id == groupId) {
                        isFindGroupId = true
                        mBinding.tvGroup.text = it.groupName + "(" + it.deviceNum + ")"
                    }
                }
                if (!isFindGroupId && groupId!=-1) {
                 groupId = -1 // 没有找到对应分组，使用默认分组
                }
                mBinding.tvGroup.visibility =  if (groupList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // 请求到了分组列表数据，再去请求实例数据
                requestDeviceListOnce()
            }

            // The device list is still requested here, so the popup fills even when no group data
            // arrives.
            override fun onComplete() {
                mBinding.tvGroup.visibility = View.GONE

                LogUtils.error(TAG, "groupList is empty")

                // 请求到了分组列表数据，再去请求实例数据
                requestDeviceListOnce()
            }

            // On error, groupList and the label stay as they were, but the device request still
            // runs.
            override fun onError(code: Int?, errorMsg: String?) {
                LogUtils.error(TAG, "get groupList failed: $code$errorMsg")
                // 请求到了分组列表数据，再去请求实例数据
                requestDeviceListOnce()
            }
        })
    }
    /**
     * Shared by initViewObservable, initConfig and requestDeviceListOnce; its return values decide
     * whether observers are added and requests are sent.
     */
    private val loadGuard = ChangeDeviceLoadGuard()

    // 请求实例数据
    private fun requestDeviceListOnce() {
        loadGuard.finishGroupLoad()
        if(!loadGuard.tryRequestDeviceList()){
            return
        }
        Log.e("hwh", "111")
        homeViewModel.getDeviceList(currentPage, groupId, 0,
            DeviceOrderByUtils.getDeviceOrderByNewVersion(deviceOrderBy))
    }

    // 更新上一台、下一台按钮的颜色
    private fun updatePreviousBtnStatus(realPosition: Int) {
        mBinding.apply {
            when (realPosition) {
                0 -> {
                    tvPortraitPrevious.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_20_white))
                    tvPortraitPrevious.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_divider_line_color_grey40))
                    tvPortraitPrevious.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_30_white))
                    tvLandscapePrevious.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_20_white))
                    tvLandscapePrevious.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_divider_line_color_grey40))
                    tvLandscapePrevious.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_30_white))
                }

                else -> {
                    tvPortraitPrevious.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme_27))
                    tvPortraitPrevious.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_5EBEFE))
                    tvPortraitPrevious.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_white))
                    tvLandscapePrevious.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme_27))
                    tvLandscapePrevious.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_5EBEFE))
                    tvLandscapePrevious.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_white))
                }
            }
            if (!selectDeviceAdapter.data.isNullOrEmpty() && realPosition != selectDeviceAdapter.data.size - 1) {
                tvPortraitNext.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme_27))
                tvPortraitNext.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_5EBEFE))
                tvPortraitNext.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_white))
                tvLandscapeNext.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_theme_27))
                tvLandscapeNext.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_5EBEFE))
                tvLandscapeNext.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_white))
            } else {
                tvPortraitNext.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_20_white))
                tvPortraitNext.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_divider_line_color_grey40))
                tvPortraitNext.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_30_white))
                tvLandscapeNext.helper.setBackgroundColorNormal(ContextCompat.getColor(context, R.color.common_20_white))
                tvLandscapeNext.helper.setBorderColorNormal(ContextCompat.getColor(context, R.color.common_divider_line_color_grey40))
                tvLandscapeNext.helper.setTextColorNormal(ContextCompat.getColor(context, R.color.common_30_white))
            }
        }
    }

    // 设置界面边距
    private fun setLayoutParams(itemSpace: Int) {
        // Margins are worked out in dp and converted to px. The first case depends on
        // ScreenUtils.isPortrait(), then list view uses 206dp, and the grid uses a base plus
        // itemSpace, for example 18 + 10 = 28dp for the recyclers.
        mBinding.run {
            // GroupId
            val groupLp = llGroup.layoutParams
            // 关闭
            val closeLp = ivClose.layoutParams
            // 列表、预览
            val rcvLp = rvDeviceList.layoutParams
            val rcvGridLp = rvDeviceGrid.layoutParams

            // Only ConstraintLayout params are changed; any other params type is assigned back
            // unchanged.
            if (groupLp is ConstraintLayout.LayoutParams) {
                groupLp.leftMargin = AutoSizeUtils.dp2px(context, when {
                    ScreenUtils.isPortrait() -> 16f
                    isListView -> 206f
                    else -> 28f + itemSpace
                })
            }

            if (closeLp is ConstraintLayout.LayoutParams) {
                closeLp.rightMargin = AutoSizeUtils.dp2px(context, when {
                    ScreenUtils.isPortrait() -> 16f
                    isListView -> 206f
                    else -> 28f + itemSpace
                })
            }

            if (rcvLp is ConstraintLayout.LayoutParams) {
                rcvLp.topMargin = AutoSizeUtils.dp2px(context, if (ScreenUtils.isPortrait()) 16f else 20f)
                rcvLp.bottomMargin = AutoSizeUtils.dp2px(context, if (ScreenUtils.isPortrait()) 16f else 20f)
                rcvLp.leftMargin = AutoSizeUtils.dp2px(context, when {
                    // In portrait, the grid gets 6dp side margins and the list gets 16dp.
                    ScreenUtils.isPortrait() -> if (isListView) 16f else 6f
                    isListView -> 206f
                    else -> 18f + itemSpace
                })
                rcvLp.rightMargin = AutoSizeUtils.dp2px(context, when {
                    ScreenUtils.isPortrait() -> if (isListView) 16f else 6f
                    isListView -> 206f
                    else -> 18f + itemSpace
                })
            }

            if (rcvGridLp is ConstraintLayout.LayoutParams) {
                rcvGridLp.topMargin = AutoSizeUtils.dp2px(context, if (ScreenUtils.isPortrait()) 16f else 20f)
                rcvGridLp.bottomMargin = AutoSizeUtils.dp2px(context, if (ScreenUtils.isPortrait()) 16f else 20f)
                rcvGridLp.leftMargin = AutoSizeUtils.dp2px(context, when {
                    ScreenUtils.isPortrait() -> if (isListView) 16f else 6f
                    isListView -> 206f
                    else -> 18f + itemSpace
                })
                rcvGridLp.rightMargin = AutoSizeUtils.dp2px(context, when {
                    ScreenUtils.isPortrait() -> if (isListView) 16f else 6f
                    isListView -> 206f
                    else -> 18f + itemSpace
                })
            }
            llGroup.layoutParams = groupLp
            ivClose.layoutParams = closeLp
            rvDeviceList.layoutParams = rcvLp
            rvDeviceGrid.layoutParams = rcvGridLp
        }


    }

    // 分组弹框数据
    private val defaultGroupList = mutableListOf<GroupRsps.DataBean>()
    // 视图类型弹框数据
    private val viewTypeList=  mutableListOf<GroupRsps.DataBean>()

    /**
     * Sets AutoSize's screen size from the real screen. Unless DisplayHelper reports an emulator,
     * it converts density to a 360dp design, based on width in portrait and on height in
     * landscape. It then inflates the layout, which the binding requires.
     */
    init {
        AutoSizeConfig.getInstance().setScreenWidth(AutoSizeScreenUtils.getScreenSize(context)[0])
        AutoSizeConfig.getInstance().setScreenHeight(AutoSizeScreenUtils.getScreenSize(context)[1])
        if (!DisplayHelper.isEmulator(BaseApplication.isEmulator, BaseApplication.model)) {
            AutoSize.autoConvertDensity(context, 360f,
                context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
        setContentView(R.layout.yun_phone_change_device_popup)
    }

    /**
     * Builds the group popup once. It holds a default entry (id -1, count from
     * BaseApplication.totalPhoneNumber) followed by groupList, with check set on the entry whose
     * id equals groupId.
     */
    private fun showPopWindowGroup(anchorView: View) {
        if (groupPopup == null) {
            defaultGroupList.clear()
            val defaultGroupItem = GroupRsps.DataBean().apply {
                groupName = ResUtils.getString(R.string.yun_phone_default_devices)
                id = -1
                deviceNum = BaseApplication.totalPhoneNumber
            }
            defaultGroupList.add(defaultGroupItem)
            groupList?.let { defaultGroupList.addAll(it) }
            defaultGroupList.forEach { it.check = (it.id == groupId) }

            groupPopup = GroupPopup(context, defaultGroupList, true,
                object : GroupPopup.OnGroupClickListener {
                    override fun onItemClick(data: GroupRsps.DataBean) {
                        // 点击管理设备
                        if (data.id == -1000) {
                            // 未登录的情况下点击管理跳转到登录
                            if (UserManager.getInstance().isLoggedIn()) {
                                ActivityNavigator.openNewYunGroup(this@YunPhoneChangeDevicePopup.getContext())
                            } else {
                                PhoneOperationHelper.toLogin()
                            }
                            return
                        }
                        groupId = data.id
                        if (!data.check) {
                            defaultGroupList.forEach { it.check = false }
                            data.check = true
                        }
                        // The default group is loaded with getDefaultDeviceList and its label is
                        // set by setDeviceNumber when results arrive. Other groups get their label
                        // here and are requested directly, bypassing loadGuard, so every pick
                        // sends a request.
                        if (groupId == -1) { // 默认分组特殊处理
                            homeViewModel.getDefaultDeviceList(1, 0)
                        } else {
                            mBinding.tvGroup.text = data.groupName + "(" + data.deviceNum + ")"
                            homeViewModel.getDeviceList(currentPage, groupId, 0, DeviceOrderByUtils.getDeviceOrderByNewVersion(deviceOrderBy))
                        }
                    }

                    override fun onShowChange(isShow: Boolean) {
                        mBinding.tvGroup.helper.setIconNormal(ContextCompat.getDrawable(getContext(), if (isShow) R.mipmap.yun_phone_group_arrow_right else R.mipmap.yun_phone__group_arrow_bottom))
                    }
                })
            groupPopup?.popupGravity = Gravity.BOTTOM
            groupPopup?.offsetX = -AutoSizeUtils.dp2px(context, 8f)
        }
        // Re-applies AutoSize's global density to the activity resources right before showing, so
        // the popup is measured with the adapted density.
        AutoSizeCompat.autoConvertDensityOfGlobal(context.resources)
        groupPopup?.showPopupWindow(anchorView)
    }
    /**
     * Both entries are inserted at index 0, so the list view ends up first and the preview view
     * second.
     */
    private fun showPreviewPopup(anchorView: View) {
        if (viewTypePopup == null) {
            viewTypeList.clear()
            val previewItem = GroupRsps.DataBean().apply {
                groupName = context.getString(R.string.yun_phone_preview_view)
                id = -1000
            }
            viewTypeList.add(0, previewItem)

            val listViewItem = GroupRsps.DataBean().apply {
                groupName = context.getString(R.string.yun_phone_list_view)
                id = -1000
            }
            viewTypeList.add(0, listViewItem)

            viewTypePopup = GroupPopup(context, viewTypeList, true,
                object : GroupPopup.OnGroupClickListener {
                    override fun onItemClick(data: GroupRsps.DataBean) {
                       // Picking the type already shown does nothing. Otherwise the name is stored
                       // under "viewType", and margins and visibility are recomputed without
                       // rebuilding the recyclers.
                       if ( mBinding.tvViewType.text == data.groupName) {
                           return
                       }
                        MmkvStore.getInstance().putString("viewType", data.groupName)

                        mBinding.tvViewType.text = data.groupName
                        isListView = context.getString(R.string.yun_phone_list_view) == data.groupName
                        spanCount = if (ScreenUtils.isPortrait()) 3 else 7

                        val itemSpace = CacheUtils.getItemSpace(spanCount)

                        setLayoutParams(itemSpace*2)

                        // 更新视图显示
                        updateRcyVisibility()
                    }

                    override fun onShowChange(isShow: Boolean) {
                        mBinding.tvViewType.helper.setIconNormal(ContextCompat.getDrawable(getContext(), if (isShow) R.mipmap.yun_phone_group_arrow_right else R.mipmap.yun_phone__group_arrow_bottom))
                    }
                })
            viewTypePopup?.popupGravity = Gravity.BOTTOM
            viewTypePopup?.offsetX = -AutoSizeUtils.dp2px(context, 8f)
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(context.resources)
        viewTypePopup?.showPopupWindow(anchorView)
    }

    /**
     * Returns a single entry with id -999 and deviceNum -1; -999 is the id setDeviceNumber labels
     * with the authorised-devices text.
     */
    private fun getAuthorizeGroupList(): List<GroupRsps.DataBean> {
        val list = mutableListOf<GroupRsps.DataBean>()
        val bean = GroupRsps.DataBean().apply {
            groupName = ResUtils.getString(R.string.common_auth_friends_devices)
            id = -999
            deviceNum = -1
        }
        list.add(bean)
        return list
    }

    // 显示该分组的机器数
    private fun setDeviceNumber(num: Int) {
        when (groupId) {
            -1 -> {
                defaultGroupNumber = num
                mBinding.tvGroup.text = ResUtils.getString(R.string.yun_phone_default_devices) + "(" + defaultGroupNumber + ")"
            }
            -999 -> {
                borrowGroupNumber = num
                mBinding.tvGroup.text = ResUtils.getString(R.string.common_auth_friends_devices) + "(" + borrowGroupNumber + ")"
            }
        }
    }

    /**
     * Passes the id only to the adapter of the current view; the other adapter keeps its earlier
     * selection.
     */
    fun setCustomSelectDeviceId(deviceId: Int) {
        selectDeviceId = deviceId

        if (isListView) {
            selectDeviceAdapter.setSelectDeviceId(deviceId)
        } else {
            phoneListAdapter.setSelectDeviceId(deviceId)
        }
    }

    fun setDeviceItemClickListener(iDeviceItemClickListener: IDeviceItemClickListener) {
        this.iDeviceItemClickListener = iDeviceItemClickListener
    }

    /**
     * Ignored while already showing. Otherwise it sets up views and listeners again, lets the
     * guard decide whether to start loading, then shows the popup.
     */
    override fun showPopupWindow() {
        if (isShowing) {
            return
        }

        initData()
        initConfig()

        super.showPopupWindow()
    }


    // 请求分组列表数据
    private fun initConfig() {
        if(!loadGuard.tryStartLoad()){
            return
        }
        LogUtils.error(TAG, "groupId: $groupId")
        homeViewModel.getGroupList("")
    }

    /**
     * The grid adapter's disposables are released before the base dismiss runs.
     */
    override fun dismiss() {

            phoneListAdapter.releaseDisposables()

        super.dismiss()
    }

    /**
     * Marks each record whose deviceId equals selectDeviceId; realPosition ends as the last match,
     * or 0 if none matches. Both adapters then get the list merged through CommonMethodUtils, the
     * buttons are recoloured, and both recyclers scroll only when the match is past index 0.
     */
    override fun getYunPhone(data: PhoneRsp?) {
        LogUtils.error(TAG, "云机列表请求结果数量: ${data?.total}")

        if (data != null) {
            var realPosition = 0
            data.records.forEachIndexed { index, recordsBean ->
                recordsBean.isSelected = recordsBean.deviceId == selectDeviceId

                if (recordsBean.isSelected) {
                    realPosition = index
                }
            }
            selectDeviceAdapter.setList(CommonMethodUtils.getPhoneCacheBgRebootTimeNewData(data.records, selectDeviceAdapter.data))
            phoneListAdapter.setList(CommonMethodUtils.getPhoneCacheBgRebootTimeNewData(data.records, selectDeviceAdapter.data))

            updatePreviousBtnStatus(realPosition)
            setDeviceNumber(data.records?.size ?: 0)

            if (realPosition > 0) {
                mBinding.rvDeviceList.scrollToPosition(realPosition)
                mBinding.rvDeviceGrid.scrollToPosition(realPosition)
            }
        } else {
            // A null result sets the label count to 0 and clears both adapters.
            setDeviceNumber(0)
            selectDeviceAdapter.setList(null)
            phoneListAdapter.setList(null)
        }
    }

    override fun getYunPhoneError(state: String?, message: String?, uid: String?) {

    }

    fun showFailure(errorPlaceHolderMessage: String?) {

    }

    override fun showContent() {
    }

    fun showEmpty() {
    }

    fun showLoading() {
    }

    override fun cancelLoadingDialog() {
    }

    override fun showLoadingDialog(showProgressDialogView: String?, isCancel: Boolean, isShowBg: Boolean) {

    }

}
