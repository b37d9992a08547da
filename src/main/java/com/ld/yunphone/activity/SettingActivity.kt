/*
 * Shows the cloud-phone settings screen: each switch is loaded from MmkvStore, mirrored into a
 * field of this activity and written back to MmkvStore whenever it is toggled. The state is
 * restored in initConfig before bindListeners attaches any listener, so the initial isChecked
 * assignments fire no listener and nothing is re-saved during setup. A draggable one-row grid lets
 * the user reorder virtual keys, and the order is saved through VirtualKeyOrderStore when a drag
 * ends. In onDestroy the settings fields are packed into a YunPhoneSettingBean and sent through
 * EventBuilder. The delete-account flow runs from the popup callback to the view model and back
 * through the resultOfDeleteAccount observer.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.constants.AppConstants
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_common.utils.CacheDirUtils
import com.ld.lib_common.utils.StorageUtils
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.yunphone.R
import com.ld.yunphone.adapter.VirtualKeyOrderAdapter
import com.ld.yunphone.bean.VirtualKeyType
import com.ld.yunphone.bean.YunPhoneSettingBean
import com.ld.yunphone.databinding.YunPhoneSettingBinding
import com.ld.yunphone.pop.YunPhoneDeleteAccountPopup
import com.ld.yunphone.utils.VirtualKeyOrderStore
import com.ld.yunphone.viewmodel.HomeViewModel
import event.EventBuilder
import app.account.ReportManager
import app.account.UserManager
import app.route.PhoneOperationHelper
import storage.MmkvStore
import app.image2.UnicornUtil
import java.lang.ref.WeakReference

/**
 * Implements the popup's DeleteAccountCallBack, so the confirm action in
 * YunPhoneDeleteAccountPopup calls deleteAccount on this activity.
 */
class SettingActivity : ViewBindingActivity<HomeViewModel, YunPhoneSettingBinding>(YunPhoneSettingBinding::inflate),
    YunPhoneDeleteAccountPopup.DeleteAccountCallBack {
    //是否显示设备id
    private var isShowDeviceId: Boolean = false

    //锁定云机方向 false默认 true锁定
    private var isLockYunPhoneOrientation = false

    //是否开启兼容模式
    private var isCompatibilityMode = false

    /**
     * Assigned only in initVirtualKeyOrder, which is why updateVirtualKeyOrderVisibility checks
     * isInitialized before touching the key-order row.
     */
    private lateinit var virtualKeyOrderAdapter: VirtualKeyOrderAdapter
    /**
     * Order matters: initConfig sets the switches while no listeners exist, then the key list is
     * built, and listeners come last so the restored values are not written back.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initVirtualKeyOrder()
        bindListeners()
    }

    /**
     * The loading dialog shown in deleteAccount is dismissed on any result; only a successful
     * result logs the user out, otherwise the server message is shown as a toast.
     */
    override fun initViewObservable() {
        mViewModel.resultOfDeleteAccount.observe(this) {
            dismiss()
            if (it.isSuccess) {
                showSingleToast(getString(R.string.yun_phone_delete_successfully))
                UserManager.getInstance().logoutWithActivity(this)
            } else {
                showSingleToast(it.msg)
            }
        }
    }

    override fun initConfig() {
        viewBind.run {
            //声音是否开启
            playYunVoice =
                MmkvStore.getInstance().getBooleanOrDefault("play_yun_phone_voice", true)
            // The stored flag means "play sound", so the mute switch shows its inverse: a stored
            // true leaves the switch off.
            switchSilence.isChecked = !playYunVoice

            //全屏显示or铺满屏幕
            deviceScreenSize =
                MmkvStore.getInstance()
                    .getIntOrDefault("key_device_screen_size", 2)
            // Only the value 1 (fill the screen) checks the switch; the default 2 or any other
            // stored value leaves it off.
            switchFullScreenShow.isChecked =
                deviceScreenSize == 1

            //是否使用悬浮按钮
            isUseFloatActionBtn =
                MmkvStore.getInstance().getBooleanOrDefault("is_use_float_action_btn", true)
            switchFloatingActionBtn.isChecked = isUseFloatActionBtn
            //是否显示机型Id
            isShowDeviceId =
                MmkvStore.getInstance().getBooleanOrDefault("is_show_device_id", false)
            switchDeviceIdShow.isChecked = isShowDeviceId
            //是否显示虚拟按键
            isShowVirtualKey =
                MmkvStore.getInstance().getBooleanOrDefault("is_show_virtual_key", true)
            switchVirtualKeyShow.isChecked = isShowVirtualKey
            // During initView the adapter is not built yet, so this call returns early;
            // initVirtualKeyOrder calls it again at its end to apply the visibility.
            updateVirtualKeyOrderVisibility()
            // Called after isShowVirtualKey has been read, because hidden virtual keys force the
            // floating button on and override the value loaded just above.
            setFloatActionStatus()
            //是否隐藏分辨率状态栏
            isHideSystemBar =
                MmkvStore.getInstance().getBooleanOrDefault("is_hide_system_bar", true)
            switchHideSystemBar.isChecked = isHideSystemBar

            //是否使用手机输入法
            isUsePhoneIme =
                MmkvStore.getInstance().getBooleanOrDefault("key_is_use_phone_ime", true)
            switchUsePhoneIme.isChecked = isUsePhoneIme

            //是否开启桌面实时预览
            val isRealtimePreview =
                MmkvStore.getInstance().getBooleanOrDefault("key_real_time_preview", true)
            // Held only in a local, so this setting is not part of the bean sent in onDestroy.
            switchRealTimePreview.isChecked = isRealtimePreview

            //是否锁定云机方向
            isLockYunPhoneOrientation =
                MmkvStore.getInstance().getBooleanOrDefault("is_lock_yunphone_orientation", false)
            switchLockYunphoneOrientation.isChecked = isLockYunPhoneOrientation

            //调试开关
            switchTcp.isChecked = AppConstants.IS_DEBUG_FLAG

            //是否开启兼容模式
            isCompatibilityMode =
                MmkvStore.getInstance().getBooleanOrDefault("is_compatibility_mode", false)
            switchCompatibilityMode.isChecked = isCompatibilityMode
        }
    }


    private fun bindListeners() {
        // Every settings listener updates the matching field before persisting, so the bean sent
        // in onDestroy reflects the last toggles.
        viewBind.run {
            //左上角的返回键
            toolbar.setNavigationOnClickListener { finish() }
            //点击账号与安全
            rrAccountSafety.setOnClickListener {
                PhoneOperationHelper.goToAccountSecurityActivity()
            }
            //点击消息与通知
            rrMessageManager.setOnClickListener {
                PhoneOperationHelper.goToNotifySettingActivity()
            }
            //开启关闭静音
            switchSilence.setOnCheckedChangeListener { button, isChecked ->
                playYunVoice = !isChecked
                // The switch means mute, so the value saved is the negation: checking it stores
                // false.
                MmkvStore.getInstance().putBoolean("play_yun_phone_voice", playYunVoice)
            }
            //全屏模式：铺满屏幕or手机同款
            switchFullScreenShow.setOnCheckedChangeListener { button, isChecked ->
                deviceScreenSize =
                    if (isChecked) 1 else 2
                // Checked maps to 1 (fill the screen), unchecked to 2 (same as phone).
                MmkvStore.getInstance().putInt("key_device_screen_size", deviceScreenSize)
            }
            //悬浮按钮开关
            switchFloatingActionBtn.setOnCheckedChangeListener { button, isChecked ->
                isUseFloatActionBtn = isChecked
                MmkvStore.getInstance().putBoolean("is_use_float_action_btn", isChecked)
            }
            //设备id显示开关
            switchDeviceIdShow.setOnCheckedChangeListener { _, isChecked ->
                isShowDeviceId = isChecked
                MmkvStore.getInstance().putBoolean("is_show_device_id", isChecked)
            }

            switchVirtualKeyShow.setOnCheckedChangeListener { _, isChecked ->
                isShowVirtualKey = isChecked
                MmkvStore.getInstance().putBoolean("is_show_virtual_key", isChecked)
                updateVirtualKeyOrderVisibility()
                // When the listener is attached, setting switchFloatingActionBtn.isChecked here
                // also fires that switch's own listener, which stores the same value again.
                setFloatActionStatus()
            }
            //隐藏系统栏开关
            switchHideSystemBar.setOnCheckedChangeListener { _, isChecked ->
                isHideSystemBar = isChecked
                MmkvStore.getInstance().putBoolean("is_hide_system_bar", isChecked)
            }
            //是否使用手机输入法开关
            switchUsePhoneIme.setOnCheckedChangeListener { _, isChecked ->
                isUsePhoneIme = isChecked
                MmkvStore.getInstance().putBoolean("key_is_use_phone_ime", isChecked)
            }
            //是否实时预览开关
            switchRealTimePreview.setOnCheckedChangeListener { _, isChecked ->
                MmkvStore.getInstance().putBoolean("key_real_time_preview", isChecked)
            }
            //锁定屏幕方向
            switchLockYunphoneOrientation.setOnCheckedChangeListener { _, isChecked ->
                isLockYunPhoneOrientation = isChecked
                MmkvStore.getInstance().putBoolean("is_lock_yunphone_orientation", isChecked)
            }

            //Debug switch
            switchTcp.setOnCheckedChangeListener { _, isChecked ->
                AppConstants.IS_DEBUG_FLAG = isChecked
                // Turning the debug flag on or off clears DeviceManager and sends event 11 with
                // value 8 before the loading dialog is shown.
                DeviceManager.clearAll()
                EventBuilder.getInstance().sendEvent(11, 8)
                // The Handler holds only a weak reference, so if the activity has been collected
                // within the 5000 ms delay, get() returns null and dismiss is skipped.
                WeakReference(this@SettingActivity).let {
                    showLoading("切换中",false,true)
                    Handler(Looper.getMainLooper()).postDelayed({
                        it.get()?.dismiss()
                    },5000)
                }
            }

            //兼容模式开关
            switchCompatibilityMode.setOnCheckedChangeListener { _, isChecked ->
                //是否开启兼容模式
                isCompatibilityMode = isChecked
                MmkvStore.getInstance().putBoolean("is_compatibility_mode", isChecked)
            }
            //清理缓存
            tvClearCache.setOnClickListener { clearCache() }

            //重启应用
            tvRestartApp.setOnClickListener {
                // Relaunches the whole app through AppUtils; no setting is saved here, since every
                // switch already persisted itself on toggle.
                AppUtils.relaunchApp(true)
            }
            //活动与福利
            tvAboutXd.setOnClickListener {
                PhoneOperationHelper.goToActivityWelfareActivity()
            }
            //退出登录
            tvLogOut.setOnClickListener {
                // The report is sent and the UnicornUtil session is ended before the user session
                // is cleared.
                ReportManager.reportEvent("oldSidebarLogOut_click")
                UnicornUtil.logout()
                UserManager.getInstance().logoutWithActivity(this@SettingActivity)
            }

            //注销账号
            tvDeleteAccount.setOnClickListener {
                // The popup receives this activity both as its host and as its
                // DeleteAccountCallBack.
                YunPhoneDeleteAccountPopup(this@SettingActivity,
                    5050L, this@SettingActivity).showPopupWindow()
            }
        }
    }

    /**
     * The loading dialog stays up until the resultOfDeleteAccount observer dismisses it.
     */
    override fun deleteAccount() {
        showLoading(getString(R.string.yun_phone_deleting_account))
        mViewModel.deleteAccount()
    }


    private fun initVirtualKeyOrder() {
        // Clearing first keeps the list from doubling if this method runs more than once; the
        // adapter receives this same list instance.
        virtualKeyOrder.clear()
        virtualKeyOrder.addAll(VirtualKeyOrderStore.instance.read())
        virtualKeyOrderAdapter = VirtualKeyOrderAdapter(virtualKeyOrder)
        // The span count equals the number of keys, so three keys give three columns in one row;
        // GridLayoutManager rejects a span count below one, so the stored order must hold at least
        // one key.
        viewBind.rvVirtualKeyOrder.also {
            //每个按键占一列，列表本身不滚动
            it.layoutManager = object : GridLayoutManager(
                this@SettingActivity,
                virtualKeyOrder.size
            ) {
                override fun canScrollVertically(): Boolean = false
            }
            it.adapter = virtualKeyOrderAdapter
            it.itemAnimator = null
            it.isNestedScrollingEnabled = false
        }

        // Long-press starts a drag and swiping is turned off, so keys can only be reordered, never
        // removed.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean = true

            override fun isItemViewSwipeEnabled(): Boolean = false

            // Only horizontal drag directions are allowed, which matches the single-row layout;
            // the swipe flags are 0.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ): Int = makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // The adapter moves the item at each step of a drag, and true tells
                // ItemTouchHelper the move was applied.
                virtualKeyOrderAdapter.moveItem(
                    viewHolder.bindingAdapterPosition,
                    target.bindingAdapterPosition
                )
                return true
            }

            // Marks the held item as dragging only while the state is ACTION_STATE_DRAG.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                (viewHolder as? BaseViewHolder)?.let {
                    virtualKeyOrderAdapter.setDragging(
                        it,
                        actionState == ItemTouchHelper.ACTION_STATE_DRAG
                    )
                }
                // Stops the parent from taking the touch stream during a drag, so a horizontal
                // drag is not turned into scrolling; the parent gets it back once the state
                // returns to idle.
                viewBind.rvVirtualKeyOrder.parent?.requestDisallowInterceptTouchEvent(
                    actionState != ItemTouchHelper.ACTION_STATE_IDLE
                )
            }

            // Runs once when a drag finishes, so the order is saved a single time per drag instead
            // of at every onMove step.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                (viewHolder as? BaseViewHolder)?.let { virtualKeyOrderAdapter.setDragging(it, false) }
                // Saves the adapter's current items, which reflect every moveItem call made during
                // the drag.
                VirtualKeyOrderStore.instance.save(virtualKeyOrderAdapter.getCurrentItems())
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        }).attachToRecyclerView(viewBind.rvVirtualKeyOrder)

        viewBind.tvResetVirtualKeyOrder.setOnClickListener {
            // The store is reset and then read again, so the adapter shows whatever order the
            // store holds after the reset.
            VirtualKeyOrderStore.instance.reset()
            virtualKeyOrderAdapter.replaceItems(VirtualKeyOrderStore.instance.read())
        }
        // Applies the key-order row visibility now that the adapter exists.
        updateVirtualKeyOrderVisibility()
    }

    private fun updateVirtualKeyOrderVisibility() {
        // The guard covers the call from initConfig, which runs before the adapter is assigned.
        if (!::virtualKeyOrderAdapter.isInitialized) return
        viewBind.llVirtualKeyOrder.isVisible = isShowVirtualKey
    }


    //设置悬浮球状态
    private fun setFloatActionStatus() {
        viewBind.run {
            // With virtual keys hidden, the floating button is forced on, saved as true, locked
            // and covered by the mask. Because true is written to the store, showing the keys
            // again reads back true, so the switch returns checked even if it was off before.
            if (!isShowVirtualKey) {
                //悬浮按钮强制开启
                isUseFloatActionBtn = true
                MmkvStore.getInstance().putBoolean("is_use_float_action_btn", true)
                viewFloatingActionMask.isVisible = true
                switchFloatingActionBtn.isEnabled = false
                switchFloatingActionBtn.isChecked = true
            } else {
                //悬浮按钮跟随设置
                isUseFloatActionBtn =
                    MmkvStore.getInstance().getBooleanOrDefault("is_use_float_action_btn", true)
                viewFloatingActionMask.isVisible = false
                switchFloatingActionBtn.isEnabled = true
                switchFloatingActionBtn.isChecked = isUseFloatActionBtn
            }
        }
    }


    override fun initData() {}

    /**
     * 清理缓存
     */
    private fun clearCache() {
        // Only the StorageUtils result decides the toast; CacheDirUtils also runs, but its outcome
        // is not checked.
        val cacheClearSuccess = StorageUtils.clearAppCache(this)
        CacheDirUtils.clearAllCache()
        if (cacheClearSuccess) {
            showSingleToast(getString(R.string.yun_phone_clear_complete))
        }
    }

    override fun onDestroy() {
        // Sent before super.onDestroy with the current field values, including changes that
        // setFloatActionStatus forced.
        EventBuilder.getInstance().sendEvent(
            65,
            YunPhoneSettingBean(
                playYunVoice,
                deviceScreenSize,
                isUseFloatActionBtn,
                isShowDeviceId,
                isShowVirtualKey,
                isHideSystemBar,
                isUsePhoneIme,
                isLockYunPhoneOrientation,
                isCompatibilityMode,
            )
        )
        super.onDestroy()
    }

    //是否播放声音
    private var playYunVoice = true

    //设备内容界面模式（1 铺满屏幕，2 手机同款）
    private var deviceScreenSize: Int =
        2

    //是否是浮动按钮模式
    private var isUseFloatActionBtn = true
    /**
     * Shared by initConfig, the virtual-key switch, setFloatActionStatus and
     * updateVirtualKeyOrderVisibility.
     */
    private var isShowVirtualKey = true

    //是否隐藏分辨率等系统栏
    private var isHideSystemBar = true

    //是否使用手机输入法
    private var isUsePhoneIme = true

    /**
     * Backing list for the key-order adapter; it is filled from VirtualKeyOrderStore in
     * initVirtualKeyOrder.
     */
    private val virtualKeyOrder = mutableListOf<VirtualKeyType>()
}
