package com.ld.lib_common.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * A web page as a fragment (the welfare tab, the shop page): loads the url given to
 * [newInstance] in a WebView, with a progress bar while it loads.
 */
class WebViewFragment : Fragment() {

    private var progress: ProgressBar? = null
    private var webView: WebView? = null

    // Built in code: the page's layout binding (CommonWebViewFragmentBinding) also holds the game
    // download button, which is kept out of the build.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        progress = ProgressBar(inflater.context, null, android.R.attr.progressBarStyleHorizontal).also {
            root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString(KEY_URL) ?: return
        val web = WebView(requireContext())
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                val progress = this@WebViewFragment.progress ?: return
                progress.progress = newProgress
                progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        (view as ViewGroup).addView(
            web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        webView = web
        web.loadUrl(url)
    }

    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        progress = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String?): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
