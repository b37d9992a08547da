/*
 * Implements IApkServer's storage-permission checks and device-wide APK scan. The permission path
 * depends on both the app's target SDK and the running device being Android 11 (R) or newer. The
 * scan walks the storage root, keeps files with an apk extension and hands them to a short-lived
 * ApkParser.
 */
package app.flavor

import android.content.Context
import android.os.Build
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ld.cloud.sdk.base.bean.UploadFileInfo
import service.registry.IApkServer
import com.ld.cloud.sdk.base.util.FileUtils
import com.ld.cloud.sdk.base.util.Logger2
import com.ld.cloud.sdk.base.util.StorageUtils
import java.io.File

class ApkServiceImpl : IApkServer {

    /**
     * 判断是否有权限读取用户设备的存储空间（外部存储）
     *
     * @param context 上下文
     * @return boolean
     */
    override fun isGranted(context: Context): Boolean {
        val targetSdkVersion = context.applicationInfo.targetSdkVersion
        // Both conditions must hold: targetSdk 30 on an Android 10 device, for instance, falls to
        // the read/write check.
        return if (targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            XXPermissions.isGranted(
                context,
                Permission.MANAGE_EXTERNAL_STORAGE
            )
        } else {
            XXPermissions.isGranted(
                context,
                Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 请求访问用户设备存储空间的权限
     *
     * @param context 上下文
     */
    override fun requestPermission(context: Context, onResult: (Boolean) -> Unit) {
        val targetSdkVersion = context.applicationInfo.targetSdkVersion
        if (targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        ) {
            XXPermissions.with(context)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request { list, z -> onPermissionResult(onResult,list,z)}
        } else {
            // Outside that case no request is made and the callback runs at once, on the calling
            // thread, with true.
            onResult.invoke(java.lang.Boolean.TRUE)
        }
    }

    /**
     * Forwards the boolean flag unchanged; the permission list is not read.
     */
    private fun onPermissionResult(
        onResult: (Boolean) -> Unit,
        list: MutableList<String>,
        z: Boolean
    ) {
        Logger2.d("xx-permission callback:${z}")
        onResult.invoke(java.lang.Boolean.valueOf(z))
    }


    override fun obtainApkScanList(context: Context): List<UploadFileInfo>? {
        val apkFiles: MutableList<File> =
            FileUtils.listFiles(StorageUtils.getRootDir(), fun(item: File): Boolean {
                return isApkFile(item)
            }, true)
        // A new parser and pool for each scan; parseApkFiles blocks until every task is done, so
        // shutting down right after loses no work.
        var parser = ApkParser(context)
        val fileInfoList: List<UploadFileInfo> = parser.parseApkFiles(apkFiles)
        parser.shutdown()
        return fileInfoList
    }

    private fun isApkFile(file: File): Boolean {
        // Case-insensitive, so app.APK and app.Apk both match.
        return "apk".equals(FileUtils.getFileExtension(file), ignoreCase = true)
    }
}
