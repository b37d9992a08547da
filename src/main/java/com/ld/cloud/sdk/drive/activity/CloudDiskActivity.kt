/*
 * Shows the cloud drive screen: a storage usage bar, four tabbed file lists, and buttons for
 * upload, transfers, deletion and the terms page. The drive type from LDApi picks the layout,
 * status bar style, colours, tab titles and the fragment for each tab. initView reads the device
 * info and SDK version extras before building the pages, because getFragments passes both into
 * every fragment. Quota comes from DriveManager through setYunPanInfo. The upload badge and the
 * quota are refreshed on resume and on the event_refresh_upload bus event. For LD_YUN_APP,
 * starting an upload first goes through a storage permission check.
 */
package com.ld.cloud.sdk.drive.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.events.RxBus
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo
import com.ld.cloud.sdk.base.bean.CloudDiskShowType
import com.ld.cloud.sdk.base.bean.YunPanBean
import com.ld.cloud.sdk.base.internal.LDCallback
import com.ld.cloud.sdk.base.internal.LDException
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.base.util.DeviceSettingsUtils
import com.ld.cloud.sdk.base.util.StatusBarUtils
import com.ld.cloud.sdk.base.DriveSdk
import com.ld.cloud.sdk.drive.adapter.PhonePageAdapter
import com.ld.cloud.sdk.drive.base.BaseActivity
import com.ld.cloud.sdk.drive.fragment.CloudDiskFragment
import com.ld.cloud.sdk.drive.internal.DriveManager
import com.ld.cloud.sdk.drive.utils.DeviceUtils
import com.ld.cloud.sdk.drive.utils.DriveThemeUtils
import com.ld.cloud.sdk.drive.view.CustomUploadAppPagerTitleView
import com.ld.cloud.sdk.drive.view.SelectDialog
import com.ld.cloud.sdk.drive.worker.UploadFilesWorker
import com.ld.cloud.sdk.drive.R
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RLinearLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @Description 云盘上传、云空间
 */
internal class CloudDiskActivity : BaseActivity() {


    /**
     * Tab titles are resolved once, when the activity object is created. Their order must match
     * getFragments index for index, because the pager adapter pairs title i with fragment i.
     */
    val titles: Array<String> = when (LDApi.getInstance().ldDriveType) {
        // For LD_CLOUD the tabs are, in order, apps, installation packages, documents and images.
        LDDriveType.LD_CLOUD -> {
            arrayOf(
                DriveSdk.context.getString(R.string.drive_upload_apps),
                DriveSdk.context.getString(R.string.drive_upload_installation_package),
                DriveSdk.context.getString(R.string.drive_upload_documents),
                DriveSdk.context.getString(R.string.drive_upload_images)
            )
        }
        // Both of these types share one tab order: all, documents, images, apps.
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
     * Builds the four pages in the same order as titles, passing each page's position 0 to 3 as
     * its index. It reads cloudDiskDeviceInfo and skipCloudDiskSdkVersion, so it must only be
     * called after initView has copied them from the intent. Otherwise every page gets null and
     * -1.
     */
    private fun getFragments(type: CloudDiskShowType): Array<CloudDiskFragment> = when (LDApi.getInstance().ldDriveType) {
        LDDriveType.LD_CLOUD -> {
            arrayOf(
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_LOCAL_APP, type, cloudDiskDeviceInfo, 0, skipCloudDiskSdkVersion),
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_APP, type, cloudDiskDeviceInfo, 1, skipCloudDiskSdkVersion),
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_FILE, type, cloudDiskDeviceInfo, 2, skipCloudDiskSdkVersion),
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_PICTURE, type, cloudDiskDeviceInfo, 3, skipCloudDiskSdkVersion)
            )
        }
        LDDriveType.LD_XD_CLOUD, LDDriveType.LD_YUN_APP -> {
            arrayOf(
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_ALL, type, cloudDiskDeviceInfo, 0, skipCloudDiskSdkVersion),
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_FILE, type, cloudDiskDeviceInfo, 1, skipCloudDiskSdkVersion),
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_PICTURE, type, cloudDiskDeviceInfo, 2, skipCloudDiskSdkVersion),
                CloudDiskFragment.newInstance(CloudDiskFragment.CLOUD_DISK_TYPE_APP, type, cloudDiskDeviceInfo, 3, skipCloudDiskSdkVersion)
            )
        }
    }

    /**
     * Picks a separate layout for LD_YUN_APP and LD_XD_CLOUD, and uses the default layout for
     * LD_CLOUD. All three must define every id looked up by the lazy views below.
     */
    override fun getLayoutId(): Int = when {
            LDApi.getInstance().ldDriveType === LDDriveType.LD_YUN_APP -> {
                R.layout.drive_cloud_disk_ld_yun
            }
            LDApi.getInstance().ldDriveType === LDDriveType.LD_XD_CLOUD -> {
                R.layout.drive_cloud_disk_xd_yun
            }
            else -> {
                R.layout.drive_cloud_disk
            }
        }

    /**
     * These views are looked up lazily on first access. None of them may be touched before the
     * content view is set, or findViewById returns null into a non-null type.
     */
    private val progress: ProgressBar by lazy { findViewById(R.id.progress) }
    private val tvUserSize: TextView by lazy { findViewById(R.id.tv_user_size) }
    private val tvRatio: TextView by lazy { findViewById(R.id.tv_ratio) }
    private val tvSize: TextView by lazy { findViewById(R.id.tv_size) }
    private val rlContent: RLinearLayout by lazy { findViewById(R.id.rl_content) }
    private val rlUpload: RFrameLayout by lazy { findViewById(R.id.rl_upload) }
    private val flRightView: FrameLayout by lazy { findViewById(R.id.fl_right_view) }
    private val igUpload: ImageView by lazy { findViewById(R.id.ig_upload) }
    private val igUploadDelete: ImageView by lazy { findViewById(R.id.ig_upload_delete) }
    private val viewpager: ViewPager by lazy { findViewById(R.id.viewpager) }
    private val yunUploadTab: MagicIndicator by lazy { findViewById(R.id.yun_upload_tab) }
    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) }
    private val question: ImageView by lazy { findViewById(R.id.question) }
    private val badgeView: View by lazy { findViewById(R.id.badge_view) }
    /**
     * Holds the page list built in initView.
     */
    private var fragments: List<Fragment>? = null


    /**
     * Always SHOW_CLOUD_DISK here; it is reset in initView before the pages are built.
     */
    private var cloudDiShowType = CloudDiskShowType.SHOW_CLOUD_DISK
    /**
     * Filled in initView from the skip_cloud_disk_device_info extra, and left null when there is
     * no intent.
     */
    var cloudDiskDeviceInfo: CloudDiskDeviceInfo? = null
    /**
     * -1 means the skip_cloud_disk_android_sdk_version extra was absent.
     */
    private var skipCloudDiskSdkVersion = -1

    /**
     * LD_CLOUD keeps the base class status bar. The other two types get a transparent bar with
     * dark (light-mode) icons.
     */
    override fun initStatusBar() {
        if (LDApi.getInstance().ldDriveType != LDDriveType.LD_YUN_APP && LDApi.getInstance().ldDriveType != LDDriveType.LD_XD_CLOUD) {
            super.initStatusBar()
            return
        }
        StatusBarUtils.setStatusBar(this, Color.TRANSPARENT, null)
        StatusBarUtils.setLightStatusBar(this)
        // The status bar colour is only applied on Android M or later, or on a ROM that
        // DeviceUtils reports as custom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || DeviceUtils.isCustomRom()) {
            StatusBarUtils.setStatusBarColor(
                this,
                ContextCompat.getColor(applicationContext, R.color.drive_f5f5f5), 0
            )
        }
    }

    override fun initView() {
        // Opens the security terms page through the host's callback. The address depends on the
        // drive type, and nothing happens if no callback is registered.
        question.setOnClickListener {
            LDApi.getInstance().ldCloudSdkCallBack?.showWebPage(
                this,
                getString(R.string.drive_security_terms_of_use),
                if (LDApi.getInstance().ldDriveType === LDDriveType.LD_YUN_APP) {
                    "https://cloud-disk-a.example/pan-privacy-regulations.html"
                } else {
                    "https://cloud-disk-b.example/cloudpages/xieyi/cloud-disk.html"
                }
            )
        }
        // The progress drawable, the text colours and the upload button styling below all branch
        // on LD_XD_CLOUD versus the other two types.
        progress.progressDrawable = ContextCompat.getDrawable(
            this,
            if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                R.drawable.bg_xd_cloud_disk_progress
            } else {
                R.drawable.bg_ld_cloud_disk_progress
            }
        )
        tvUserSize.setTextColor(
            ContextCompat.getColor(
                this,
                if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) R.color.common_xd_theme else R.color.drive_000000
            )
        )
        tvRatio.setTextColor(
            ContextCompat.getColor(
                this,
                if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) R.color.common_xd_theme else R.color.drive_999999
            )
        )

        // Types other than LD_XD_CLOUD replace the content background with the colour array from
        // resources. LD_XD_CLOUD keeps the background set in its layout.
        if (LDApi.getInstance().ldDriveType !== LDDriveType.LD_XD_CLOUD)  rlContent.helper.setBackgroundColorNormalArray(resources.getIntArray(R.array.drive_array_ld_cloud_disk))
        // Upload goes through judgeYunUploadActivity, so LD_YUN_APP gets a permission check before
        // YunUploadActivity opens.
        rlUpload.setOnClickListener { judgeYunUploadActivity() }
        flRightView.setOnClickListener { TransmissionActivity.startTransmissionActivity(this, null) }
        rlUpload.helper.setBackgroundColorNormal(ContextCompat.getColor(
            this,
            if (LDApi.getInstance().ldDriveType === LDDriveType.LD_XD_CLOUD) {
                R.color.common_xd_theme
            } else {
                R.color.drive_50_white
            }
        ))
        igUpload.setImageResource(
            if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                R.mipmap.upload_xd_btn_upload
            } else {
                R.mipmap.upload_ld_btn_upload
            }
        )
        // These extras must be read before getFragments runs at the lines below.
        cloudDiskDeviceInfo = if (intent != null) intent.getParcelableExtra("skip_cloud_disk_device_info") else null
        if (intent != null) skipCloudDiskSdkVersion = intent.getIntExtra("skip_cloud_disk_android_sdk_version", -1)
        igUploadDelete.setOnClickListener { startActivity(Intent(this, DeleteFileActivity::class.java)) }

        // The pages are built here rather than in a field initializer, so that the intent extras
        // above are already available.
        cloudDiShowType = CloudDiskShowType.SHOW_CLOUD_DISK
        fragments = getFragments(cloudDiShowType).toMutableList()
        // The adapter receives the titles and the fragments as parallel lists, so the size and
        // order of each set must match.
        val phonePageAdapter = PhonePageAdapter(supportFragmentManager, getFragments(cloudDiShowType).toMutableList<Fragment>(), titles.toMutableList())
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        // The tab strip takes its count from titles, so it stays in step with the four pages.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = CustomUploadAppPagerTitleView(context)
                titleView.text = titles[index]
                titleView.selectedColor = ContextCompat.getColor(
                    context, if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                        R.color.drive_212121
                    } else {
                        R.color.black
                    }
                )
                titleView.normalColor = ContextCompat.getColor(
                    context, if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                        R.color.drive_666666
                    } else {
                        R.color.drive_757575
                    }
                )
                // Tapping a tab switches the pager. ViewPagerHelper.bind below moves the indicator
                // when the user swipes.
                titleView.setOnClickListener { viewpager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The indicator is a fixed 16dp by 4dp bar with 2dp rounded corners. Each dp value
                // is converted to pixels for the current screen density.
                indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                // The theme colour array is spread into the varargs setColors.
                indicator.setColors(*DriveThemeUtils.getIndicatorColors())
                return indicator
            }
        }
        viewpager.adapter = phonePageAdapter
        yunUploadTab.navigator = commonNavigator
        ViewPagerHelper.bind(yunUploadTab, viewpager)
        // A limit of 3 beside the current page keeps all four fragments alive while switching
        // tabs.
        viewpager.offscreenPageLimit = 3
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setListener() {
        ivBack.setOnClickListener { finish() }
    }


    /**
     * Runs every time the activity returns to the foreground, for example after YunUploadActivity,
     * so the badge reflects the current pending upload files.
     */
    override fun onResume() {
        super.onResume()
        checkIsShowRedPoint(0)
    }


    /**
     * Explains why storage access is needed. Only the right button starts the real permission
     * request, and the left button just closes the dialog. LD_YUN_APP gets its own title and text.
     */
    private fun showNotificationPermissionGuide(permissionList: List<String>){
        val dialog = SelectDialog()
        dialog.setIconHintText(getString(R.string.drive_need_enabled_start_permission))
        if (LDApi.getInstance().ldDriveType == LDDriveType.LD_YUN_APP) {
            dialog.setTitleText(getString(R.string.drive_storage_permissions))
            dialog.setContentText(getString(R.string.drive_storage_function_ld_yun))
        } else {
            dialog.setContentText(getString(R.string.drive_storage_function))
        }
        dialog.setLeftButtonText(getString(R.string.drive_cancel))
        dialog.setRightButtonText(getString(R.string.drive_to_authorize))
        dialog.setRightClickListener {
            requestStoragePermission(permissionList)
        }
        dialog.setLeftClickListener {
            dialog.close()
        }
        dialog.show(supportFragmentManager, javaClass.simpleName)
    }

    /**
     * Asks for the given permissions. A grant opens the upload screen. A permanent denial sends
     * the user to the app's system settings page, and any other denial only shows a toast.
     */
    private fun requestStoragePermission(externalPermission: List<String>) {
        XXPermissions.with(this)
            .unchecked()
            .permission(externalPermission)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: List<String>, all: Boolean) {
                    yunUploadFile()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        DeviceSettingsUtils.openAppSettings(this@CloudDiskActivity)
                    } else {
                        LDApi.getInstance().ldCloudSdkCallBack?.showToast(getString(R.string.drive_upload_storage_permission_dialog))
                    }
                }
            })
    }

    /**
     * Types other than LD_YUN_APP open the upload screen directly. For LD_YUN_APP, the read
     * permission depends on Android 13 and the app's target SDK, and WRITE_EXTERNAL_STORAGE is
     * always requested alongside it.
     */
    private fun judgeYunUploadActivity() {
        if (LDApi.getInstance().ldDriveType != LDDriveType.LD_YUN_APP) {
            yunUploadFile()
        } else {
            val permissions = listOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // If both permissions are already held, the guide dialog is skipped.
            if (XXPermissions.isGranted(this, *permissions.toTypedArray())) {
                yunUploadFile()
            } else {
                showNotificationPermissionGuide(permissions)
            }
        }
    }

    private fun yunUploadFile(){
        startActivity(Intent(this, YunUploadActivity::class.java))
    }

    /**
     * Only LD_YUN_APP changes the badge. The badge shows while more queued files exist than
     * minusSize. Example: with 2 queued files, minusSize 0 shows the badge and minusSize 2 hides
     * it. Other types leave the badge as the layout set it.
     */
    private fun checkIsShowRedPoint(minusSize: Int) {
        if (LDApi.getInstance().ldDriveType == LDDriveType.LD_YUN_APP) {
            val filesCount = UploadFilesWorker.getFiles(this).size
            if (filesCount - minusSize > 0) {
                badgeView.visibility = View.VISIBLE
            } else {
                badgeView.visibility = View.GONE
            }
        }
    }


    override fun initData() {
        getYunPanInfo()
    }

    /**
     * Whatever result the callback receives, null included, goes to setYunPanInfo; the exception
     * argument is not read.
     */
    private fun getYunPanInfo() {
        DriveManager.getInstance()
            .getYunPan(object : LDCallback<YunPanBean> {
                override fun done(result: YunPanBean?, e: LDException?) {
                    setYunPanInfo(result)
                }
            })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Another screen can post event_refresh_upload to make this one recount queued files and
        // reload the quota.
        addSubscription(
            RxBus.newBuilderWithName("event_refresh_upload")
                .setOnNext { _: Any ->
                    checkIsShowRedPoint( 0)
                    getYunPanInfo()
                }
                .subscribe()
        )
    }

    /**
     * Turns byte counts into gibibytes and a usage ratio for the texts and the progress bar.
     * Example: size 107374182400 and used 26843545600 give rom 100 and userS 25, then canUse 75
     * and ratio 0.25. That shows "25.00G/", "100G" and "25.00%", and sets progress to 2500.
     */
    private fun setYunPanInfo(yunPanBean: YunPanBean?) {
        // With no quota data, both the ratio text and the bar are hidden.
        if (yunPanBean == null) {
            tvUserSize.text = "0G/"
            tvSize.text = "0G"
            tvRatio.visibility = View.GONE
            progress.visibility = View.GONE
            return
        }
        val size = yunPanBean.size
        val used = yunPanBean.used
        // A zero total skips the division by rom below. The ratio text reads "0%" here, but its
        // visibility is left unchanged.
        if (size == 0L) {
            tvUserSize.text = "0G/"
            tvSize.text = "0G"
            tvRatio.text = "0%"
            progress.visibility = View.GONE
            return
        }
        val rom = size / 1024.0f / 1024 / 1024
        val userS = used / 1024.0f / 1024 / 1024
        val canUse = rom - userS
        val ratio = 1 - canUse / rom
        tvUserSize.text = String.format("%.2f", userS) + "G/"
        tvSize.text = String.format("%.0f", rom) + "G"
        tvRatio.text = String.format("%.2f", ratio * 100) + "%"
        tvRatio.visibility = View.VISIBLE
        // The progress value is the percentage times 100, so 0.25 becomes 2500.
        progress.progress = (ratio * 100 * 100).toInt()
        // The bar is hidden while nothing is used, even though the ratio text stays visible.
        progress.visibility = if (userS != 0F) View.VISIBLE else View.GONE
    }


}
