package com.ld.yunphone

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.presenter.YunPhoneListPresenter
import app.route.PhoneOperationHelper
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.ChangeDeviceResultBean
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.utils.CacheUtils
import com.ld.stub.server.StubServer
import com.ld.xdcloudphone.ui.activity.HomeActivity
import com.ld.yunphone.DeviceTestSupport.waitUntil
import com.ld.yunphone.activity.ChangeDeviceActivity
import com.ld.yunphone.activity.ChangeDeviceResultActivity
import com.ld.yunphone.activity.SelectChangeDeviceActivity
import com.ld.yunphone.activity.YunPhonePayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A change of device goes picker -> change page -> result: the picked device, the type it
 * becomes, confirm; the stand-in changes it. The rule it rests on: a device becomes only a type of
 * lower weight (the device-type config the main screen stores).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ChangeDeviceTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val state get() = StubServer.state()

    @Before
    fun signIn() {
        DeviceTestSupport.startBackendAndSignIn()
    }

    /** Main screen (it stores the device types) -> picker as the batch menu's Replace opens it -> first device -> change page. */
    private fun openChangePage(): ChangeDeviceActivity {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil("device types") { CacheUtils.getCardTypeName(2).isNotEmpty() }
        PhoneOperationHelper.launch(PhoneOperationHelper.CHANGE_DEVICE_ACTIVITY, null)
        val picker = Robolectric.buildActivity(SelectChangeDeviceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val devices = picker.findViewById<RecyclerView>(R.id.rcy_device_list)
        waitUntil("devices") { (devices.adapter?.itemCount ?: 0) == 2 }
        devices.measure(0, 0)
        devices.layout(0, 0, 1080, 2000)
        devices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.findViewById<View>(R.id.tv_next).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ChangeDeviceActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(ChangeDeviceActivity::class.java, started).setup().get()
    }

    /** Picks the only type offered, then confirms. */
    private fun pickTypeAndConfirm(page: ChangeDeviceActivity) {
        val rows = page.findViewById<RecyclerView>(R.id.rcy_device_type)
        var types: RecyclerView? = null
        waitUntil("types offered") {
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            types = rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById(R.id.rv_new_device)
            (types?.adapter?.itemCount ?: 0) == 1
        }
        types!!.measure(0, 0)
        types!!.layout(0, 0, 1080, 400)
        types!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun pickedDeviceIsChangedToTheChosenTypeAndTheResultShows() {
        val page = openChangePage()
        val device = state.devices.values.first()
        pickTypeAndConfirm(page)

        waitUntil("result page") { shadowOf(app).peekNextStartedActivity() != null }
        val result = shadowOf(app).nextStartedActivity
        assertEquals(ChangeDeviceResultActivity::class.java.name, result.component?.className)
        val bean = result.getParcelableExtra<ChangeDeviceResultBean>("skip_key_data")!!
        assertEquals(0, bean.code)
        assertEquals(0, bean.failedPhoneList?.size ?: 0)
        assertEquals(2, device.cardType)
        assertEquals(1, state.devices.values.count { it.cardType == 1 })
    }

    /** A device of the lower type (as the preview's Replace hands it in) is offered only the higher one: refused. */
    @Test
    fun aTypeOfHigherWeightIsRefused() {
        val device = state.devices.values.first().apply { cardType = 2 }
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        waitUntil("device types") { CacheUtils.getCardTypeName(2).isNotEmpty() }
        val record = PhoneRsp.RecordsBean().apply { deviceId = device.id.toInt(); cardType = 2 }
        PhoneOperationHelper.openChangeDevice(arrayListOf(record), false)
        val page = Robolectric.buildActivity(ChangeDeviceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        pickTypeAndConfirm(page)

        assertEquals(page.getString(R.string.change_device_toast_type_not_allowed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedActivity())
        assertEquals(2, device.cardType)
    }

    /** No devices: the picker's 去购买 closes it, and the main screen underneath opens the buy page (event 78). */
    @Test
    fun toBuyInTheEmptyPickerOpensTheBuyPage() {
        state.devices.clear()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        PhoneOperationHelper.launch(PhoneOperationHelper.CHANGE_DEVICE_ACTIVITY, null)
        val picker = Robolectric.buildActivity(SelectChangeDeviceActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val toBuy = picker.findViewById<View>(R.id.tv_to_buy)
        waitUntil("empty view") { toBuy.isShown }
        toBuy.performClick()
        assertEquals(YunPhonePayActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The picker's list presenter asks the URL its caller names for a filtered page. */
    @Test
    fun aFilteredPageIsAskedAtTheNamedUrl() {
        YunPhoneListPresenter(null)
            .loadFilteredPageAtUrl(StubServer.url() + "api/rest/cph/device/list", 1, -1, 1, null, null, true)
        waitUntil("request at the named URL") { StubServer.requests().any { it.path == "api/rest/cph/device/list" } }
    }
}
