/*
 * Drives the settings page under Robolectric and checks that its switches are written to MmkvStore
 * and that a YunPhoneActivity opened afterwards reads them back. setUp fixes the SDK credentials,
 * resets device state and removes every key in keys, so each test starts from the stored defaults.
 * A test either builds SettingActivity directly with openSettings or reaches it through
 * MineFragment's settings entry and the intent that entry starts. Work posted to the main looper
 * runs only when idle() drains it, so assertions on posted effects come after an idle() call.
 */
package com.ld.yunphone.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.route.ARouterInitHelper
import androidx.fragment.app.FragmentActivity
import com.ld.mine.ui.fragment.MineFragment
import org.robolectric.android.controller.ActivityController
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.utils.CacheDirUtils
import com.ld.lib_sdk.DeviceConnector
import com.ld.lib_sdk.LDCloudSDK
import com.ld.lib_sdk.manager.DeviceManager
import com.ld.yunphone.R
import com.ld.yunphone.adapter.VirtualKeyOrderAdapter
import com.ld.yunphone.bean.VirtualKeyType
import com.ld.yunphone.bean.YunPhoneSettingBean
import com.ld.yunphone.utils.VirtualKeyOrderStore
import event.EventBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.MmkvStore
import java.io.File

/**
 * The settings screen (the mine tab's settings entry, route /module_yun_phone/app_setting) stores each switch in MmkvStore,
 * the stream screen opened afterwards reads them back; the rules behind it: hiding the virtual
 * keys forces the floating button on, the virtual-key order resets to the default, clearing the
 * cache empties the cache directories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SettingActivityTest {

    /**
     * The MMKV keys setUp removes before each test, so a value stored by one test cannot change
     * the defaults the next test expects.
     */
    private val keys = listOf(
        "is_show_device_id", "is_show_virtual_key", "is_use_float_action_btn", "play_yun_phone_voice",
        "key_device_screen_size", "virtual_key_order_v1"
    )

    @Before
    fun setUp() {
        // Fixed credentials, so every test builds its pages against the same signed-in SDK state.
        LDCloudSDK.getInstance().setAppKey("test-app-key").setUid("10001").setToken("token-1").isJsonToken(false)
        // Both the device registry and the connector client are reset, so a stream page opened by
        // one test does not reuse a device or client from an earlier test.
        DeviceManager.clearAll()
        DeviceConnector.client = null
        // MmkvStore must be initialised with the application context before getInstance() is used
        // for the key removals on the next line.
        MmkvStore.initMmkv(ApplicationProvider.getApplicationContext())
        keys.forEach { MmkvStore.getInstance().removeKey(it) }
    }

    @After
    fun tearDown() = DeviceManager.clearAll()

    /**
     * Runs every task queued on the main looper, including delayed ones that are already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings() = Robolectric.buildActivity(SettingActivity::class.java).setup()

    /** The mine tab's settings entry, as the user opens the page (route /module_yun_phone/app_setting). */
    private fun openSettingsFromMineTab(): ActivityController<SettingActivity> {
        // Routing must be initialised before the click below, because the settings entry opens the
        // page through its route.
        ARouterInitHelper.init(ApplicationProvider.getApplicationContext())
        // A bare FragmentActivity hosts MineFragment; commitNow attaches the fragment
        // synchronously, so requireView() works straight after.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val mine = MineFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.requireView().findViewById<View>(com.ld.mine.R.id.tv_setting).performClick()
        idle()
        // The started intent is recorded rather than launched, so the test checks its target and
        // then builds the page from it, keeping any extras the route added.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup()
    }

    @Test
    fun aSwitchPersistsAndTheStreamReadsItBack() {
        var reported: YunPhoneSettingBean? = null
        // The receiver is registered before the page opens; its callback casts the payload, so the
        // page is expected to post a YunPhoneSettingBean on event 65.
        val receiver = EventBuilder.create(65).onEvent { reported = it as YunPhoneSettingBean }.build()
        val settings = openSettingsFromMineTab()
        val binding = settings.get().viewBind
        // The switch is told apart by its label (no code sets it).
        assertEquals(settings.get().getString(R.string.phones_setting_device_id), binding.tvShowDeviceId.text.toString())
        // The device-id switch starts off. One click turns it on, and the click on switchSilence
        // stores play_yun_phone_voice as false, as checked below.
        assertFalse(binding.switchDeviceIdShow.isChecked)
        binding.switchDeviceIdShow.performClick()
        binding.switchSilence.performClick()
        // The rest of the lifecycle runs first, because the settings are reported only when the
        // page closes; the receiver is disposed after that.
        settings.pause().stop().destroy()
        receiver.dispose()

        // Each default passed here is the opposite of the expected value, so an assert passes only
        // if the page really wrote the key.
        assertTrue(MmkvStore.getInstance().getBooleanOrDefault("is_show_device_id", false))
        assertFalse(MmkvStore.getInstance().getBooleanOrDefault("play_yun_phone_voice", true))
        assertNotNull("closing the page reports the settings", reported)
        assertTrue(reported!!.isShowDeviceId)
        assertFalse(reported!!.playYunVoice)

        // A fresh stream page for device 9101 must use both stored values: the device-id overlay
        // is visible and the view model holds both flags.
        val intent = Intent(ApplicationProvider.getApplicationContext(), YunPhoneActivity::class.java)
            .putExtra("deviceId", 9101).putExtra("cardType", 1)
        val stream = Robolectric.buildActivity(YunPhoneActivity::class.java, intent).setup()
        idle()
        assertEquals(View.VISIBLE, stream.get().binding.deviceIdOverlay.visibility)
        assertTrue(stream.get().mViewModel.isShowDeviceId)
        assertFalse(stream.get().mViewModel.playYunVoice)
    }

    @Test
    fun hidingTheVirtualKeysForcesTheFloatingButtonOn() {
        // The floating button starts stored as off, so the forced switch-on that follows can be
        // seen.
        MmkvStore.getInstance().putBoolean("is_use_float_action_btn", false)
        val settings = openSettings()
        val binding = settings.get().viewBind
        assertFalse(binding.switchFloatingActionBtn.isChecked)

        // One click hides the keys. The same click must check and disable the floating switch,
        // store it as true and hide the key-order row.
        binding.switchVirtualKeyShow.performClick()
        assertFalse(MmkvStore.getInstance().getBooleanOrDefault("is_show_virtual_key", true))
        assertTrue(binding.switchFloatingActionBtn.isChecked)
        assertFalse("the floating button can't be turned off without keys", binding.switchFloatingActionBtn.isEnabled)
        assertTrue(MmkvStore.getInstance().getBooleanOrDefault("is_use_float_action_btn", false))
        assertEquals(View.GONE, binding.llVirtualKeyOrder.visibility)

        // A stream opened afterwards follows both stored values: the bottom key bar is gone and
        // the floating manageBottom button shows.
        val stream = Robolectric.buildActivity(YunPhoneActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), YunPhoneActivity::class.java).putExtra("deviceId", 9102)).setup()
        idle()
        assertEquals(View.GONE, stream.get().binding.bottomView.visibility)
        assertEquals(View.VISIBLE, stream.get().binding.manageBottom.visibility)
    }

    @Test
    fun theKeyOrderShowsTheStoredOrderAndResetRestoresTheDefault() {
        // The order is not the default one, so the rendered labels can match only if the page
        // reads the stored order.
        val custom = listOf(VirtualKeyType.EXIT, VirtualKeyType.HOME, VirtualKeyType.BACK, VirtualKeyType.TASK, VirtualKeyType.SWITCH)
        VirtualKeyOrderStore.save(custom)
        val binding = openSettings().get().viewBind
        val list = binding.rvVirtualKeyOrder
        // The RecyclerView is measured and laid out by hand, so its rows exist as child views for
        // labels() to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, 400)
        val context = list.context
        // Reads each laid-out row's label in child order; the list is laid out from the top, so
        // this is also adapter order.
        fun labels() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_virtual_key_order).text.toString() }
        assertEquals(custom.map { context.getString(com.ld.yunphone.adapter.VirtualKeyTypeKt.getTextRes(it)) }, labels())

        // Reset must write the default order back to the store and also replace the adapter's
        // current items.
        binding.tvResetVirtualKeyOrder.performClick()
        assertEquals(VirtualKeyOrderStore.defaultOrder(), VirtualKeyOrderStore.read())
        assertEquals(VirtualKeyOrderStore.defaultOrder(), (list.adapter as VirtualKeyOrderAdapter).getCurrentItems())
    }

    @Test
    fun clearCacheEmptiesTheCacheDirectories() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // One file under the app cache directory, and one under a directory registered with
        // CacheDirUtils.setDir; the clear-cache action must delete both files.
        val cached = File(context.cacheDir, "thumbs/a.png").apply { parentFile!!.mkdirs(); writeText("x") }
        val fileCache = File(context.filesDir, "ld_file_cache").apply { mkdirs() }
        val query = File(fileCache, "q.json").apply { writeText("{}") }
        CacheDirUtils.setDir(fileCache)

        openSettings().get().viewBind.tvClearCache.performClick()
        assertFalse(cached.exists())
        assertFalse(query.exists())
        assertTrue("the cache directory itself stays", fileCache.exists())
    }
}
