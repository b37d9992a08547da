/*
 * Shows a download page for one fixed app: it takes the download URL from the intent extra or a
 * default, shows a version label, and asks for the installed-apps permission on start. The version
 * label starts with a constant and is replaced when the view model's package search returns a
 * matching entry. Clicking the download text binds the download service, sets a new task on the
 * button, shows a toast chosen by the button's state and then advances the button. Granting the
 * permission dismisses the explanation popup and runs the installer. Denying it shows a settings
 * prompt.
 */
package com.ld.purchase.ui.activity

import android.app.Activity
import android.os.Bundle
import app.helper.PermissionPopupManager
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_common.bean.PopPermission
import com.ld.lib_common.download.DownloadManager
import com.ld.lib_common.download.DownloadTaskManager
import com.ld.lib_common.utils.ApkInstaller
import com.shop.purchase.R
import com.ld.purchase.databinding.PurchaseDownloadIosPermissionActivityBinding
import com.ld.purchase.viewmodel.DownloadIOSPermissionViewModel
import toast.ToastUtils

class DownloadIOSPermissionActivity :
    ViewBindingActivity<DownloadIOSPermissionViewModel, PurchaseDownloadIosPermissionActivityBinding>(
        PurchaseDownloadIosPermissionActivityBinding::inflate
    ) {

    companion object {
        private const val appName = "驰电云手机"
        private const val appPackageName = "com.ld.apyun"
        private const val appVersion = "1.7.0"
        private const val appUrl = "https://download.example/cloudphone"
    }

    /**
     * Set from onDenied's doNotAskAgain flag; while true, requestInstalledAppsPermission returns
     * before building any request.
     */
    private var isDoNotAskAgainPermission = false

    /**
     * Assigned in initConfig before any click handler can read it, then passed to createTask on
     * each click.
     */
    private var url = ""

    override fun initView(savedInstanceState: Bundle?) {
        initConfig()
        initListener()
    }

    override fun initViewObservable() {
        // On success, only results whose package name equals the constant are kept. A null or
        // empty list keeps the constant version; otherwise the first match's version is shown.
        mModel.searchBeanListLiveData.observeState(this) {
            onSuccess {
                val data = it?.filter { bean -> bean.packageName == appPackageName }
                val version = if (data.isNullOrEmpty()) appVersion else data[0].appVersion
                binding.versionText.text = getString(R.string.purchase_ios_version, version)
            }
            onComplete { LogUtils.error("搜索结果为空") }
            onFailed { _, msg -> LogUtils.error(msg) }
        }
    }

    override fun initData() {
        // The result comes back through searchBeanListLiveData, observed in initViewObservable.
        mModel.search(appPackageName)
    }

    override fun initConfig() {
        // The intent extra takes priority; when it is absent the companion default is used.
        url = intent.getStringExtra("skip_key_string") ?: appUrl
        // Shows the constant version until the search result replaces it.
        binding.versionText.text = getString(R.string.purchase_ios_version, appVersion)
        requestInstalledAppsPermission()
    }

    private fun initListener() {
        binding.run {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            // 下载
            downloadText.setOnClickListener {
                // Binds the service on each click; onDestroy pairs this with release().
                DownloadManager.getInstance().bindService2()
                // A fresh task is built and set on every click; only the URL varies, and the other
                // arguments are fixed values.
                downloadButton.setData(
                    DownloadTaskManager.getInstance().createTask(
                        url,
                        appPackageName,
                        appName,
                        1L,
                        "",
                        8888
                    )
                )
                // Reads the state after setData. States 1 or 2 are reset to 0 with a "downloading"
                // toast, 5 means waiting for Wi-Fi, 3 means already downloaded, and any other
                // state shows "starting download".
                when (downloadButton.state) {
                    1, 2 -> {
                        downloadButton.state = 0
                        ToastUtils.show("下载中：$appName")
                    }

                    5 -> ToastUtils.show("等待wifi下载：$appName")
                    3 -> ToastUtils.show("已下载：$appName")
                    else -> {
                        ToastUtils.show("开始下载：$appName")
                    }
                }
                // Runs after the state check, so the button advances from the state that may have
                // just been reset to 0.
                downloadButton.changeButtonState()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DownloadManager.getInstance().release()
    }

    private fun requestInstalledAppsPermission() {
        if (isDoNotAskAgainPermission) return
        XXPermissions.with(this)
            .permission("com.android.permission.GET_INSTALLED_APPS")
            .interceptor(InstalledAppsPermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Closes the explanation popup that the interceptor opened before the request.
                    PermissionPopupManager.getInstance().dismissExplainPopup()
                    ApkInstaller.getInstance().install(this@DownloadIOSPermissionActivity)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    isDoNotAskAgainPermission = doNotAskAgain
                    PermissionPopupManager.getInstance().showSettingPermission(
                        permissions,
                        "未获取本地应用列表权限，无法正常使用部分功能",
                    )
                }
            })
    }

    /**
     * Opens the explanation popup before handing off to the default request launch, so the
     * explanation is visible while the system prompt is shown.
     */
    class InstalledAppsPermissionInterceptor : IPermissionInterceptor {
        override fun launchPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            callback: OnPermissionCallback?
        ) {
            PermissionPopupManager.getInstance().showExplainPopup(PopPermission.INSTALLED_APPS)
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }

}
