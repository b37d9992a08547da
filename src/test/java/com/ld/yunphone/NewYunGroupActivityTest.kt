/*
 * Tests the group page against the backend. addGroup opens the page, waits for its one seeded
 * group, opens the name popup, types a name and confirms. One test checks that the new group is
 * saved, sent with the right name, listed, and toasted exactly once. The other test submits the
 * existing group's name and checks that only the refusal is toasted and that the backend still
 * holds just that group.
 */
package com.ld.yunphone

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.application.BaseApplication
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.NewYunGroupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.chad.library.adapter.base.BaseQuickAdapter
import android.widget.PopupWindow
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The group page lists the user's groups, and "new group" creates one at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NewYunGroupActivityTest {

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
    }

    /**
     * This is the last popup Robolectric saw shown on the application, or null if no popup has
     * shown.
     */
    private fun latestPopup(): PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /**
     * Names are read straight from the backend state, not from the page.
     */
    private fun groupNames(uid: Long) = StubServer.state().groupsOf(uid).map { it.name }

    /** Data rows (the adapter also counts its empty view). */
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    private fun addGroup(name: String): NewYunGroupActivity {
        // The page must list exactly one group before the add button is used, so the initial load
        // has finished before the new name is sent.
        val activity = Robolectric.buildActivity(NewYunGroupActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcy_group)
        DeviceTestSupport.waitUntil("group list") { rows(list) == 1 }

        activity.findViewById<android.view.View>(R.id.tv_add_group).performClick()
        // The popup opens asynchronously, so its views are looked up only once it is showing.
        DeviceTestSupport.waitUntil("input popup") { latestPopup()?.isShowing == true }
        val popup = latestPopup()
        assertNotNull(popup)
        val input = popup!!.contentView.findViewById<EditText>(R.id.et_input)
        input.setText(name)
        // This returns without waiting for the backend. Each caller waits for the saved group or
        // the toast itself.
        popup.contentView.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        return activity
    }

    @Test
    fun newGroupIsCreatedAndListed() {
        val activity = addGroup("Games")
        val list = activity.findViewById<RecyclerView>(R.id.rcy_group)

        val uid = StubServer.state().userByPhone("13800000000").uid
        DeviceTestSupport.waitUntil("group saved") { "Games" in groupNames(uid) }
        // The save request must have carried the typed name as its groupName parameter.
        assertTrue(StubServer.requests().any { it.path == "api/rest/cph/device/group/save" && it.param("groupName") == "Games" })
        // The page reloads and lists the new group next to the seeded one.
        DeviceTestSupport.waitUntil("list reloaded") { rows(list) == 2 }
        assertEquals(2, groupNames(uid).size)
        // One "created" toast, not one from the result and another from its completion.
        assertEquals(activity.getString(R.string.common_toast_new_succeed), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun refusedGroupNameToastsTheRefusal() {
        val uid = StubServer.state().userByPhone("13800000000").uid
        // single() also asserts that the account starts with exactly one group, whose name is then
        // reused as the clashing one.
        val taken = groupNames(uid).single()
        val activity = addGroup(taken)

        DeviceTestSupport.waitUntil("refusal") { ShadowToast.showedToast("分组名称已存在") }
        // Draining the main looper lets any late success toast appear before the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.common_toast_new_succeed)))
        // The backend still holds only the original group.
        assertEquals(listOf(taken), groupNames(uid))
    }
}
