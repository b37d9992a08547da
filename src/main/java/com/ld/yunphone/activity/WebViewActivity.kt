package com.ld.yunphone.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.route.PhoneOperationHelper
import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.yunphone.databinding.ActWebViewBinding

/**
 * The app's web page (PhoneOperationHelper.openWebPage/openWebView/openAgreement: agreements, help
 * links, store and service pages): extras "url" and "title"; without a title the page's own title
 * shows. The page gets no view model of its own (the type argument is never created).
 */
class WebViewActivity :
    ViewBindingActivity<BaseViewModel<BaseModel>, ActWebViewBinding>(ActWebViewBinding::inflate) {

    lateinit var webView: WebView

    override fun initView(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra(PhoneOperationHelper.EXTRA_TITLE)
        binding.titleText.text = title.orEmpty()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        webView = WebView(this)
        binding.webContainerLayout.addView(
            webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.progress = newProgress
                binding.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (title.isNullOrEmpty()) binding.titleText.text = pageTitle.orEmpty()
            }
        }
        intent.getStringExtra(PhoneOperationHelper.EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun initData() {
    }

    /** Loads the page again (RefreshCallback). */
    fun refreshPage() {
        webView.reload()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        binding.webContainerLayout.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }
}
