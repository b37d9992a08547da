/*
 * Shows the files being uploaded, hands them to UploadFilesWorker.control, and keeps the list
 * current from two sources: WorkManager progress for the unique upload work, and RxBus success,
 * failure and clear events. The transmission list is read from the launch intent before
 * uploadFiles runs, so the enqueue receives it. isShowNotificationDialog is shared by the
 * permission guide and the three RxBus handlers, and it stops the screen from closing itself while
 * the guide is open. The view model's upload flag is set by progress and success updates, and
 * onDestroy reads it to decide whether to post a refresh event.
 */
package com.ld.cloud.sdk.drive.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.events.RxBus
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ld.cloud.sdk.base.DriveSdk
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.UploadFileCallBackBean
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileStatus
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.base.util.GsonUtils
import com.ld.cloud.sdk.base.util.SpUtils
import com.ld.cloud.sdk.base.util.ToastUtils2
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.adapter.TransmitFileAdapter
import com.ld.cloud.sdk.drive.base.BaseActivity
import com.ld.cloud.sdk.drive.utils.AppSettingsUtils
import com.ld.cloud.sdk.drive.view.SelectDialog
import com.ld.cloud.sdk.drive.viewmodel.TransmissionViewModel
import com.ld.cloud.sdk.drive.worker.UploadFilesWorker

class TransmissionActivity : BaseActivity() {

    /**
     * The factory builds the instance directly instead of getting it from this activity's
     * ViewModelStore, so the instance lives only as long as this lazy property.
     */
    private val mViewModel: TransmissionViewModel by lazy {
        ViewModelProvider.NewInstanceFactory().create(TransmissionViewModel::class.java)
    }

    private val transmitFileAdapter: TransmitFileAdapter by lazy {
        // Starts with no data; uploadFiles fills it with the tasks read back from the worker
        // control.
        TransmitFileAdapter(null)
    }

    private val ivBack: ImageView by lazy {
        findViewById(R.id.iv_back)
    }
    private val rvTransmission: RecyclerView by lazy {
        findViewById(R.id.rv_transmission)
    }

    /**
     * True from just before the notification guide is shown until its dismiss callback runs. While
     * it is true, no RxBus handler finishes or navigates away.
     */
    private var isShowNotificationDialog = false
    override fun getLayoutId(): Int {
        return R.layout.drive_transmission
    }

    override fun initView() {
        ivBack.setOnClickListener {
            finish()
        }
        // The extra is stored under the same key that startTransmissionActivity writes; if it is
        // absent, the view model's list is left unchanged.
        intent?.let {
            val transmissionList = it.getParcelableArrayListExtra<UploadFileInfo>("key_transmission")
            transmissionList?.run {
                mViewModel.setTransmissionList(this)
            }
        }

        rvTransmission.run {
            layoutManager = LinearLayoutManager(this@TransmissionActivity, RecyclerView.VERTICAL, false)
            adapter = transmitFileAdapter
        }
        // Shown whenever the adapter's list is empty, for example after the last row is removed.
        transmitFileAdapter.setEmptyView(R.layout.drive_item_empty_common)
        // Keeps the display awake while this screen is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setListener() {
        // A clear-upload event leaves the screen right away unless the guide dialog is showing.
        addDisposable(RxBus.newBuilderWithName("event_clear_upload_query").setOnNext {
            if (!isShowNotificationDialog) {
                // For LD_XD_CLOUD, this returns to CloudDiskActivity; for any other drive type, it
                // only closes this screen.
                if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                    jumpToCloudDisk()
                } else {
                    finish()
                }
            }
        }.subscribe())
        // On success, the row is passed to addItem and the upload flag is set, so onDestroy will
        // post a refresh.
        addDisposable(RxBus.newBuilderWithName("event_upload_file_success")
            .setOnNext {
                if (it is UploadFileInfo) {
                    transmitFileAdapter.addItem(it)
                    mViewModel.setUploadFlag(true)
                    // The screen exits only when getRemaining returns an empty result for this
                    // item and no dialog is open.
                    val residue = UploadFilesWorker.control.getRemaining(this, it)
                    if (residue.isEmpty() && !isShowNotificationDialog){
                        if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                            jumpToCloudDisk()
                        } else {
                            finish()
                        }
                    }
                }
            }.subscribe())
        // On failure, the row is removed and the same exit check runs, but the upload flag is not
        // set.
        addDisposable(RxBus.newBuilderWithName("event_upload_file_failed")
            .setOnNext {
                if (it is UploadFileInfo) {
                    transmitFileAdapter.removeItem(it)
                    val residue = UploadFilesWorker.control.getRemaining(this, it)
                if (residue.isEmpty() && !isShowNotificationDialog){
                    if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) {
                        jumpToCloudDisk()
                    } else {
                        finish()
                    }
                }
                }
            }.subscribe())
    }

    /**
     * With CLEAR_TOP, an existing CloudDiskActivity in the task is brought forward and the
     * activities above it are cleared; finish() also closes this one.
     */
    private fun jumpToCloudDisk(){
        val intent = Intent(this, CloudDiskActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
    /**
     * The list must be in the view model before uploadFiles, because enqueue reads it from there.
     */
    override fun initData() {
        val transmissionList = intent.getParcelableArrayListExtra<UploadFileInfo>("key_transmission")
        transmissionList?.run {
            mViewModel.setTransmissionList(this)
        }
        uploadFiles()
        checkNotificationPermission()
    }

    /**
     * Returns early when notifications are already enabled. Otherwise, the guide is shown only if
     * the preference key is still false, and the key is then set to true, so the guide appears at
     * most once whatever the user chooses.
     */
    private fun checkNotificationPermission() {
        val isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (isEnabled) return
        val hasGuide = SpUtils.getInstance(DriveSdk.context).getBoolean("guide_notification_permission", false)
        if (!hasGuide) {
            showNotificationPermissionGuide()
            SpUtils.getInstance(DriveSdk.context).put("guide_notification_permission", true)
        }
    }

    private fun showNotificationPermissionGuide() {
        val dialog = SelectDialog()
        dialog.setTitleText(getString(R.string.drive_authorization_application))
        // LD_YUN_APP gets an extra icon hint and its own content text; other drive types get the
        // generic text.
        if (LDApi.getInstance().ldDriveType == LDDriveType.LD_YUN_APP) {
            dialog.setIconHintText(getString(R.string.drive_notification_permission_hint))
            dialog.setContentText(getString(R.string.drive_notification_permission_ld_yun))
        } else {
            dialog.setContentText(getString(R.string.drive_notification_permission))
        }
        dialog.setLeftButtonText(getString(R.string.drive_talk_about_it_later))
        dialog.setRightButtonText(getString(R.string.drive_confirm))
        dialog.setRightClickListener {
            requestNotificationPermission()
        }
        dialog.setDismissCallback {
            isShowNotificationDialog = false
        }
        dialog.setLeftClickListener {
            dialog.dismissDialog()
        }
        // Set before show() so that events arriving while the dialog opens are already suppressed.
        isShowNotificationDialog = true
        dialog.show(supportFragmentManager, this::class.java.simpleName)
    }

    private fun requestNotificationPermission() {
        // The choice depends on the app's target SDK, not the device's. POST_NOTIFICATIONS is the
        // runtime permission from API 33 (TIRAMISU) on.
        val permissionID = if (application.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            "android.permission.POST_NOTIFICATIONS"
        } else {
            "android.permission.NOTIFICATION_SERVICE"
        }
        XXPermissions.with(this)
            .permission(permissionID)
            .request(object : OnPermissionCallback {
                // When only some permissions are granted, app settings are opened so the user can
                // finish enabling them; a denial does nothing.
                override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                    if (!allGranted) {
                        AppSettingsUtils.openAppSettings(this@TransmissionActivity)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {

                }
            })
    }

    private fun uploadFiles(){
        // Queues the list, then reads the tasks back from the control to fill the adapter.
        UploadFilesWorker.control.enqueue(this, mViewModel.getTransmissionList())
        val taskList = UploadFilesWorker.control.getTasks(this)
        transmitFileAdapter.setList(taskList)
        // Observes the unique work "tag_upload_files_worker" for as long as this activity's
        // lifecycle allows. Only RUNNING entries are read, from the "argument_progress" JSON
        // string.
        WorkManager.getInstance(this)
            .getWorkInfosForUniqueWorkLiveData("tag_upload_files_worker")
            .observe(this) { workInfoList ->
                workInfoList.forEach { workInfo ->
                    if (workInfo != null && workInfo.state == WorkInfo.State.RUNNING) {
                        // A missing or malformed progress string is ignored here instead of
                        // crashing the observer.
                        runCatching {
                            val progress = workInfo.progress.getString("argument_progress")
                            val uploadFileCallBackBean = GsonUtils.fromJson(progress, UploadFileCallBackBean::class.java)
                            uploadFileCallBackBean?.run {
                                uploadProgress(this)
                            }
                        }
                    }
                }
            }
    }
    /**
     * 上传进度更新
     */
    private fun uploadProgress(uploadFileCallBack: UploadFileCallBackBean){
        // For an UPLOADING update, 100 removes the row by its tags, and any other value updates it
        // in place. For example, 40 calls updateProgress(tags, 40), while 100 calls
        // removeByTag(tags).
        if (uploadFileCallBack.mUploadFileStatus == UploadFileStatus.UPLOADING) {
            uploadFileCallBack.run {
                if (currentProgress == 100){
                    transmitFileAdapter.removeByTag(tags)
                    mViewModel.setUploadFlag(true)
                }else{
                    transmitFileAdapter.updateProgress(tags, currentProgress)
                    mViewModel.setUploadFlag(true)
                }
            }
        } else {
            // For any other status, a non-null errorMessage removes the row, and a null one adds
            // the row through addItem.
            uploadFileCallBack.errorMessage?.run {
                transmitFileAdapter.removeItem(uploadFileCallBack.mUploadFileInfo)
                // For this error text only, a toast asks the user to check the device clock.
                if ((uploadFileCallBack.errorMessage ?: "") == "RequestTimeTooSkewed"){
                    ToastUtils2.show("Please check if the local time is correct")
                }
            } ?: run {
                transmitFileAdapter.addItem(uploadFileCallBack.mUploadFileInfo)
            }
        }
    }

    override fun onDestroy() {
        // Posts event_refresh_upload with 0 only if some success or progress update set the flag
        // during this screen's life.
        val uploadFlag = mViewModel.getUploadFlag()
        if (uploadFlag) {
            RxBus.getInstance().postEvent("event_refresh_upload", 0)
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Does nothing when act is null. A null list is still put as the extra, in which case the
         * screen leaves the view model's list unchanged.
         */
        fun startTransmissionActivity(act: Activity?, transmissionList: ArrayList<UploadFileInfo>?) {
            (act)?.let {
                val intent = Intent(it, TransmissionActivity::class.java).apply {
                    putExtra("key_transmission", transmissionList)
                }
                it.startActivity(intent)
            }
        }
    }
}
