package com.ld.lib_common.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.R
import com.ld.lib_common.bean.UpdateRsp
import com.ld.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A newer version published at the stand-in makes the main screen show the update dialog with the offered
 * version and notes; a forced update can't be closed, Ignore closes it, its download fetches the published package and offers to install it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UpdateDialogFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StubServer.startAndPoint()
        }
    }

    /** Each test has new folders, but FileProvider keeps the roots it read first: it reads them again. */
    @org.junit.Before
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun show(type: String, url: String = "http://127.0.0.1/app.apk"): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val rsp = UpdateRsp()
        rsp.versionName = "4.1.0"
        rsp.versionCode = 90
        rsp.updateContent = "修复已知问题"
        rsp.updateType = type
        rsp.downloadUrl = url
        val bundle = Bundle()
        bundle.putSerializable("update", rsp)
        val dialog = UpdateDialogFragment.newInstance(bundle)
        dialog.show(activity.supportFragmentManager, "update")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.dialog?.window?.decorView
        assertNotNull(view)
        return view!!
    }

    @Test
    fun showsOfferedVersion() {
        val view = show("normal")
        assertEquals("新版本V4.1.0", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("修复已知问题", view.findViewById<TextView>(R.id.tv_update_info).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_close).visibility)
    }

    @Test
    fun mainScreenShowsTheDialogForANewerVersion() {
        System.setProperty("ld.latestVersion", "90:4.1.0")
        try {
            val home = Robolectric.buildActivity(com.ld.xdcloudphone.ui.activity.HomeActivity::class.java).setup().get()
            com.ld.xdcloudphone.UiTestUtils.waitFor { home.supportFragmentManager.findFragmentByTag("update") != null }
            val dialog = home.supportFragmentManager.findFragmentByTag("update") as UpdateDialogFragment
            assertEquals("新版本V4.1.0", dialog.dialog!!.findViewById<TextView>(R.id.tv_title).text.toString())
        } finally {
            System.clearProperty("ld.latestVersion")
            BaseApplication.isCheckUpdate = false
        }
    }

    @Test
    fun forcedUpdateHidesClose() {
        val view = show("force")
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_close).visibility)
    }

    @Test
    fun downloadFetchesThePublishedPackage() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val view = show("normal", StubServer.url() + "api/rest/sys/version/apk/4.1.0")
        view.findViewById<View>(R.id.btn_ok).performClick()
        // The system runs the download service that the library starts (in the app's process, filedownloader.properties).
        com.ld.xdcloudphone.UiTestUtils.waitFor { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java), intent)
            .create().startCommand(0, 1)

        val apk = java.io.File(app.externalCacheDir ?: app.cacheDir, "example_save/apk/${app.packageName}4.0.10.apk")
        val ok = view.findViewById<TextView>(R.id.btn_ok)
        // the library hands the page its news in batches a few milliseconds apart: time passes
        com.ld.xdcloudphone.UiTestUtils.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            ok.text.toString() == "安装"
        }
        assertEquals("XD cloud phone 4.1.0", apk.readText())
    }

    @Test
    fun backClosesAnOptionalUpdate() {
        val view = show("normal")
        // the decor hands the key to the dialog, as the system does when back is pressed
        view.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        view.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, view.isAttachedToWindow)
    }

    @Test
    fun ignoreClosesTheDialog() {
        val view = show("normal")
        view.findViewById<View>(R.id.tv_ignore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, view.isAttachedToWindow)
    }

    /** The downloaded package goes to the installer as a content URI of the app's file provider. */
    @Test
    fun installerGetsAContentUri() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val apk = java.io.File(app.externalCacheDir ?: app.cacheDir, "example_save/apk/${app.packageName}4.0.10.apk")
        apk.parentFile!!.mkdirs()
        apk.writeText("XD cloud phone 4.1.0")
        assertEquals(true, com.ld.lib_common.utils.ApkInstaller.getInstance().install(app, app.packageName, apk.path))
        val uri = shadowOf(app).nextStartedActivity.data!!
        assertEquals("content://${app.packageName}.fileprovider", "${uri.scheme}://${uri.authority}")
    }
}
