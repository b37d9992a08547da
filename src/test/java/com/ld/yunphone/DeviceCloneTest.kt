/*
 * Drives the clone page end to end under Robolectric against StubServer. setUp resets the backend
 * and signs in, then openFromMineTab reaches the page through the mine tab's click, and the
 * helpers answer the device picker and tap the first backup row. Results are checked both in the
 * server's stored maps, through stored, and in the page's views. Each check that depends on a
 * network answer polls through waitFor, which runs the main looper until its condition holds or 30
 * s pass.
 */
package com.ld.yunphone

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.DeviceTypeUtils
import com.ld.mine.ui.fragment.MineFragment
import com.ld.stub.server.StubServer
import com.ld.stub.server.routes.ServicesRoutes
import com.ld.yunphone.activity.DeviceCloneActivity
import com.ld.yunphone.fragment.CloneRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The mine tab's "data clone" opens the clone page; a backup of a picked device is made at the
 * backend and listed, then cloned onto another picked device. Rename and delete of a backup, and a
 * clone the backend refuses (an expired target).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DeviceCloneTest {

    /** Waits of these tests run while other builds load the machine: give them time. */
    private fun waitFor(what: String, condition: () -> Boolean) = DeviceTestSupport.waitUntil(what, 30_000, condition)

    /**
     * Runs before each test, so every test starts from a reset backend with the seeded user signed
     * in, and the routes are in place before any click needs them.
     */
    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        // The program's start (SdkManageUtils.initSdk) registers the routes the mine tab opens.
        app.route.ARouterInitHelper.init(org.robolectric.RuntimeEnvironment.getApplication())
    }

    private fun uid() = StubServer.state().userByPhone("13800000000").uid

    /**
     * These are all the devices the stub holds for that user. Tests destructure the first two, and
     * List.component2 throws IndexOutOfBoundsException if fewer than two are seeded.
     */
    private fun devices() = StubServer.state().devices.values.filter { it.uid == uid() }

    /**
     * The server keeps each route's records in extra under the route key, by record id. A missing
     * entry, or one that is not a Map, gives an empty list. The generic cast is not checked, so a
     * wrong value type only fails where a field is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stored(key: String) =
        (StubServer.state().extra[key] as? Map<Long, JsonObject>)?.values?.toList() ?: emptyList()

    /**
     * Reaches the clone page the way a user does. The click's intent is captured and its target
     * checked, and that same intent then builds the page, so any extras it carries arrive too.
     */
    private fun openFromMineTab(): DeviceCloneActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.ld.mine.R.style.AppTheme)
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.requireView().findViewById<View>(com.ld.mine.R.id.tv_device_clone).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DeviceCloneActivity::class.java.name, intent.component?.className)
        // visible() attaches the window, so the page's views are attached before rows are clicked
        // and popups shown.
        return Robolectric.buildActivity(DeviceCloneActivity::class.java, intent).setup().visible().get()
    }

    private fun latestPopup() = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow

    private fun backupList(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rcy_list)

    /** The device picker was asked for in [type] mode; it answers with [data]. */
    private fun answerPicker(activity: Activity, type: Int, data: Intent) {
        // Takes the pending request. skip_key_int reads 0 when the extra is missing. receiveResult
        // hands the data back under the request's own code, as onActivityResult would get it.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.ld.yunphone.activity.SelectChangeDeviceActivity", asked.intent.component?.className)
        assertEquals(type, asked.intent.getIntExtra("skip_key_int", 0))
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, data)
    }

    /**
     * Only deviceId is set, narrowed from Long with toInt, so ids must fit in an Int.
     */
    private fun record(id: Long) = PhoneRsp.RecordsBean().apply { deviceId = id.toInt() }

    /**
     * The backup picker answers with one record (putExtra), unlike the clone picker's list. The
     * wait for exactly one row assumes the backend held no backup before.
     */
    private fun createBackup(activity: Activity, deviceId: Long, name: String) {
        activity.findViewById<View>(R.id.tv_create_backup).performClick()
        answerPicker(activity, DeviceTypeUtils.TYPE_BACKUP,
            Intent().putExtra("yunList", record(deviceId)).putExtra("skip_key_name", name))
        waitFor("backup listed") { (backupList(activity).adapter?.itemCount ?: 0) == 1 }
    }

    /**
     * Always the first row. Its view holder exists only after the list is laid out, hence the wait
     * before the non-null assertion.
     */
    private fun tapInRow(activity: Activity, viewId: Int) {
        val list = backupList(activity)
        waitFor("row laid out") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(viewId).performClick()
    }

    @Test
    fun backupOfADeviceIsClonedOntoAnother() {
        val (source, target) = devices()
        val activity = openFromMineTab()
        createBackup(activity, source.id, "Daily")
        assertEquals(listOf("Daily"), stored(ServicesRoutes.BACKUPS).map { it.get("name").asString })

        tapInRow(activity, R.id.tv_clone)
        answerPicker(activity, DeviceTypeUtils.TYPE_CLONE,
            Intent().putParcelableArrayListExtra("yunList", arrayListOf(record(target.id))))
        // The page finishing is taken as the sign that the backend accepted the clone.
        waitFor("clone started") { activity.isFinishing }
        // single() fails on zero or several records, so exactly one clone record must be stored.
        val clone = stored(ServicesRoutes.CLONES).single()
        assertEquals(source.id, clone.get("deviceId").asLong)
        assertEquals(target.id, clone.get("targetDeviceId").asLong)
    }

    @Test
    fun backupIsRenamedAndDeleted() {
        val activity = openFromMineTab()
        createBackup(activity, devices()[0].id, "Daily")

        tapInRow(activity, R.id.iv_edit_name)
        waitFor("rename popup") { latestPopup()?.isShowing == true }
        val popup = latestPopup()!!.contentView
        popup.findViewById<android.widget.EditText>(R.id.et_input).setText("Weekly")
        popup.findViewById<View>(R.id.tv_confirm).performClick()
        // There are two waits: the backend's record changes first, and only the list reload that
        // follows shows the new name in the adapter.
        waitFor("renamed") { stored(ServicesRoutes.BACKUPS).single().get("name").asString == "Weekly" }
        waitFor("list reloaded") { (backupList(activity).adapter as com.ld.yunphone.adapter.BackupDataAdapter).data.firstOrNull()?.name == "Weekly" }

        tapInRow(activity, R.id.tv_delete)
        // The confirmation is the page's SelectDialog (the rename popup may still be closing).
        fun deleteDialog() = activity.supportFragmentManager.fragments
            .filterIsInstance<com.ld.lib_common.ui.view.SelectDialog>().firstOrNull()?.takeIf { it.dialog?.isShowing == true }
        // Waiting on the confirm button, not just the dialog, makes sure its view is inflated
        // before the click below.
        waitFor("delete dialog") { deleteDialog()?.view?.findViewById<View>(R.id.tv_confirm) != null }
        deleteDialog()!!.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("deleted") { stored(ServicesRoutes.BACKUPS).isEmpty() }
        waitFor("empty view") { activity.findViewById<View>(R.id.sv_empty).visibility == View.VISIBLE }
    }

    @Test
    fun cloneOntoAnExpiredDeviceIsRefused() {
        val (source, target) = devices()
        // The stub's device gets an expiry one second in the past before the page opens, so the
        // backend refuses the clone onto it.
        target.expiry = System.currentTimeMillis() - 1000
        val activity = openFromMineTab()
        createBackup(activity, source.id, "Daily")

        tapInRow(activity, R.id.tv_clone)
        answerPicker(activity, DeviceTypeUtils.TYPE_CLONE,
            Intent().putParcelableArrayListExtra("yunList", arrayListOf(record(target.id))))
        waitFor("refusal shown") { ShadowToast.getTextOfLatestToast() == "设备已到期" }
        assertFalse(activity.isFinishing)
        assertTrue(stored(ServicesRoutes.CLONES).isEmpty())
    }

    @Test
    fun cloneRecordsPastTheFirstPageAreListed() {
        val (source, target) = devices()
        // One record more than the clone tab's page of 100.
        StubServer.state().extra[ServicesRoutes.CLONES] = (1L..101L).associateWith { id ->
            JsonObject().apply {
                addProperty("id", id)
                addProperty("uid", uid())
                addProperty("deviceId", source.id)
                addProperty("targetDeviceId", target.id)
                addProperty("ctime", "2024-01-01 00:00:00")
                addProperty("status", 2)
            }
        }.toMutableMap()
        val activity = openFromMineTab()
        // Index 1 is the clone records tab. Its fragment's view may not exist yet, hence the wait.
        activity.findViewById<ViewPager2>(R.id.viewpager2).currentItem = 1
        waitFor("clone tab") { activity.supportFragmentManager.fragments.any { it is CloneRecordFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.first { it is CloneRecordFragment }
            .requireView().findViewById<RecyclerView>(R.id.rcy_list)
        val rows = { (list.adapter as BaseQuickAdapter<*, *>).data.size }
        waitFor("first page") { rows() == 100 }
        // Scrolling to the end asks for the next page, which holds the one remaining record: 100 +
        // 1 = 101 rows.
        list.scrollToPosition(100)
        waitFor("second page") { rows() == 101 }
    }
}
