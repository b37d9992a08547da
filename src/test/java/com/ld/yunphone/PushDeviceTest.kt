package com.ld.yunphone

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.cloud.sdk.drive.activity.CloudDiskActivity
import com.ld.cloud.sdk.drive.adapter.CloudDiskAdapter
import com.ld.cloudsdk.entity.PackageType
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_base.constants.SkipKeys
import com.ld.lib_base.utils.FastClickUtils
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.PushDeviceActivity
import com.ld.yunphone.adapter.PushDeviceAdapter
import com.ld.yunphone.utils.CloudDiskHelper
import com.obs.services.ObsClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * A drive file pushed to the cloud phones picked on the push page reaches the phone through
 * the streaming engine (DeviceController.transferFile): an APK is stored and installed; an expired
 * phone is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PushDeviceTest {

    /** Waits of these tests run while other builds load the machine: give them time. */
    private fun waitFor(what: String, condition: () -> Boolean) = DeviceTestSupport.waitUntil(what, 30_000, condition)

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        DeviceManager.clearAll()
        // The confirm button's click guard keeps its last tap for the whole process, while
        // Robolectric restarts the clock each test: a zero interval takes this test's clock as it.
        FastClickUtils.getInstance().isFastClick(0)
    }

    private fun devices() = StubServer.state().devices.values.filter { it.uid == StubServer.state().userByPhone("13800000000").uid }

    /** The push page as the cloud drive opens it (ActivityNavigator.openPushDevice's extras). */
    private fun openPushPage(file: File, fileType: Int, appName: String? = file.name): PushDeviceActivity {
        val record = MineFileRecord().apply {
            path = file.absolutePath
            fileName = file.name
            this.appName = appName
            this.fileType = fileType
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), PushDeviceActivity::class.java)
            .putExtra("skip_key_page_title", "Push")
            .putExtra(SkipKeys.SKIP_MINE_FILE_RECORD, record)
        return showPushPage(intent)
    }

    private fun showPushPage(intent: Intent): PushDeviceActivity {
        val activity = Robolectric.buildActivity(PushDeviceActivity::class.java, intent).setup().visible().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcy_add)
        waitFor("device rows") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        return activity
    }

    /**
     * Picks the device's row and confirms, as a person does: the taps are apart in time (the
     * confirm button ignores a tap within FastClickUtils' interval of the last one) and the main
     * loop runs after each (ButterKnife's click debouncer takes clicks again after its next turn).
     */
    private fun tapDevice(activity: PushDeviceActivity, deviceId: Long) {
        val list = activity.findViewById<RecyclerView>(R.id.rcy_add)
        val adapter = list.adapter as PushDeviceAdapter
        val position = adapter.data.indexOfFirst { it.deviceId.toLong() == deviceId }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowSystemClock.advanceBy(Duration.ofMillis(FastClickUtils.DEFAULT_INTERVAL_MS))
        activity.findViewById<View>(R.id.sure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The program's path: the drive opened without a phone (CloudDiskHelper.launcherCloudDisk), a
     * tap on an APK opens the push page (the host's pushFile hook), the picked phone gets the
     * APK's bytes and installs it, and its row shows the install succeeded.
     */
    @Test
    fun apkFromTheDriveIsInstalledOnThePickedPhone() {
        // A file of the drive: its bytes in the object store, its record at the store's url.
        val apk = File(File(ObsClient.rootDir(), "cloud-disk"), "game" + System.nanoTime() + ".apk")
        apk.parentFile!!.mkdirs()
        apk.writeBytes(ByteArray(4000) { (it * 7).toByte() })
        val url = StubServer.url() + "obs/cloud-disk/" + apk.name
        @Suppress("UNCHECKED_CAST")
        val drive = StubServer.state().extra.computeIfAbsent("drive.files") { LinkedHashMap<String, Any>() } as MutableMap<String, Any>
        drive[StubServer.state().userByPhone("13800000000").uid.toString()] = mutableListOf<Map<String, Any?>>(
            mapOf("id" to 1, "md5" to "0123456789abcdef0123456789abcdef", "path" to url, "fileType" to 3,
                "fileName" to apk.name, "appName" to apk.name, "packageName" to "com.example.game", "size" to apk.length(), "status" to 1)
        )

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CloudDiskHelper.launcherCloudDisk(host, null)
        val driveIntent = shadowOf(host).nextStartedActivity
        assertEquals(CloudDiskActivity::class.java.name, driveIntent.component?.className)
        val disk = Robolectric.buildActivity(CloudDiskActivity::class.java, driveIntent).setup().visible().get()
        val files = disk.findViewById<RecyclerView>(R.id.rv_cloud_disk)
        waitFor("drive row") { (files.adapter as? CloudDiskAdapter)?.data?.isNotEmpty() == true && files.findViewHolderForAdapterPosition(0) != null }
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val pushIntent = shadowOf(disk).nextStartedActivityForResult.intent
        assertEquals(PushDeviceActivity::class.java.name, pushIntent.component?.className)
        val page = showPushPage(pushIntent)
        val phone = devices()[0]
        tapDevice(page, phone.id)

        val row = (page.findViewById<RecyclerView>(R.id.rcy_add).adapter as PushDeviceAdapter).data.first { it.deviceId.toLong() == phone.id }
        waitFor("install result") { row.pushStatus == 3 }
        val device = DeviceManager.getDevice(phone.id.toString())!!
        assertArrayEquals(apk.readBytes(), File(device.storage, apk.name).readBytes())
        var packages: String? = null
        device.getPackages(PackageType.kAll) { _, list, _ -> packages = list }
        waitFor("packages") { packages != null }
        assertTrue(packages, packages!!.contains("|" + apk.nameWithoutExtension + "|"))
    }

    /** A plain file has no app name: the rename after the push keeps its file name on the phone. */
    @Test
    fun plainFileKeepsItsNameOnThePhone() {
        val memo = File.createTempFile("memo", ".txt").apply { writeText("memo") }
        val phone = devices()[0]
        tapDevice(openPushPage(memo, 3, appName = null), phone.id)

        val renames = { DeviceManager.getDevice(phone.id.toString())?.received().orEmpty().filter { it.startsWith("adb:rename") } }
        waitFor("rename") { renames().isNotEmpty() }
        assertEquals(listOf("adb:rename /sdcard/Download/\"${memo.name}\" /sdcard/Download/\"${memo.name}\""), renames())
    }

    @Test
    fun expiredPhoneIsRefused() {
        val apk = File.createTempFile("game", ".apk").apply { writeText("apk bytes") }
        val expired = devices()[1]
        expired.expiry = System.currentTimeMillis() - 60_000
        val activity = openPushPage(apk, 1)
        tapDevice(activity, expired.id)

        waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "该设备已过期" }
        assertNull(DeviceManager.getDevice(expired.id.toString()))
    }
}
