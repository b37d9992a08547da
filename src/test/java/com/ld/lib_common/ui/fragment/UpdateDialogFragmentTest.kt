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

/** J21: the update dialog shows the offered version and notes; a forced update can't be closed. */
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

    private fun show(type: String): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val rsp = UpdateRsp()
        rsp.versionName = "4.1.0"
        rsp.versionCode = 90
        rsp.updateContent = "修复已知问题"
        rsp.updateType = type
        rsp.downloadUrl = "http://127.0.0.1/app.apk"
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
    fun forcedUpdateHidesClose() {
        val view = show("force")
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_close).visibility)
    }
}
