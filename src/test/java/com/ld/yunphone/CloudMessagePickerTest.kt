package com.ld.yunphone

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.PhoneRsp
import com.ld.stub.server.StubServer
import com.ld.yunphone.activity.CloudMessageAppActivity
import com.ld.yunphone.activity.SelectDeviceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J9: the device picker in cloud-message mode hands the picked devices to the app list of those devices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CloudMessagePickerTest {

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
    }

    @Test
    fun pickedDevicesOpenTheirAppList() {
        val uid = StubServer.state().userByPhone("13800000000").uid
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectDeviceActivity::class.java)
            .putExtra("cloudMessageMode", true)
        val picker = Robolectric.buildActivity(SelectDeviceActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rcy_add)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<PhoneRsp.RecordsBean, *>
        DeviceTestSupport.waitUntil("picker list") { adapter.data.size == 2 }

        // Tap one device row, then confirm.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val picked = adapter.data[0].deviceId
        picker.findViewById<View>(R.id.sure).performClick()

        val next = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(CloudMessageAppActivity::class.java.name, next.component?.className)
        assertEquals(arrayListOf(picked), next.getIntegerArrayListExtra("selectedDeviceIds"))
        assertEquals(true, StubServer.state().devicesOf(uid).any { it.id.toInt() == picked })
    }
}
