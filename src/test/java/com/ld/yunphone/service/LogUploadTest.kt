package com.ld.yunphone.service

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ld.cloud.sdk.base.LDConfig
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.lib_common.net.SmileException
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.UiTestUtils
import com.obs.services.ObsClient
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.file.Files
import java.util.concurrent.atomic.AtomicReference

/** A log archive handed to UploadHelper lands in the object storage under client-log/client-log-xd/<folder>/; the main screen's start uploads today's logs (the app's xlog, the engine's). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploadTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.start()
            System.setProperty("ld.obs.dir", Files.createTempDirectory("obs").toString())
            LDApi.setConfig(
                LDConfig.Builder().withUserId("10001").withToken("t").withLdDriveType(LDDriveType.LD_XD_CLOUD)
                    .setCustomBaseUrl(StubServer.url()).build()
            )
        }
    }

    private fun upload(name: String, dir: String, folder: String?): Pair<String?, SmileException?> {
        val result = AtomicReference<Pair<String?, SmileException?>>()
        UploadHelper.getInstance().upload(name, dir, folder) { url, e -> result.set(url to e) }
        // The credentials come back on the main looper: run it until the callback came.
        UiTestUtils.waitFor { result.get() != null }
        return result.get()
    }

    @Test
    fun logArchiveLandsInStorageFolder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dir = File(app.cacheDir, "xlog").apply { mkdirs() }
        val bytes = "log line\n".toByteArray()
        File(dir, "xlog.zip").writeBytes(bytes)

        val (url, e) = upload("xlog.zip", dir.path, "13800000000_model/2026-12-17")

        assertNull(e)
        assertTrue(url!!.isNotEmpty())
        val stored = File(ObsClient.rootDir(), "cloud-disk/client-log/client-log-xd/13800000000_model/2026-12-17/xlog.zip")
        assertTrue("stored at $stored", stored.isFile)
        assertArrayEquals(bytes, stored.readBytes())
    }

    @Test
    fun missingFileOrNameIsRefusedBeforeUploading() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val missing = File(app.cacheDir, "no-such-dir").path
        assertEquals("该文件不存在，请重试！", upload("xlog.zip", missing, null).second?.message)
        assertEquals("fileName 不能为空", upload("", app.cacheDir.path, null).second?.message)
    }

    @Test
    @Config(application = com.ld.lib_base.application.BaseApplication::class)
    fun mainScreenStartUploadsTodaysLogs() {
        // The sign-in itself logs (JPush alias): today's xlog file exists when the main screen starts; the
        // engine logged its start to the log folder the program gave it.
        com.ld.yunphone.DeviceTestSupport.startBackendAndSignIn()
        LDApi.config = null // the start configures the drive SDK that fetches the storage credentials
        Robolectric.buildActivity(com.ld.xdcloudphone.ui.activity.HomeActivity::class.java).setup()

        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date())
        val stored = File(ObsClient.rootDir(), "cloud-disk/client-log/client-log-xd/10001_${android.os.Build.MODEL}/$day/xlog.zip")
        val engine = File(stored.parentFile, "log.zip")
        UiTestUtils.waitFor { stored.isFile && engine.isFile }
        assertTrue("stored at $stored", stored.isFile)
        java.util.zip.ZipFile(engine).use { zip -> assertEquals(listOf("cloudsdk_$day.log"), zip.entries().toList().map { it.name }) }
    }
}
