/*
 * Walks from the mine tab to the help centre and on to an article. Separately, it goes from an
 * article's picture to the photo viewer. Each screen is built by Robolectric from the intent the
 * previous click started. Each check waits for data the stub server serves, with
 * MineRoutes.ARTICLE_TITLE being both the first hot question and the article's title. The photo
 * test skips the navigation and calls the article's image bridge directly.
 */
package com.ld.mine

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.mine.ui.activity.ArticleDetailsActivity
import com.ld.mine.ui.activity.HelpActivity
import com.ld.mine.ui.activity.LookPhotoActivity
import androidx.viewpager.widget.ViewPager
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.MineRoutes
import com.ld.xdcloudphone.UiTestUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Mine tab -> help centre lists the hot questions; one opens its article. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HelpCentreTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    @Test
    fun hotQuestionOpensItsArticle() {
        // Both resets run before any screen is built, so the screens start from the reset server
        // and session.
        StubServer.reset()
        UserManager.resetForTest()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val fragment = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.requireView().findViewById<android.view.View>(R.id.tv_help_center).performClick()
        val helpIntent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, helpIntent.component?.className)

        val help = Robolectric.buildActivity(HelpActivity::class.java, helpIntent).setup().get()
        val list = help.findViewById<RecyclerView>(R.id.rv_hot_qs)
        UiTestUtils.waitFor {
            // The list is measured and laid out on every poll: a RecyclerView gets no child views
            // until it is laid out, so childCount would stay 0 even after the data arrives.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.childCount > 0
        }
        // Child 0 is the first laid-out row, expected to be the article MineRoutes serves.
        val first = list.getChildAt(0)
        assertEquals(MineRoutes.ARTICLE_TITLE, first.findViewById<TextView>(R.id.tv_qs).text.toString())
        first.performClick()
        // The row click starts the article screen from HelpActivity, so the intent is read from
        // its shadow.
        val articleIntent: Intent = shadowOf(help).nextStartedActivity
        assertEquals(ArticleDetailsActivity::class.java.name, articleIntent.component?.className)

        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java, articleIntent).setup().get()
        val title = article.findViewById<TextView>(R.id.title)
        // The title is filled only after the article loads, so the test waits for text before
        // comparing.
        UiTestUtils.waitFor { title.text.isNotEmpty() }
        assertEquals(MineRoutes.ARTICLE_TITLE, title.text.toString())
    }

    /** Photo viewer: a picture tapped in an article (the page's image bridge) opens full screen. */
    @Test
    fun articlePictureOpensInThePhotoViewer() {
        val article = Robolectric.buildActivity(ArticleDetailsActivity::class.java).setup().get()
        // Called directly on a new ImageJsInterface for the activity, with a local address and no
        // page loaded.
        ArticleDetailsActivity.ImageJsInterface(article).openImage("http://127.0.0.1/p.png")
        val intent: Intent = shadowOf(article).nextStartedActivity
        assertEquals(LookPhotoActivity::class.java.name, intent.component?.className)
        val viewer = Robolectric.buildActivity(LookPhotoActivity::class.java, intent).setup().get()
        // One image gives a pager count of 1 and the indicator text 1/1.
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.ld_vp_look_photo).adapter?.count)
        assertEquals("1/1", viewer.findViewById<TextView>(R.id.tv_indicator).text.toString())
    }
}
