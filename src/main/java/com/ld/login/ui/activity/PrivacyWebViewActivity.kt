/*
 * Loads the URL from the intent into a WebView, with the title extra in the toolbar and a progress
 * bar. The back key steps through the page history before it closes the screen.
 */
package com.ld.login.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.login.databinding.LoginActivityPrivacyWevViewBinding
import com.ld.login.viewmodel.LoginViewModel

/**
 * Shows an agreement page: extras "key_url" (page) and "key_title" (toolbar title).
 */
class PrivacyWebViewActivity :
    ViewBindingActivity<LoginViewModel, LoginActivityPrivacyWevViewBinding>(LoginActivityPrivacyWevViewBinding::inflate) {

    override fun initView(bundle: Bundle?) {
        mBinding.toolbar.setNavigationOnClickListener { finish() }
        mBinding.tvTitle.text = intent.getStringExtra("key_title").orEmpty()
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mBinding.webView.webViewClient = WebViewClient()
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mBinding.progress.progress = newProgress
                // Progress of 100 hides the bar; any later progress below 100, as on a new page,
                // shows it again.
                mBinding.progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // With no key_url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("key_url")?.let { mBinding.webView.loadUrl(it) }
    }

    override fun initViewObservable() {
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) mBinding.webView.goBack() else super.onBackPressed()
    }
}
