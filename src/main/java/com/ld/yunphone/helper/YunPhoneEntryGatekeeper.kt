/*
 * Gates a caller's next step behind two separate checks: the READ_PHONE_STATE permission and a
 * mobile data hint shown at most once per day. Each public check comes as a Fragment and
 * FragmentActivity pair that differ only in which context and FragmentManager they pass down. The
 * permission path runs an XXPermissions request whose interceptor raises an explanation popup. Its
 * callback either runs onGranted or shows a dialog that retries the request or opens app settings.
 * The network path reads the last hint time from MMKV, picks an action through
 * resolveNetworkAction and reports to the caller with a Boolean.
 */
package com.ld.yunphone.helper

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.TimeUtils
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PopPermission
import com.ld.lib_common.ui.view.SelectDialog
import com.ld.yunphone.R
import app.helper.PermissionPopupManager
import storage.MmkvStore

object YunPhoneEntryGatekeeper {

    private const val TAG = "YunPhoneEntryGatekeeper"

    /**
     * Outcome of the mobile data check; checkMobileNetwork turns each value into either a callback
     * result or the hint dialog.
     */
    internal enum class NetworkAction {
        ENTER_DIRECTLY,
        SHOW_MOBILE_NETWORK_HINT,
        ENTER_WITH_MOBILE_TOAST
    }

    // On mobile data the hint dialog is shown once per day; afterwards only a toast is expected.
    internal fun resolveNetworkAction(
        isMobileData: Boolean,
        isMobileNetworkHintShownToday: Boolean
    ): NetworkAction {
        // When not on mobile data the stored hint time is ignored, e.g. (false, true) still yields
        // ENTER_DIRECTLY.
        if (!isMobileData) {
            return NetworkAction.ENTER_DIRECTLY
        }
        if (isMobileNetworkHintShownToday) {
            return NetworkAction.ENTER_WITH_MOBILE_TOAST
        }
        return NetworkAction.SHOW_MOBILE_NETWORK_HINT
    }

    fun checkPhoneStatePermission(fragment: Fragment, onGranted: () -> Unit) {
        // If the fragment has no context, the method returns without requesting anything and
        // without calling onGranted.
        val context = fragment.context ?: return
        // An existing grant skips both the explanation popup and the system request.
        if (PermissionUtils.isGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            onGranted.invoke()
            return
        }
        requestPhoneStatePermission(fragment, context, onGranted)
    }

    /**
     * Same flow as the Fragment overload, but there is no context check, and the activity's
     * supportFragmentManager hosts the denial dialog.
     */
    fun checkPhoneStatePermission(activity: FragmentActivity, onGranted: () -> Unit) {
        if (PermissionUtils.isGranted(android.Manifest.permission.READ_PHONE_STATE)) {
            onGranted.invoke()
            return
        }
        requestPhoneStatePermission(activity, onGranted)
    }

    fun checkMobileNetwork(fragment: Fragment, onGranted: (Boolean) -> Unit) {
        // The child FragmentManager hosts the hint dialog, which ties it to this fragment rather
        // than its activity.
        val context = fragment.context ?: return
        checkMobileNetwork(context, fragment.childFragmentManager, onGranted)
    }

    fun checkMobileNetwork(activity: FragmentActivity, onGranted: (Boolean) -> Unit) {
        checkMobileNetwork(activity, activity.supportFragmentManager, onGranted)
    }

    /**
     * onRetry re-enters this same method, so each retry builds a fresh interceptor and callback
     * and shows the explanation popup again.
     */
    private fun requestPhoneStatePermission(fragment: Fragment, context: Context, onGranted: () -> Unit) {
        XXPermissions.with(fragment)
            .permission(android.Manifest.permission.READ_PHONE_STATE)
            .interceptor(createPermissionInterceptor())
            .request(
                createPermissionCallback(
                    context,
                    fragment.childFragmentManager,
                    onGranted,
                    onRetry = { requestPhoneStatePermission(fragment, context, onGranted) }
                )
            )
    }

    private fun requestPhoneStatePermission(activity: FragmentActivity, onGranted: () -> Unit) {
        XXPermissions.with(activity)
            .permission(android.Manifest.permission.READ_PHONE_STATE)
            .interceptor(createPermissionInterceptor())
            .request(
                createPermissionCallback(
                    activity,
                    activity.supportFragmentManager,
                    onGranted,
                    onRetry = { requestPhoneStatePermission(activity, onGranted) }
                )
            )
    }

    // Shows the permission explanation popup before the system request.
    private fun createPermissionInterceptor(): IPermissionInterceptor {
        // Used for every request built above; calling super keeps the library's default launch
        // after the popup appears.
        return object : IPermissionInterceptor {
            override fun launchPermissionRequest(
                activity: Activity,
                allPermissions: List<String>,
                callback: OnPermissionCallback?
            ) {
                PermissionPopupManager.getInstance().showExplainPopup(PopPermission.READ_PHONE_STATE)
                super.launchPermissionRequest(activity, allPermissions, callback)
            }
        }
    }

    private fun createPermissionCallback(
        context: Context,
        fragmentManager: FragmentManager,
        onGranted: () -> Unit,
        onRetry: () -> Unit
    ): OnPermissionCallback {
        return object : OnPermissionCallback {
            override fun onGranted(
                permissions: List<String>,
                allGranted: Boolean
            ) {
                // On success the explanation popup is dismissed here; on denial it is dismissed by
                // the denial dialog's dismiss listener instead.
                PermissionPopupManager.getInstance().dismissExplainPopup()
                onGranted.invoke()
            }

            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                // When doNotAskAgain is true the system prompt will not appear again, so the
                // button leads to settings instead of retrying.
                val rightButtonText = if (doNotAskAgain) {
                    context.getString(R.string.yun_phone_go_to_setting)
                } else {
                    context.getString(R.string.yun_phone_go_to_authorize)
                }
                showPhoneStatePermissionDialog(
                    context,
                    fragmentManager,
                    rightButtonText,
                    onRetry
                )
            }
        }
    }

    private fun showPhoneStatePermissionDialog(
        context: Context,
        manager: FragmentManager,
        rightButtonText: String,
        onRetry: () -> Unit
    ) {
        // The confirm action is chosen by comparing rightButtonText with this string, so the two
        // button strings must differ for the retry branch to be reachable.
        val settingText = context.getString(R.string.yun_phone_go_to_setting)
        SelectDialog(true, true)
            .setTitle(context.getString(R.string.common_tip))
            .setMessage(context.getString(R.string.yun_phone_get_phone_state_tip))
            .setCancelText(context.getString(R.string.common_close))
            .setIcon(
                ContextCompat.getDrawable(
                    BaseApplication.getInstance().application,
                    R.mipmap.ic_device_info_permission_hint
                )
            )
            .setConfirmText(rightButtonText)
            .setDismissListener {
                // Runs on any dismissal, so closing and confirming both remove the explanation
                // popup left by the interceptor.
                PermissionPopupManager.getInstance().dismissExplainPopup()
            }
            .setConfirmListener {
                // Permanently denied: open the app settings, otherwise ask again.
                if (rightButtonText == settingText) {
                    AppUtils.launchAppDetailsSettings()
                } else {
                    onRetry.invoke()
                }
            }
            .show(manager, TAG)
    }

    private fun checkMobileNetwork(
        context: Context,
        manager: FragmentManager,
        onGranted: (Boolean) -> Unit
    ) {
        // Time the mobile network hint was last shown.
        val mobileNetworkHintTime = MmkvStore.getInstance().getString("mobile_network_hint")
        val isMobileData = NetworkUtils.isMobileData()
        // A missing or empty stored time counts as not shown today, so the first check on mobile
        // data always shows the hint.
        val isToday = !mobileNetworkHintTime.isNullOrEmpty() && TimeUtils.isToday(mobileNetworkHintTime)
        when (resolveNetworkAction(isMobileData, isToday)) {
            NetworkAction.ENTER_DIRECTLY -> onGranted.invoke(false)
            NetworkAction.SHOW_MOBILE_NETWORK_HINT -> {
                // The time is written before the dialog appears, so cancelling the dialog still
                // suppresses the hint for the rest of the day, and the next same-day check on
                // mobile data gets onGranted(true).
                MmkvStore.getInstance().putString(
                    "mobile_network_hint",
                    TimeUtils.getNowString()
                )
                showMobileNetworkHint(context, manager, onGranted)
            }
            // true is passed only on this path; both the direct path and a confirmed hint pass
            // false.
            NetworkAction.ENTER_WITH_MOBILE_TOAST -> onGranted.invoke(true)
        }
    }

    private fun showMobileNetworkHint(
        context: Context,
        manager: FragmentManager,
        onGranted: (Boolean) -> Unit
    ) {
        // No cancel listener is set, so cancelling this dialog leaves onGranted uncalled and the
        // caller does not proceed.
        val selectDialog = SelectDialog(true, true)
        selectDialog.setTitle(context.getString(R.string.common_mobile_hint))
            .setMessage(context.getString(R.string.common_mobile_sub_title))
            .setCancelText(context.getString(R.string.common_cancel))
            .setConfirmText(context.getString(R.string.common_enter_yun_phone))
            .setConfirmListener {
                // The dialog is dismissed explicitly before control returns to the caller, which
                // receives false even though the device is on mobile data.
                selectDialog.dismissDialog()
                onGranted.invoke(false)
            }
        selectDialog.show(manager, TAG)
    }
}
