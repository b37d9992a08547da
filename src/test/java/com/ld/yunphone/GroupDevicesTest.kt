package com.ld.yunphone

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_base.application.BaseApplication
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.UiTestUtils
import com.ld.yunphone.activity.BathPhoneActivity
import com.ld.yunphone.activity.NewYunGroupActivity
import com.ld.yunphone.view.GroupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.chad.library.adapter.base.BaseQuickAdapter

/** A group opens its device page, and a device moved from there lands in the other group at the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GroupDevicesTest {

    private var uid = 0L

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        uid = StubServer.state().userByPhone("13800000000").uid
    }

    /** The row at position, after laying the list out (Robolectric draws no frames by itself). */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks the list row that holds view (rows take the click, not their texts). */
    private fun clickRowOf(view: View) {
        var v: View = view
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** Data rows (the adapter also counts its empty view). */
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    @Test
    fun groupPageListsItsDevicesAndMovesOneToAnotherGroup() {
        val work = StubServer.state().addGroup(uid, "Work")
        val groupsPage = Robolectric.buildActivity(NewYunGroupActivity::class.java).setup()
        val groups = groupsPage.get()
        val groupList = groups.findViewById<RecyclerView>(R.id.rcy_group)
        DeviceTestSupport.waitUntil("group list") { rows(groupList) == 2 }

        // Tapping the seeded group opens its device page.
        row(groupList, 0).performClick()
        val next: Intent = shadowOf(groups).nextStartedActivity
        assertEquals(BathPhoneActivity::class.java.name, next.component?.className)
        groupsPage.pause().stop().destroy()

        val page = Robolectric.buildActivity(BathPhoneActivity::class.java, next).setup().get()
        val devices = page.findViewById<RecyclerView>(R.id.rcy_bath)
        DeviceTestSupport.waitUntil("group devices") { rows(devices) == 2 }
        assertEquals("Default group(2)", page.findViewById<TextView>(R.id.title).text.toString())

        // "More" on the first card -> pick "Work" -> confirm: the backend moves that device.
        row(devices, 0).findViewById<View>(R.id.tv_more).performClick()
        DeviceTestSupport.waitUntil("group popup") { UiTestUtils.findByText("Work") != null }
        clickRowOf(UiTestUtils.findByText("Work"))
        DeviceTestSupport.waitUntil("confirm dialog") { UiTestUtils.findByText(page.getString(R.string.common_confirm)) != null }
        UiTestUtils.findByText(page.getString(R.string.common_confirm)).performClick()

        DeviceTestSupport.waitUntil("device moved") { StubServer.state().devicesOf(uid).count { it.groupId == work.id } == 1 }
        assertTrue(StubServer.requests().any { it.path == "api/rest/cph/device/group/set" })
        // The page reloads its group: one device left.
        DeviceTestSupport.waitUntil("list reloaded") { rows(devices) == 1 }
        assertEquals("Default group(1)", page.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theGroupSheetComesBackWithItsNameWhenThePageIsRecreated() {
        val intent = Intent().putExtra("skip_key_page_id", -1).putExtra("skip_key_page_title", "Default group")
        val page = Robolectric.buildActivity(BathPhoneActivity::class.java, intent).setup()
        GroupDialog("Cloud phone 1").show(page.get().supportFragmentManager, "group")
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // A rotation re-creates the sheet through its no-argument constructor.
        page.recreate()
        val sheet = page.get().supportFragmentManager.findFragmentByTag("group") as GroupDialog
        assertEquals("\"Cloud phone 1\" 更换分组", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
