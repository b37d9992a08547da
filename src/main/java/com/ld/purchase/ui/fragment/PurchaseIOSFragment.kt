/*
 * Hosts a purchase page in a WebView that is created from a URL argument, and bridges it to native
 * payment apps, a background APK download button and an installed-apps permission prompt.
 * newInstance stores the URL, initWebView copies it into the view model and loads it, and the
 * WebView clients track the current page URL and drive the progress bar. The page calls the
 * "control" JavaScript bridge, which only acts when the current page shares scheme, host and port
 * with the loaded URL. onResume asks for the installed-apps permission on one specific embedded
 * page, and onDestroy tears down the WebView and the download manager.
 */
package com.ld.purchase.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.lib_base.ui.ViewBindingFragment
import com.ld.lib_base.utils.LogUtils
import com.ld.lib_base.utils.ToastUtils
import com.ld.lib_common.bean.PopPermission
import com.ld.lib_common.download.AppDownloadManager
import com.ld.lib_common.download.DownloadInfoHelper
import com.ld.lib_common.helper.PermissionHelper
import com.ld.lib_common.ui.view.HWebView
import com.ld.lib_common.utils.InstalledAppsHelper
import com.ld.purchase.databinding.PurchaseIosFragmentBinding
import com.ld.purchase.viewmodel.PurchaseIOSViewModel
import common.ext.ContextExt

class PurchaseIOSFragment :
    ViewBindingFragment<PurchaseIOSViewModel, PurchaseIosFragmentBinding>(PurchaseIosFragmentBinding::inflate) {
    /**
     * Created only when a URL argument exists, so every use goes through a safe call; set back to
     * null in onDestroy after it is destroyed.
     */
    private var webView: HWebView? = null
    val viewCache: MutableMap<Int, View?> = mutableMapOf()
    /**
     * Set from the denial callback so that later onResume calls stop asking once the user has
     * chosen not to be asked again.
     */
    private var isDoNotAskAgainPermission = false

    /**
     * Written in onPageStarted on the UI thread and read by the JavaScript bridge, which runs on a
     * WebView background thread.
     */
    @Volatile
    private var currentPageUrl: String? = null
    override fun initView(savedInstanceState: Bundle?) {
        initWebView()
    }

    override fun initData() {
    }

    override fun initViewObservable() {

    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the fragment, so the request can repeat until it is
        // granted or permanently denied.
        if (getViewModel().getUrl()?.contains(
                "https://www.cloudshop.example/embedded?is_embedded=yes&channelid=17600&pchannelid=17634"
            ) == true
        ) {
            requestInstalledAppsPermission()
        }
    }

    /**
     * 初始化webview
     */
    private fun initWebView() {
        // The keep-screen-on flag goes on the host activity's window, so it affects the whole
        // activity.
        ContextExt.findActivity(context)?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getViewModel().setUrl(arguments?.getString(ARG_URL))
        val url = getViewModel().getUrl()
        // A null URL leaves the fragment without a WebView, and the bridge and progress handling
        // are never installed.
        if (url != null) {
            webView = HWebView(context, this)
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webView?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            getBinding().webContainLayout.addView(webView)
            webView?.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    currentPageUrl = url
                    super.onPageStarted(view, url, favicon)
                }

                override fun onLoadResource(view: WebView?, url: String) {
                    LogUtils.d("网络地址", url)
                    super.onLoadResource(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    var isIntercept = false
                    if (TextUtils.isEmpty(url)) return false
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            isIntercept = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                            when {
                                url.startsWith("weixin://") -> {
                                    ToastUtils.show("请检查是否安装微信客户端")
                                }
                                url.startsWith("alipays://") -> {
                                    ToastUtils.show("请检查是否安装支付宝客户端")
                                }
                            }
                        }
                    }
                    return isIntercept
                }
            }
            webView?.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    getBinding().progressBar.progress = newProgress
                    // The progress bar is hidden once loading reaches 100 and shown again whenever
                    // a new load reports less.
                    if (newProgress >= 100) {
                        getBinding().progressBar.visibility = View.GONE
                    } else {
                        getBinding().progressBar.visibility = View.VISIBLE
                    }
                }
            }
            // Page scripts reach bgDownloadApk as control.bgDownloadApk(url).
            webView?.addJavascriptInterface(WebJsInterface(), "control")
            webView?.loadUrl(url)
        }
    }

    private fun requestInstalledAppsPermission() {
        if (isDoNotAskAgainPermission) return
        // The interceptor shows an explanation popup before the system dialog, and onGranted
        // dismisses it again.
        XXPermissions.with(this)
            .permission("com.android.permission.GET_INSTALLED_APPS")
            .interceptor(InstalledAppsPermissionInterceptor())
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    PermissionHelper.getInstance().dismissPermissionPop()
                    InstalledAppsHelper.getInstance().refresh(context)
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    isDoNotAskAgainPermission = doNotAskAgain
                    PermissionHelper.getInstance().onPermissionDenied(
                        permissions,
                        "未取得获取本地应用列表权限，无法正常使用部分功能"
                    )
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its container before destroy() is called.
        if (webView != null) {
            (webView?.parent as? ViewGroup)?.removeView(webView)
            webView?.destroy()
            webView = null
        }
        AppDownloadManager.getInstance().release()
    }

    companion object {
        private const val ARG_URL = "argument_url"
        /**
         * The URL may be null, and initWebView then creates no WebView.
         */
        fun newInstance(url: String?): PurchaseIOSFragment {
            val fragment = PurchaseIOSFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 缓存view
     */
    fun getCachedView(viewId: Int): View? {
        // Only non-null lookups are stored, so a view that was missing is looked up again on the
        // next call.
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    private fun isPageFromLoadedOrigin(): Boolean {
        val loadedUrl = getViewModel().getUrl() ?: return false
        val pageUrl = currentPageUrl ?: return false
        val loaded = Uri.parse(loadedUrl)
        val page = Uri.parse(pageUrl)
        val loadedHost = loaded.host ?: return false
        return loaded.scheme.equals(page.scheme, ignoreCase = true) &&
            loadedHost.equals(page.host, ignoreCase = true) &&
            loaded.port == page.port
    }

    /**
     * 清除缓存的view
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view hierarchy, so the cache is emptied to avoid
        // returning stale views.
        clearViewCache()
    }

    /**
     * JS本地端交互方法
     */
    private inner class WebJsInterface() {
        @JavascriptInterface
        fun bgDownloadApk(
            url: String?
        ) {
            // Runs on the bridge thread. Calls from a page that has moved to another origin are
            // ignored.
            if (!isPageFromLoadedOrigin()) return
            // Views and the download button must be touched on the UI thread. If the fragment is
            // detached and activity is null, nothing happens.
            activity?.runOnUiThread {
            AppDownloadManager.getInstance().init()
            getBinding().downloadButton.setData(
                DownloadInfoHelper.getInstance().build(
                    url,
                    "com.ld.apyun",
                    "示例手机", 1, "", 8888
                )
            )
            // 1、2：下载中；3：已下载；5：等待wifi下载
            when (getBinding().downloadButton.getState()) {
                1,
                2 -> {
                    // An in-progress state is reset to 0 before performDownload is called below.
                    getBinding().downloadButton.setState(0)
                    ToastUtils.show("下载中：" + "示例手机")
                }
                3 -> {
                    ToastUtils.show("已下载：" + "示例手机")
                }
                5 -> {
                    ToastUtils.show("等待wifi下载：" + "示例手机")
                }
                else -> {
                    ToastUtils.show("开始下载：" + "示例手机")
                }
            }
            // Runs after the toast for every state, including the downloaded and waiting states.
            getBinding().downloadButton.performDownload()
            }
        }
    }

    /**
     * 请求权限前先显示权限说明弹窗
     */
    private class InstalledAppsPermissionInterceptor : IPermissionInterceptor {
        override fun launchPermissionRequest(
            activity: Activity,
            allPermissions: MutableList<String>,
            callback: OnPermissionCallback?
        ) {
            // The popup is shown first, then the default behaviour launches the actual permission
            // request.
            PermissionHelper.getInstance().showPermissionPop(PopPermission.INSTALLED_APPS)
            super.launchPermissionRequest(activity, allPermissions, callback)
        }
    }
}
