/*
 * Checks that the message centre shows each stub message under its own tab. The test adds a type-3
 * message for user 10001 to stub state before signing in. It then opens MessageCenterActivity from
 * MineFragment's message icon and reads each tab's list through shown. shown picks the
 * MessageFragment whose argument_type matches a category and returns its MessageListAdapter's
 * data. The wait covers both tab fragments existing and the system list having loaded.
 */
package com.ld.mine

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.UserManager
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.MessageInfo
import com.ld.mine.adapter.MessageListAdapter
import com.ld.mine.ui.activity.MessageCenterActivity
import com.ld.mine.ui.fragment.MessageFragment
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.stub.server.StubState
import com.ld.xdcloudphone.UiTestUtils
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Mine tab -> message icon -> message centre; each tab lists the signed-in user's messages of
 * its category (system first, fault feedback second).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MessageCenterTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    private fun shown(activity: MessageCenterActivity, category: Int): List<MessageInfo> {
        // The tab is found by its argument rather than by position, so fragment order does not
        // matter. first throws if no fragment has that category yet, which is why the test waits
        // for two fragments before calling this.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MessageFragment>()
            .first { it.requireArguments().getInt("argument_type") == category }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rcy_message_list)
        // This reads the adapter's data, not laid-out rows, so no measure or layout is needed.
        return (list.adapter as MessageListAdapter).data
    }

    @Test
    fun messagesAreListedUnderTheirCategory() {
        StubServer.reset()
        UserManager.resetForTest()
        val feedback = StubState.Message().apply {
            // nextId keeps the new id apart from ids already in the state. uid 10001 is the id the
            // seeded account signs in as (MineFragmentTest checks it). Type 3 has to be what the
            // fault feedback tab lists.
            id = StubServer.state().nextId(); uid = 10001; type = 3
            title = "Fault fixed"; content = "Your report was handled."; time = System.currentTimeMillis()
        }
        // Stored before sign-in, so it is already on the server when the centre asks for messages.
        StubServer.state().messages[feedback.id] = feedback
        var done: Boolean? = null
        UserManager.getInstance().loginByAccount("13800000000", "123456") { ok, _ -> done = ok }
        UiTestUtils.waitFor { done != null }
        app.route.ARouterInitHelper.init(RuntimeEnvironment.getApplication())

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.requireView().findViewById<android.view.View>(R.id.iv_message).performClick()
        val intent: Intent = shadowOf(host).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, intent.component?.className)

        // visible() after setup() shows the activity's window, not just creates it.
        val centre = Robolectric.buildActivity(MessageCenterActivity::class.java, intent).setup().visible().get()
        UiTestUtils.waitFor {
            // Both tabs must exist before shown is called, since shown throws on a missing
            // category.
            centre.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().size == 2 &&
                shown(centre, MessageCenterActivity.SYSTEM_MSG_CATEGORY).isNotEmpty()
        }
        // Only the seeded Welcome message is listed; the added type-3 message must not show up in
        // the system tab.
        assertEquals(listOf("Welcome"), shown(centre, MessageCenterActivity.SYSTEM_MSG_CATEGORY).map { it.msgTitle })
        assertEquals(listOf("Fault fixed"), shown(centre, MessageCenterActivity.FAULT_FEEDBACK_MSG_CATEGORY).map { it.msgTitle })
    }
}
