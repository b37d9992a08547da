package com.ld.yunphone

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.FilterDeviceType
import com.ld.stub.server.StubServer
import com.ld.yunphone.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J3: the home tab lists the signed-in user's devices as the backend holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeFragmentTest {

    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private lateinit var fragment: HomeFragment

    @Before
    fun setUp() {
        DeviceTestSupport.startBackendAndSignIn()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    private fun shownNames(): List<String?> = fragment.phoneAdapter.data.map { it.alias }

    @Test
    fun listShowsTheBackendsDevices() {
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        val uid = StubServer.state().userByPhone("13800000000").uid
        val expected = StubServer.state().devicesOf(uid).map { it.name }
        assertEquals(expected.sorted(), shownNames().filterNotNull().sorted())
        assertTrue(StubServer.requests().any { it.path == "api/rest/cph/device/page-my-device" })
    }

    @Test
    fun sortByRemainingTimeAndSearchByName() {
        DeviceTestSupport.waitUntil("device list") { fragment.phoneAdapter.data.size == 2 }
        // Seed: "Cloud phone 1" has 30 days left, "Cloud phone 2" 7 days.
        fragment.applyFilter(FilterDeviceType.FILTER_DEVICE_ALL, DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC, 3, false)
        DeviceTestSupport.waitUntil("sorted list") { shownNames() == listOf("Cloud phone 2", "Cloud phone 1") }
        fragment.applyFilter(FilterDeviceType.FILTER_DEVICE_ALL, DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC, 3, false)
        DeviceTestSupport.waitUntil("reverse list") { shownNames() == listOf("Cloud phone 1", "Cloud phone 2") }

        fragment.search("phone 2")
        assertEquals(listOf("Cloud phone 2"), shownNames())
        fragment.search("")
        assertEquals(2, shownNames().size)
    }
}
