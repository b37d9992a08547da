/*
 * Shows the user's cloud-disk records for one tab type, either in browse mode, where tapping a row
 * pushes or installs it on a device, or in delete mode, with per-row and select-all checks and a
 * confirm button. initData reads the arguments, sets the adapter's mode and listeners, then calls
 * getMineFile; its callback filters and classifies records through filterTypeList, shouldShowFile
 * and classifyFileType, fills the adapter, and starts checkNotExitFile. A push goes from
 * pushFileToDevice, possibly through a dialog, to pushFile, which posts event_push_INSTALLING. The
 * RxBus subscriptions in initViewObservable then move each row's btState to 2, and later to 3, 4
 * or 5 through onPushResult. The select-all state lives only in the checkBox tag, which
 * changeCheckStatus writes and setCheck and isCheckSelect read.
 */
package com.ld.cloud.sdk.drive.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.DriveConstants
import app.events.RxBus
import app.http.FileExistsChecker
import com.ld.cloud.sdk.base.DriveSdk
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.CloudDiskDeviceInfo
import com.ld.cloud.sdk.base.bean.CloudDiskShowType
import com.ld.cloud.sdk.base.bean.MineFileBean
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.cloud.sdk.base.bean.NotifyPushBean
import com.ld.cloud.sdk.base.internal.LDCallback
import com.ld.cloud.sdk.base.internal.LDException
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.base.util.FileUtils
import com.ld.cloud.sdk.base.util.Logger2
import com.ld.cloud.sdk.base.util.PackageUtils
import com.ld.cloud.sdk.base.util.ToastUtils2
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.adapter.CloudDiskAdapter
import com.ld.cloud.sdk.drive.base.BaseActivity
import com.ld.cloud.sdk.drive.base.BaseFragment
import com.ld.cloud.sdk.drive.internal.DriveManager
import com.ld.cloud.sdk.drive.utils.FileTypeClassifier
import com.ld.cloud.sdk.drive.utils.InstallErrorHelper
import com.ld.cloud.sdk.drive.view.SelectDialog
import com.ruffian.library.widget.RTextView

class CloudDiskFragment : BaseFragment(false) {

    /**
     * Tab type codes compared in shouldShowFile and filterTypeList. The values are not in tab
     * order: LOCAL_APP is -1, PICTURE 2 and FILE 3. ALL, and any code not listed here, shows every
     * record.
     */
    companion object {
        const val CLOUD_DISK_TYPE_ALL = 0 //全部
        const val CLOUD_DISK_TYPE_APP = 1 //应用
        const val CLOUD_DISK_TYPE_LOCAL_APP = -1 //已安装应用
        const val CLOUD_DISK_TYPE_FILE = 3  //文件
        const val CLOUD_DISK_TYPE_PICTURE = 2 //影音图片

        /**
         * Packs every value into the Bundle under the keys that initData reads back, so the two
         * sets of keys must stay identical. The device info may be null, and then the push-event
         * handlers in initViewObservable ignore every event.
         */
        fun newInstance(
            cloudDiskType: Int,
            cloudDiskShowType: CloudDiskShowType,
            cloudDiskDeviceInfo: CloudDiskDeviceInfo?,
            skipCloudDiskTabPosition: Int,
            skipCloudDiskSdkVersion: Int
        ): CloudDiskFragment {
            val bundle = Bundle()
            bundle.putInt("key_cloud_disk", cloudDiskType)
            bundle.putSerializable("key_cloud_disk_show_type", cloudDiskShowType)
            bundle.putParcelable(
                "skip_cloud_disk_device_info",
                cloudDiskDeviceInfo
            )
            bundle.putInt("skip_cloud_disk_tab_position", skipCloudDiskTabPosition)
            bundle.putInt(
                "skip_cloud_disk_android_sdk_version",
                skipCloudDiskSdkVersion
            )
            val fragment = CloudDiskFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Fallback used by initData when the SDK-version argument is absent or there are no
         * arguments at all.
         */
        const val SKIP_CLOUD_DISK_DEFAULT_SDK_VERSION = -1
    }

    /**
     * Views are looked up lazily, and every use goes through a safe call, so a view missing from
     * either layout is skipped instead of failing.
     */
    private val rvCloudDisk by lazy { findViewById<RecyclerView>(R.id.rv_cloud_disk) }
    private val checkBox by lazy { findViewById<ImageView>(R.id.check_box) }
    private val lineCheck by lazy { findViewById<LinearLayout>(R.id.line_check) }
    private val btnConfirm by lazy { findViewById<RTextView>(R.id.btn_confirm) }
    private val tvCheckNum by lazy { findViewById<TextView>(R.id.tv_check_num) }
    private val lineSelectCloudDisk by lazy {
        findViewById<ConstraintLayout>(R.id.line_select_cloud_disk)
    }

    /**
     * Created with no data. Its list is replaced on each getMineFile callback, and the methods
     * below read and mutate its records in place.
     */
    val cloudDiskAdapter by lazy {
        CloudDiskAdapter(null)
    }

    /**
     * Tab type from the "key_cloud_disk" argument, passed to filterTypeList on every reload.
     */
    var fileType = CLOUD_DISK_TYPE_ALL
    var cloudDiShowType: CloudDiskShowType = CloudDiskShowType.SHOW_CLOUD_DISK
    /**
     * The checkBox tag holds one of these two strings. isCheckSelect treats only checkedTag as
     * selected, so an unset tag counts as unchecked.
     */
    private val checkedTag = "checked"
    private val normalTag = "normalTag"
    /**
     * Collects the non-app records tapped in browse mode. The whole list is handed to
     * onPushToDevice when a push succeeds.
     */
    private val pushRecordList = mutableListOf<MineFileRecord>()
    private var cloudDiskDeviceInfo: CloudDiskDeviceInfo? = null
    private var skipCloudDiskSdkVersion = -1

    /**
     * The layout is chosen by drive type. Both layouts are reached only through the nullable lazy
     * views above.
     */
    override fun getLayoutId(): Int {
        return if (LDApi.getInstance().ldDriveType == LDDriveType.LD_YUN_APP) {
            R.layout.drive_frag_cloud_disk_ld_yun
        } else {
            R.layout.drive_frag_cloud_disk
        }
    }

    /**
     * setCheck runs before any tag is set, so the select-all icon starts in its unchecked image.
     */
    override fun initView() {
        rvCloudDisk?.run {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = cloudDiskAdapter
        }
        setCheck()
    }

    override fun initData() {
        cloudDiskDeviceInfo =
            arguments?.getParcelable("skip_cloud_disk_device_info")
        // getInt supplies the default when the key is absent, and the elvis operator covers null
        // arguments.
        skipCloudDiskSdkVersion = arguments?.getInt(
            "skip_cloud_disk_android_sdk_version",
            SKIP_CLOUD_DISK_DEFAULT_SDK_VERSION
        ) ?: SKIP_CLOUD_DISK_DEFAULT_SDK_VERSION

        cloudDiskAdapter.sdkVersion = skipCloudDiskSdkVersion

        // The mode setup runs only when a show-type argument exists. Without it no item-click
        // listener is installed.
        arguments?.getSerializable("key_cloud_disk_show_type")?.run {
            if (this is CloudDiskShowType) {
                cloudDiShowType = this
            }
            cloudDiskAdapter.showType = cloudDiShowType

            // Delete mode: a row tap toggles its check, and changeCheckStatus then recomputes the
            // select-all tag and label from the adapter's counts.
            if (cloudDiShowType == CloudDiskShowType.DELETE_CLOUD_DISK) {
                this@CloudDiskFragment.checkBox?.tag = normalTag
                cloudDiskAdapter.setOnItemClickListener { _, _, position ->
                    cloudDiskAdapter.toggleItem(position)
                    changeCheckStatus()
                }
                // The target state is the inverse of the current tag. setAllChecked applies it,
                // and the tag and icon then come from changeCheckStatus, which reads the adapter's
                // real counts.
                lineCheck?.setOnClickListener {
                    val isSelectedCheck = !isCheckSelect()
                    setCheck()
                    cloudDiskAdapter.setAllChecked(isSelectedCheck)
                    changeCheckStatus()
                }
                // The XD drive type uses the same gradient for normal and pressed states with
                // white text. The other types use separate gradients and black text.
                btnConfirm?.helper?.run {
                    setBackgroundColorNormalArray(
                        resources.getIntArray(
                            if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) R.array.drive_xd_btn_start_to_end
                            else R.array.drive_ld_normal_btn_start_to_end
                        )
                    )
                    setBackgroundColorPressedArray(
                        resources.getIntArray(
                            if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) R.array.drive_xd_btn_start_to_end
                            else R.array.drive_ld_select_btn_start_to_end
                        )
                    )
                    setTextColorNormal(
                        ContextCompat.getColor(
                            DriveSdk.context,
                            if (LDApi.getInstance().ldDriveType == LDDriveType.LD_XD_CLOUD) R.color.drive_white
                            else R.color.black
                        )
                    )
                }
                // Deletion needs at least one checked row. Otherwise a toast is shown and no
                // dialog opens.
                btnConfirm?.setOnClickListener {
                    val checkedRecords = cloudDiskAdapter.checkedRecords
                    if (checkedRecords.size == 0) {
                        ToastUtils2.show(getString(R.string.drive_toast_choice_one))
                        return@setOnClickListener
                    }
                    showDeleteFileTipDialog(checkedRecords)
                }
            }
            // Browse mode: a row tap goes through pushFileToDevice with the device passed in the
            // arguments.
            if (cloudDiShowType == CloudDiskShowType.SHOW_CLOUD_DISK) {
                cloudDiskAdapter.setOnItemClickListener { _, _, position ->
                    pushFileToDevice(cloudDiskDeviceInfo, position)
                }
            }
        }

        // The selection bar is hidden in browse mode and shown in any other mode.
        lineSelectCloudDisk?.visibility =
            if (cloudDiskAdapter.showType == CloudDiskShowType.SHOW_CLOUD_DISK) View.GONE else View.VISIBLE

        // Bundle.getInt returns 0 for a missing key, so a missing type becomes
        // CLOUD_DISK_TYPE_ALL. The run block is skipped only when arguments are null.
        arguments?.getInt("key_cloud_disk")?.run {
            fileType = this
        }
        // The loading dialog appears only for tab position 0. getMineFile always runs, and its
        // callback cancels the dialog.
        if ((arguments?.getInt("skip_cloud_disk_tab_position")
                ?: -1) == 0
        ) {
            showLoadingDialog()
        }
        getMineFile()
    }


    /**
     * Returns null for a null list, so the adapter is then given null. Otherwise it keeps records
     * whose extension passes shouldShowFile for the type. The installed-app tab forces fileType 1.
     * Every other tab runs classifyFileType, which also resets btState to 1. The records are
     * mutated in place, so the returned list holds the same objects.
     */
    fun filterTypeList(type: Int, list: List<MineFileRecord>?): List<MineFileRecord>? {
        if (list == null) {
            return null
        }

        return list.filter {
            shouldShowFile(FileUtils.getFileExtension(it.path), type, it.packageName)
        }.map { item ->
            item.fileType = if (type == CLOUD_DISK_TYPE_LOCAL_APP) {
                1
            } else {
                classifyFileType(item)
                item.fileType
            }
            item
        }
    }



    /**
     * Ignores an out-of-range position or a null path. btState 1 (ready) or 4 (failed) goes on to
     * push. States 3 (success) and 5 (timeout) hand the device to onSelectDevice and finish the
     * activity with no transition animation. Any other state, such as 2 (installing), is ignored.
     */
    private fun pushFileToDevice(deviceInfo: CloudDiskDeviceInfo?, position: Int) {
        if (cloudDiskAdapter.data.size <= position) return
        val mineFileRecord = cloudDiskAdapter.data[position]
        if (mineFileRecord.path ==  null) return
        when (mineFileRecord.btState) {
            1, 4 -> {
            }
            3, 5 -> {
                activity?.run {
                    if (this is BaseActivity) {
                        LDApi.getInstance().ldCloudSdkCallBack?.onSelectDevice(
                            this,
                            deviceInfo
                        )
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }
                return
            }
            else -> {
                return
            }
        }
        // Only types other than 1 and 4 are collected, because app types are reported through
        // install toasts, not through onPushToDevice.
        if (mineFileRecord.fileType != 1 && mineFileRecord.fileType != 4) {
            pushRecordList.add(mineFileRecord)
        }
        // Status 2 is the mark that checkNotExitFile sets on missing files, so those rows show a
        // tip instead of pushing.
        if (mineFileRecord.status != null && 2 == mineFileRecord.status) {
            showExceptionFileTipDialog(getString(R.string.drive_exception_dialog_tip))
            return
        }
        // A non-empty forbid message from the record is shown as-is and blocks the push.
        if (!mineFileRecord.forbidInstallError.isNullOrEmpty()) {
            showExceptionFileTipDialog(mineFileRecord.forbidInstallError!!)
            return
        }

        // A record whose extension equals "1" must be confirmed in a dialog first. Every other
        // extension is pushed at once.
        if ("1" == FileUtils.getFileExtension(mineFileRecord.path)) {
            showUploadEndDialog(mineFileRecord)
        } else {
            pushFile(mineFileRecord)
        }
    }

    /**
     * Confirmation for that special extension. Continue calls pushFile, and Cancel only dismisses
     * the dialog.
     */
    private fun showUploadEndDialog(mineFileRecord: MineFileRecord) {
        val selectDialog = SelectDialog()
        selectDialog.setTitleText(getString(R.string.drive_tip))
        selectDialog.setLeftButtonText(getString(R.string.drive_cancel))
        selectDialog.setContentText(getString(R.string.drive_upload_end_one_file_tip))
        selectDialog.setRightButtonText(getString(R.string.drive_continue))
        selectDialog.setRightClickListener {
            pushFile(mineFileRecord)
        }
        selectDialog.setLeftClickListener {
            selectDialog.dismissDialog()
        }
        selectDialog.show(childFragmentManager, this@CloudDiskFragment.javaClass.simpleName)
    }

    /**
     * isInstall (types 1 and 4) only changes the log prefix. The path is non-null-asserted,
     * relying on pushFileToDevice having returned earlier when it was null. The posted event
     * reaches updateInstalling, which shows the row as installing.
     */
    private fun pushFile(mineFileRecord: MineFileRecord) {
        val isInstall = mineFileRecord.fileType == 1
                || mineFileRecord.fileType == 4
        LDApi.getInstance().ldCloudSdkCallBack?.onInstallFile(
            activity,
            cloudDiskDeviceInfo,
            mineFileRecord
        )
        Logger2.log("${if (isInstall) "安装中:" else "推送中:"}${mineFileRecord.path!!}")
        RxBus.getInstance().postEvent(
            "event_push_INSTALLING",
            mineFileRecord
        )
    }


    /**
     * Extensions are lowercased before every lookup. LOCAL_APP keeps installed software files. APP
     * keeps only uninstalled ones on LD_CLOUD and any software file elsewhere. FILE drops software
     * and picture extensions and keeps the rest. PICTURE keeps only picture extensions. Any other
     * type falls through to true.
     */
    private fun shouldShowFile(extension: String, showType: Int, packageName: String?): Boolean {
        when (showType) {
            //已安装应用
            CLOUD_DISK_TYPE_LOCAL_APP -> {
                return DriveConstants.softwareSuffixList.contains(extension.lowercase())
                        && PackageUtils.isPackageInstalled(context, packageName)
            }

            //应用
            CLOUD_DISK_TYPE_APP -> {
                return if (LDApi.getInstance().ldDriveType != LDDriveType.LD_CLOUD)
                    DriveConstants.softwareSuffixList.contains(extension.lowercase())
                else {
                    //应用未安装
                    val notInstall =
                        DriveConstants.softwareSuffixList.contains(extension.lowercase())
                                && !PackageUtils.isPackageInstalled(context, packageName)
                    if (notInstall) {
                        true
                    } else false
                }
            }

            //文件和其他
            CLOUD_DISK_TYPE_FILE -> {
                if (DriveConstants.softwareSuffixList.contains(extension.lowercase())) {
                    return false
                }
                if (DriveConstants.PICTURE_EXTENSION.contains(extension.lowercase())) {
                    return false
                }
            }

            //影音图片
            CLOUD_DISK_TYPE_PICTURE -> {
                return DriveConstants.PICTURE_EXTENSION.contains(extension.lowercase())
            }
        }
        return true
    }

    /**
     * Requests the list with argument 0. The callback ignores the exception, so a failure with a
     * null result shows an empty list. On every reload it resets the checks label and starts the
     * existence checks again.
     */
    private fun getMineFile() {
        DriveManager.getInstance().getMineFile(
            0,
            object : LDCallback<MineFileBean> {
                override fun done(result: MineFileBean?, e: LDException?) {
                    cloudDiskAdapter.setEmptyView(R.layout.drive_item_empty_cloud_disk)
                    cloudDiskAdapter.setList(filterTypeList(fileType, result?.records))
                    cancelLoadingDialog()
                    changeCheckStatus()
                    checkNotExitFile()
                }
            })
    }

    /**
     * Rows already marked status 2, and rows with a null path, are skipped. Each check reports
     * asynchronously and is handled on the UI thread. A missing file gets status 2, its md5 is
     * reported through absentFile, and the whole list is redrawn. If the activity is gone, the
     * result is dropped.
     */
    private fun checkNotExitFile() {
        for (mineFileRecord in cloudDiskAdapter.data) {
            mineFileRecord.path?.run {
                if (mineFileRecord.status != null && 2 == mineFileRecord.status) {
                    return@run
                }
                FileExistsChecker.getInstance().checkFileExists(this) { exists ->
                    activity?.runOnUiThread {
                        if (!exists) {
                            mineFileRecord.status = 2
                            DriveManager.getInstance().absentFile(mineFileRecord.md5)
                            Logger2.log(":不存在:" + Thread.currentThread().name)
                            cloudDiskAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the right button is set. It dismisses the dialog and does nothing else.
     */
    private fun showExceptionFileTipDialog(message: String) {
        val deleteResourceDialog = SelectDialog(false, true)
        deleteResourceDialog.setTitleText(getString(R.string.drive_tip))
        deleteResourceDialog.setContentText(message)
        deleteResourceDialog.setRightButtonText(getString(R.string.drive_ok))
        deleteResourceDialog.setRightClickListener {
            deleteResourceDialog.dismissDialog()
        }
        deleteResourceDialog.show(
            childFragmentManager,
            this@CloudDiskFragment.javaClass.simpleName
        )
    }

    /**
     * Confirming shows the loading dialog and then deletes. That dialog closes either on a delete
     * failure or in the getMineFile callback after a successful refresh.
     */
    private fun showDeleteFileTipDialog(checkedRecords: MutableList<MineFileRecord>) {
        val selectDialog = SelectDialog(true, true)
        selectDialog.setTitleText(getString(R.string.drive_tip))
        selectDialog.setLeftButtonText(getString(R.string.drive_cancel))
        selectDialog.setContentText(getString(R.string.drive_upload_delete_file_confirm))
        selectDialog.setRightButtonText(getString(R.string.drive_confirm))
        selectDialog.setRightClickListener {
            showLoadingDialog()
            deleteFile(checkedRecords)
        }
        selectDialog.show(childFragmentManager, this@CloudDiskFragment.javaClass.simpleName)
    }

    //删除文件列表
    private fun deleteFile(checkedRecords: MutableList<MineFileRecord>) {
        // The selected ids are sent as one comma-joined string built by getFileIdString.
        DriveManager.getInstance().deleteFile(
            getFileIdString(checkedRecords),
            object : LDCallback<Any> {
                override fun done(result: Any?, e: LDException?) {
                    // Success is judged by a null exception. Any exception counts as a failure.
                    if (e == null) {
                        refreshDeleteSuccess()
                    } else {
                        cancelLoadingDialog()
                        ToastUtils2.show(e?.message)
                    }
                }
            })
    }

    /**
     * Notifies other listeners with the ALL type, then reloads this list. The reload's callback
     * closes the loading dialog that the delete opened.
     */
    private fun refreshDeleteSuccess() {
        RxBus.getInstance().postEvent("event_delete_files", CLOUD_DISK_TYPE_ALL)
        ToastUtils2.show(getString(R.string.drive_toast_delete_succeed))
        getMineFile()
    }

    /**
     * Every subscription goes through addDisposable. Refresh-upload events reload only in browse
     * mode, while clear-upload-query events reload in any mode.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        addDisposable(
            RxBus.newBuilderWithName("event_refresh_upload")
                .setOnNext {
                    if (isAdded && !isDetached && cloudDiShowType == CloudDiskShowType.SHOW_CLOUD_DISK) {
                        getMineFile()
                    }
                }.subscribe()
        )
        addDisposable(
            RxBus.newBuilderWithName("event_clear_upload_query")
                .setOnNext {
                    if (isAdded && !isDetached) {
                        getMineFile()
                    }
                }.subscribe()
        )
        addDisposable(
            RxBus.newBuilderWithName("event_notify_push")
                .setOnNext {
                    if (cloudDiskDeviceInfo == null || !isAdded || isDetached) return@setOnNext
                    if (it is NotifyPushBean) {
                        // Maps the push code to a btState: 0 becomes 3, -2 becomes 5, and any
                        // other code becomes 4. For example, code 7 gives 4. A null url or msg
                        // becomes "", and an empty url matches no row in onPushResult.
                        val status =
                            if (it.code == 0) 3 else if (-2 == it.code) 5 else 4
                        val url = it.url
                        val msg = it.msg
                        onPushResult(status, url ?: "", msg ?: "")
                    }
                }.subscribe()
        )

        addDisposable(
            RxBus.newBuilderWithName("event_push_INSTALLING")
                .setOnNext {
                    // Unlike the other handlers, this one requires the fragment to be visible, so
                    // only the showing tab marks rows as installing.
                    if (cloudDiskDeviceInfo == null || !isAdded || !isVisible) return@setOnNext
                    if (it is MineFileRecord) {
                        updateInstalling(it)
                    }
                }.subscribe()
        )
    }

    /**
     * Marks the first row whose path is contained in the event's path and is not already at state
     * 2. For example, event path "/x/a.apk" matches a row with "/x/a.apk". The labeled return
     * stops after one change, and only that row is redrawn.
     */
    private fun updateInstalling(mineFileRecord: MineFileRecord) {
        if (mineFileRecord.path.isNullOrEmpty()) {
            return
        }
        kotlin.run outer@{
            cloudDiskAdapter.data.forEachIndexed { index, listedRecord ->
                if (mineFileRecord.path.contains(listedRecord.path)) {
                    if (listedRecord.btState != 2) {
                        listedRecord.btState = 2
                        cloudDiskAdapter.notifyItemChanged(index)
                        return@outer
                    }
                }
            }
        }
    }

    // pushState: 3 成功, 4 失败, 5 超时
    private fun onPushResult(pushState: Int, url: String, msg: String) {
        activity?.runOnUiThread {
            if (isAdded && !isDetached) {
                val data = cloudDiskAdapter.data
                if (data.isNotEmpty()) {
                    for (mineFileRecord in data) {
                        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mineFileRecord.path) && mineFileRecord.path != null && mineFileRecord.path.contains(
                                url
                            )
                        ) {
                            mineFileRecord.btState = pushState
                            cloudDiskAdapter.notifyDataSetChanged()
                            if (mineFileRecord.fileType == 1 || mineFileRecord.fileType == 4) {
                                var result = ""
                                if (pushState == 3) {
                                    result =
                                        mineFileRecord.appName + getString(R.string.drive_install_success)
                                }
                                if (pushState == 4) {
                                    result = InstallErrorHelper.getMessage(context, msg)
                                }
                                if (pushState == 5) {
                                    result = InstallErrorHelper.getMessage(context, "-2")
                                }
                                ToastUtils2.show(result)
                            } else {
                                if (TextUtils.isEmpty(mineFileRecord.packageName) || mineFileRecord.packageName.contains(
                                        "other"
                                    )
                                ) {
                                    if (cloudDiskDeviceInfo != null) {
                                        if (pushState == 3) {
                                            LDApi.getInstance().ldCloudSdkCallBack?.onPushToDevice(
                                                cloudDiskDeviceInfo!!.deviceId.toString(),
                                                url,
                                                pushRecordList,
                                                cloudDiskDeviceInfo!!
                                            )
                                        }
                                    }
                                    if (pushState == 5) {
                                        ToastUtils2.show(getString(R.string.drive_push_time_out_back_cloud_phone))
                                    } else {
                                        ToastUtils2.show((mineFileRecord.fileName ?: mineFileRecord.md5) + (if (pushState == 3) getString(
                                            R.string.drive_push_success
                                        ) else getString(
                                            R.string.drive_push_failed
                                        ) + ":" + msg))
                                    }
                                } else {
                                    var result =
                                        if (pushState == 3) {
                                            mineFileRecord.appName + getString(R.string.drive_install_success)
                                        } else {
                                            InstallErrorHelper.getMessage(context, msg)
                                        }
                                    if (pushState == 5) {
                                        result = InstallErrorHelper.getMessage(context, "-2")
                                    }
                                    ToastUtils2.show(result)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the ids with commas and removes the trailing one. For example, ids 12 and 34 build
     * "12,34," and return "12,34". A null or empty list returns "".
     */
    private fun getFileIdString(checkedRecords: MutableList<MineFileRecord>?): String {
        if (checkedRecords.isNullOrEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (mineFileRecord in checkedRecords) {
            stringBuilder.append(mineFileRecord.id).append(",")
        }
        val str = stringBuilder.toString()
        if (str.isEmpty()) {
            return ""
        }
        return str.substring(0, str.length - 1)
    }

    /**
     * Select-all counts as checked only when at least one row is checked and every row is. An
     * empty list therefore stays unchecked. Checking 3 of 5 rows gives normalTag and the label "…
     * (3)". With zero checked, the count is dropped from the label.
     */
    private fun changeCheckStatus() {
        val selectSize = cloudDiskAdapter.checkedRecords.size
        val allSize = cloudDiskAdapter.data.size
        checkBox?.tag =
            if (selectSize > 0 && selectSize == allSize) checkedTag else normalTag
        tvCheckNum?.text =
            getString(R.string.drive_select_all) + " (${selectSize})"
        if (selectSize == 0) {
            tvCheckNum?.text = getString(R.string.drive_select_all)
        }
        setCheck()
    }

    /**
     * The selected image depends on drive type, while the unchecked image is the same for all
     * types.
     */
    private fun setCheck() {
        checkBox?.setImageResource(
            if (isCheckSelect()) {
                when (LDApi.getInstance().ldDriveType) {
                    LDDriveType.LD_XD_CLOUD -> R.drawable.radio_sel_xd
                    LDDriveType.LD_CLOUD -> R.drawable.radio_sel_cloud
                    else -> R.drawable.radio_sel_yun_app
                }
            } else {
                R.drawable.radio_nor_common
            }
        )
    }

    private fun isCheckSelect(): Boolean {
        return checkedTag == checkBox?.tag
    }

    /**
     * DriveManager state is cleared before the base class destroys the fragment.
     */
    override fun onDestroy() {
        DriveManager.getInstance().clear()
        super.onDestroy()
    }

    /**
     * Only fileType 3 is reclassified. The checks run in order and a later match overwrites an
     * earlier one, so a record matching both isApk and isMedia ends as 5. btState is reset to 1
     * for every record, which is a state pushFileToDevice accepts.
     */
    private fun classifyFileType(mineFileRecord: MineFileRecord) {
        if (mineFileRecord.fileType == 3) {
            if (FileTypeClassifier.isApk(mineFileRecord))
                mineFileRecord.fileType = 1
            if (FileTypeClassifier.isXapk(mineFileRecord))
                mineFileRecord.fileType = 4
            if (FileTypeClassifier.isDocument(mineFileRecord))
                mineFileRecord.fileType = 2
            if (FileTypeClassifier.isMedia(mineFileRecord))
                mineFileRecord.fileType = 5
        }
        mineFileRecord.btState = 1
    }
}
