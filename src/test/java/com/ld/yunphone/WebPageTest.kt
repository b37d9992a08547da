/*
 * Checks that a link tapped inside a help article is taken over by the article page and opens
 * WebViewActivity with that link and the details title. The test starts the stub backend, opens
 * ArticleDetailsActivity, finds its WebView by walking the view tree and waits until a
 * WebViewClient is attached. It then hands a URL to that client's shouldOverrideUrlLoading and
 * follows the started intent into the web page.
 */
package com.ld.yunphone

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.activity.ArticleDetailsActivity
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's web page: a link tapped in a help article (PhoneOperationHelper.openWebPage) opens it with that page and title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebPageTest {

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView found among a ViewGroup's children in child order, and null when there is none.
     */
    private fun findWebView(v: android.view.View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWebView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aLinkInAHelpArticleOpensTheWebPage() {
        StubServer.startAndPoint()
        StubServer.reset()
        val open = Intent(RuntimeEnvironment.getApplication(), ArticleDetailsActivity::class.java).putExtra("key_article_id", 1)
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, open).setup().get()
        val articleView = findWebView(article.window.decorView)!!
        // The article's links are handled once its text has arrived from the backend.
        DeviceTestSupport.waitUntil("article shown") { shadowOf(articleView).webViewClient != null }
        val link = "https://help.example/articles/42"
        // True means the client handled the URL itself instead of letting the article's WebView
        // load it; the activity it started is then read from the application's shadow.
        assertEquals(true, shadowOf(articleView).webViewClient.shouldOverrideUrlLoading(articleView, link))

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().visible().get()
        assertEquals(link, shadowOf(page.webView).lastLoadedUrl)
        assertEquals(article.getString(R.string.common_details), page.findViewById<TextView>(R.id.tv_title).text.toString())
        // The page's WebView must be the first child of web_container_ll, not merely a field of
        // the activity.
        assertEquals(page.webView, page.findViewById<android.view.ViewGroup>(R.id.web_container_ll).getChildAt(0) as WebView)
    }
}
