package com.ld.yunphone

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo
import com.ld.cloud.sdk.drive.activity.CloudDiskActivity
import com.ld.yunphone.activity.YunPhoneActivity
import com.ld.cloudsdk.Client
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_sdk.manager.DeviceManager
import app.route.PhoneOperationHelper
import org.robolectric.shadows.ShadowToast
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.PushFilesActivity
import com.ld.yunphone.adapter.PhonePushAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A file opened on the push-files page (route /module_yun_phone/push_my_files) and pushed to
 * all of the user's cloud phones reaches each phone through the streaming engine
 * (DeviceController.transferFile at the phone's address): the same bytes are stored there, and
 * each phone's row shows the push succeeded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PushFilesTest {

    private fun waitFor(what: String, condition: () -> Boolean) = DeviceTestSupport.waitUntil(what, 30_000, condition)

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        DeviceManager.clearAll()
    }

    @Test
    fun pushedFileArrivesOnEveryPickedPhone() {
        val photo = File.createTempFile("holiday", ".jpg").apply { writeBytes(ByteArray(3000) { (it * 7).toByte() }) }
        val record = MineFileRecord().apply {
            path = photo.absolutePath
            appName = photo.name
            fileType = 2
        }
        ARouter.getInstance().build("/module_yun_phone/push_my_files").withSerializable("key_file_record", record)
            .navigation(RuntimeEnvironment.getApplication())
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PushFilesActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(PushFilesActivity::class.java, intent).setup().visible().get()

        val list = page.findViewById<RecyclerView>(R.id.rv_devices)
        waitFor("phone rows") { (list.adapter as? PhonePushAdapter)?.data?.size == 2 }
        page.findViewById<android.view.View>(R.id.check_box).performClick()
        page.findViewById<android.view.View>(R.id.btn_push).performClick()

        val phones = StubServer.state().devicesOf(StubServer.state().userByPhone("13800000000").uid)
        for (phone in phones) {
            val address = "127.0.0.1:" + Client.portOf(phone.id.toString())
            val stored = { DeviceManager.getDevice(address)?.let { File(it.storage, photo.name) } }
            waitFor("file on $address") { stored()?.length() == photo.length() }
            assertArrayEquals(photo.readBytes(), stored()!!.readBytes())
        }
        // Each row then shows its phone's result (3: done), no longer the pushing state (2).
        waitFor("rows done") { (list.adapter as PhonePushAdapter).data.all { it.pushStatus == 3 } }
    }

    /** The stream screen's upload (its float button's control popup) opens the drive for the streamed phone. */
    @Test
    fun streamScreenUploadOpensTheDriveForItsPhone() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), YunPhoneActivity::class.java)
            .putExtra("deviceId", 9005).putExtra("publicIp", "127.0.0.1").putExtra("accessPort", "7000")
        val stream = Robolectric.buildActivity(YunPhoneActivity::class.java, intent).setup().get()
        val button = stream.findViewById<android.view.View>(R.id.manage_bottom)
        val t = android.os.SystemClock.uptimeMillis()
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        popup.findViewById<android.view.View>(R.id.tv_upload).performClick()

        val drive = shadowOf(stream).nextStartedActivity
        assertEquals(CloudDiskActivity::class.java.name, drive.component?.className)
        val phone = drive.getParcelableExtra<CloudDiskDeviceInfo>("skip_cloud_disk_device_info")!!
        assertEquals("9005", phone.deviceId)
        assertEquals("7000", phone.accessPort)
    }

    /**
     * The home tab's upload entry opens the page without a file: a push needs picked phones and a
     * file, which the page's cloud-disk row lets the person choose in the drive.
     */
    @Test
    fun pushNeedsPickedPhonesAndAFile() {
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        PhoneOperationHelper.launch(com.ld.yunphone.fragment.HomeFragment.PUSH_FILES_ACTIVITY, null, 0, host)
        val page = Robolectric.buildActivity(PushFilesActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().visible().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_devices)
        waitFor("phone rows") { (list.adapter as? PhonePushAdapter)?.data?.size == 2 }

        page.findViewById<android.view.View>(R.id.btn_push).performClick()
        assertEquals(page.getString(R.string.common_toast_choose_device3), ShadowToast.getTextOfLatestToast())
        page.findViewById<android.view.View>(R.id.check_box).performClick()
        page.findViewById<android.view.View>(R.id.btn_push).performClick()
        assertEquals(page.getString(R.string.common_upload_please_select_files), ShadowToast.getTextOfLatestToast())
        assertTrue((list.adapter as PhonePushAdapter).data.all { it.pushStatus == 0 })

        // The file is chosen in the cloud drive, which hands a tapped file to its push page.
        page.findViewById<android.view.View>(R.id.line_select_cloud_disk).performClick()
        assertEquals(CloudDiskActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)
    }
}
