/*
 * Shows a web game full-screen in an embedded WebView, using the URL and type that jumpWebPage
 * puts in the intent. onCreate sets up the window, reads the type and records the start time
 * before the base class runs. onInitData then reads the URL and calls initView, which configures
 * the WebView, exposes AndroidToJs to page scripts as "obj" and posts the page load. When the
 * activity is destroyed it broadcasts how long it was open and tears the WebView down, after first
 * calling the page's window.androidBack().
 */
package com.ld.phonestore.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.widget.ProgressBar
import com.ld.architecture.ui.page.StateHolder
import com.ld.commonlib.utils.LogUtils
import com.ld.game.base.GameModelBaseActivity
import com.ld.game.utils.ApplicationUtils
import com.ld.game.utils.PackageUtils
import com.ld.game.utils.StringUtils
import com.ld.gamemodel.R
import com.ld.phonestore.base.download.SqliteDBMgr
import com.ld.phonestore.dialog.WebGameCloseDialog
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class GameWebActivity : GameModelBaseActivity<GameWebActivity.ContainerState>() {
    private var originUrl: String? = ""
    private lateinit var webView: WebView
    private var type: Int = 1
    /**
     * Set again in onCreate, so time_cost counts from creation: created at 10,000 ms and destroyed
     * at 70,000 ms gives 60,000.
     */
    private var startTime = System.currentTimeMillis()

    class ContainerState : StateHolder()

    override fun onBackPressed() {
        // Back never closes the activity by itself, because super.onBackPressed is not called;
        // only the lambda given to WebGameCloseDialog calls window.androidBack() and then finish.
        WebGameCloseDialog(this) {
            webView.loadUrl("javascript:window.androidBack()")
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_web_layout
    }

    /**
     * Reads the window's decor view and throws the result away, ignoring any exception.
     */
    private fun invokeGetDecorView() {
        try {
            this.window.decorView
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        invokeGetDecorView()
        // Done before super.onCreate, because window features must be requested before any content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Falls back to 1 when the extra is missing or null.
        type = intent.getIntExtra(TYPE, 1)
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun onInitData() {
        super.onInitData()
        // May be null; the load that initView posts skips a null or empty value.
        originUrl = intent.getStringExtra(COMMON_URL)
        LogUtils.d("WebFragment original uri = $originUrl")
        initView()
    }

    /**
     * Page JavaScript can call these methods as obj.onDownload(...) once initView registers an
     * instance.
     */
    inner class AndroidToJs {
        @JavascriptInterface
        fun onDownload(downloadUrl: String, gameId: String?) {
            // An empty downloadUrl, or one without "com", opens the details page. Otherwise the
            // app is started only if the package is installed and has no download task. For
            // example, "com.x.game" installed with no task is launched, but the same name with a
            // pending task opens the details page. A null gameId becomes 0, and a gameId that is
            // not a number makes toInt throw.
            if (StringUtils.isEmpty(downloadUrl) || !downloadUrl.contains("com")) {
                GameDetailsActivity.jumpDetailsAutoDownload(
                    this@GameWebActivity,
                    gameId?.toInt() ?: 0,
                    888888
                )
            } else {
                if (PackageUtils.isInstallApp(downloadUrl)) {
                    if (!SqliteDBMgr.getInstance().isDownloadTask(downloadUrl)) {
                        PackageUtils.start(this@GameWebActivity, downloadUrl)
                    } else {
                        GameDetailsActivity.jumpDetailsAutoDownload(
                            this@GameWebActivity,
                            gameId?.toInt() ?: 0,
                            888888
                        )
                    }
                } else {
                    GameDetailsActivity.jumpDetailsAutoDownload(
                        this@GameWebActivity,
                        gameId?.toInt() ?: 0,
                        888888
                    )
                }
            }
        }
    }

    /**
     * Needs the layout to be in place, because it looks up its views by id. It also assigns
     * webView, which onBackPressed and onDestroy use.
     */
    private fun initView() {
        val progressBar = findViewById<ProgressBar>(R.id.progress)
        webView = findViewById(R.id.webView)
        val webSetting = webView.settings
        // Compatibility mode lets some http content load inside https pages.
        webSetting.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSetting.javaScriptEnabled = true
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webView.isFocusableInTouchMode = true
        webView.requestFocus()
        webView.addJavascriptInterface(AndroidToJs(), "obj")
        webSetting.setSupportZoom(false) //支持缩放
        webSetting.builtInZoomControls = false //启用内置缩放装置
        webSetting.displayZoomControls = false
        webSetting.useWideViewPort = true //将图片调整到合适的大小
        webSetting.setSupportMultipleWindows(false)
        webSetting.setAppCacheEnabled(true)
        // 设置是否开启本地DOM存储
        webSetting.setDomStorageEnabled(true)
        webSetting.setGeolocationEnabled(true)
        //关闭webview中缓存
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, i: Int) {
                super.onProgressChanged(webView, i)
                // Progress runs from 0 to 100. The bar is hidden at 100 and is not shown again for
                // later loads.
                progressBar.progress = i
                if (i == 100) {
                    progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Returning false makes the WebView open every link itself rather than passing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView, url: String) {
                LogUtils.d("WebFragment onPageFinished uri = $url")
                super.onPageFinished(view, url)
            }
        }
        // Posting puts the load on the view's message queue, after initView returns.
        webView.post {
            if (originUrl != null && originUrl!!.isNotEmpty()) {
                webView.loadUrl(originUrl!!)
            }
        }
    }

    /**
     * Sends the elapsed time in milliseconds, limited to this app's own package; any exception is
     * ignored.
     */
    private fun sendBroadCast() {
        try {
            val intent = Intent()
            intent.setAction("web_game_time_cost")
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
            intent.setPackage(ApplicationUtils.getApplication().packageName)
            intent.putExtra("time_cost", System.currentTimeMillis() - startTime)
            sendBroadcast(intent)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendBroadCast()
        // The broadcast is still sent when initView never ran. This check stops the uninitialized
        // lateinit webView from being read.
        if (!::webView.isInitialized) {
            return
        }
        webView.apply {
            // The page receives androidBack() again here, even if the close dialog already sent
            // it.
            webView.loadUrl("javascript:window.androidBack()")
            val parent = parent
            // The view is taken out of its parent before stopLoading and destroy.
            if (parent != null) {
                val group = parent as ViewGroup
                group.removeView(this)
            }
            stopLoading()
            settings.javaScriptEnabled = false
            clearHistory()
            clearCache(false)
            clearFormData()
            clearAnimation()
            clearDisappearingChildren()
            clearView()
            removeAllViews()
            settings.builtInZoomControls = false
            setVisibility(View.GONE)
            destroy()
        }
    }

    /**
     * Clears every cookie and all web storage on the WebView's message queue, so webView must
     * already be assigned.
     */
    private fun clearCookieAsync() {
        webView.post {
            CookieSyncManager.createInstance(ApplicationUtils.getApplication().applicationContext)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
            val instance = WebStorage.getInstance()
            instance.deleteAllData()
        }
    }

    companion object {
        const val COMMON_URL = "common_url"
        const val TYPE = "type"

        @JvmStatic
        fun jumpWebPage(context: Context?, url: String?, type: Int?) {
            context ?: return
            val intent = Intent(context, GameWebActivity::class.java)
            intent.putExtra(COMMON_URL, url)
            intent.putExtra(TYPE, type)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context?.run { this.startActivity(intent) }
        }
    }
}
