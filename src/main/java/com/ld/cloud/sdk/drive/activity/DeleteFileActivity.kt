/*
 * Shows a tabbed pager of CloudDiskFragment pages in delete mode, and the tab titles, fragments,
 * layout and status bar all depend on LDApi's drive type. initView pairs getFragments with titles
 * by position in a PhonePageAdapter and builds a CommonNavigator with custom title views and a
 * line indicator. It then binds that navigator to the ViewPager. While the screen is open, an
 * RxBus subscription marks that files were deleted, and onDestroy posts a single refresh-upload
 * event if that happened.
 */
package com.ld.cloud.sdk.drive.activity

import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.events.RxBus
import com.ld.cloud.sdk.base.DriveSdk
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.CloudDiskShowType
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.base.util.StatusBarUtil
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.adapter.PhonePageAdapter
import com.ld.cloud.sdk.drive.base.BaseActivity
import com.ld.cloud.sdk.drive.fragment.CloudDiskFragment
import com.ld.cloud.sdk.drive.utils.DriveColors
import com.ld.cloud.sdk.drive.utils.RomUtils
import com.ld.cloud.sdk.drive.view.CustomUploadAppPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DeleteFileActivity : BaseActivity() {

    /**
     * Resolved on first access, so it must not be touched before the layout from getLayoutId
     * containing R.id.viewpager is inflated.
     */
    private val viewpager by lazy {
        findViewById<ViewPager>(R.id.viewpager)
    }

    /**
     * Set by the "event_delete_files" subscription and read once in onDestroy.
     */
    private var isNeedRefreshUpload = false
    private val ivBack by lazy {
        findViewById<ImageView>(R.id.iv_back)
    }

    private val yunUploadTab by lazy {
        findViewById<MagicIndicator>(R.id.yun_upload_tab)
    }


    /**
     * initView assigns this again before building the fragments.
     */
    var cloudDiShowType = CloudDiskShowType.DELETE_CLOUD_DISK

    /**
     * Built when the activity is constructed, so DriveSdk.context must already be available. Entry
     * i labels fragment i from getFragments, so the two arrays must keep the same order and length
     * (four each).
     */
    val titles = when (LDApi.getInstance().ldDriveType) {
        LDDriveType.LD_CLOUD -> {
            arrayOf(
                    DriveSdk.context.getString(R.string.drive_upload_apps),
                    DriveSdk.context.getString(R.string.drive_upload_installation_package),
                    DriveSdk.context.getString(R.string.drive_upload_documents),
                    DriveSdk.context.getString(R.string.drive_upload_images)
            )
        }
        LDDriveType.LD_XD_CLOUD, LDDriveType.LD_YUN_APP -> {
            arrayOf(
                    DriveSdk.context.getString(R.string.drive_upload_all),
                    DriveSdk.context.getString(R.string.drive_upload_documents),
                    DriveSdk.context.getString(R.string.drive_upload_images),
                    DriveSdk.context.getString(R.string.drive_upload_apps)
            )
        }
    }


    /**
     * The fourth argument equals the page's position (0 to 3). The first argument is chosen to
     * match the title at that position, for example the images tab gets 2 at index 3 for LD_CLOUD
     * and at index 2 otherwise.
     */
    private fun getFragments(type: CloudDiskShowType): Array<CloudDiskFragment> {
        return when (LDApi.getInstance().ldDriveType) {
            LDDriveType.LD_CLOUD -> {
                arrayOf(
                        CloudDiskFragment.newInstance(-1, type, null, 0, -1),
                        CloudDiskFragment.newInstance(1, type, null, 1, -1),
                        CloudDiskFragment.newInstance(3, type, null, 2, -1),
                        CloudDiskFragment.newInstance(2, type, null, 3, -1))
            }
            LDDriveType.LD_XD_CLOUD, LDDriveType.LD_YUN_APP -> {
                arrayOf(
                        CloudDiskFragment.newInstance(0, type, null, 0, -1),
                        CloudDiskFragment.newInstance(3, type, null, 1, -1),
                        CloudDiskFragment.newInstance(2, type, null, 2, -1),
                        CloudDiskFragment.newInstance(1, type, null, 3, -1))
            }
        }
    }

    /**
     * Both layouts must provide viewpager, iv_back and yun_upload_tab, because the lazy lookups
     * use those ids regardless of drive type.
     */
    override fun getLayoutId(): Int {
        return when (LDApi.getInstance().ldDriveType) {
            LDDriveType.LD_YUN_APP -> {
                R.layout.drive_delete_file_ld_yun
            }
            else -> {
                R.layout.drive_delete_file
            }
        }
    }

    override fun setListener() {

        ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initStatusBar() {
        when (LDApi.getInstance().ldDriveType) {
            LDDriveType.LD_YUN_APP -> {
                StatusBarUtil.setStatusBar(this@DeleteFileActivity, 0, null)
                StatusBarUtil.setLightMode(this@DeleteFileActivity)
                // The status bar is set with 0 and light mode first. On API 23+ or on ROMs that
                // RomUtils reports as supporting it, the bar is then painted drive_f5f5f5.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || RomUtils.isSupportStatusBarColor()) {
                    StatusBarUtil.setStatusBar(this@DeleteFileActivity, ContextCompat.getColor(
                        applicationContext, R.color.drive_f5f5f5),0)
                }
            }
            else -> {
                super.initStatusBar()
            }
        }
    }

    override fun initView() {
        // Fragments are built with this value, so it must be set before getFragments is called.
        cloudDiShowType = CloudDiskShowType.DELETE_CLOUD_DISK
        val adapter = PhonePageAdapter(supportFragmentManager, getFragments(type = cloudDiShowType).toList(), titles.toList())
        val commonNavigator = CommonNavigator(this@DeleteFileActivity)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            // index runs from 0 until titles.size, and tapping a title selects the page at that
            // same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return CustomUploadAppPagerTitleView(context).apply {
                    text = titles[index]
                    normalColor = ContextCompat.getColor(context, R.color.drive_757575)
                    selectedColor = ContextCompat.getColor(context, R.color.black)
                    setOnClickListener {
                        viewpager.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0).toFloat())
                indicator.setLineWidth(UIUtil.dip2px(context, 16.0).toFloat())
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0).toFloat())
                // The spread operator passes the color array as the varargs that setColors
                // expects.
                indicator.setColors(*DriveColors.indicatorColors)
                return indicator
            }
        }
        viewpager.adapter = adapter
        yunUploadTab.navigator = commonNavigator

        // Binding keeps the indicator in step with page swipes as well as title taps.
        ViewPagerHelper.bind(yunUploadTab, viewpager)
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates a list.
        viewpager.offscreenPageLimit = 3
        // Keeps the screen on only while this activity's window is shown.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Deletions only flip a flag, and any payload is ignored, so many deletions still lead to
        // one refresh event.
        addDisposable(RxBus.newBuilderWithName("event_delete_files")
            .setOnNext {
                isNeedRefreshUpload = true
            }
            .subscribe())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is posted with 0 once, after super.onDestroy, and only if at least one delete
        // event arrived while this screen was open.
        if (isNeedRefreshUpload) {
            RxBus.getInstance().postEvent("event_refresh_upload", 0)
        }
    }
}
