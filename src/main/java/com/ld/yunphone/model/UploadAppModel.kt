/*
 * Builds upload lists of APK entries, each an UploadFileInfo marked UploadFileType.APK, from two
 * sources: APK files listed in the MediaStore external files table, and installed packages that
 * are not system apps. queryUnInstall walks the query cursor and passes each path to getApkInfo,
 * which parses the archive and fills the record. queryInstalled fills records straight from each
 * installed PackageInfo. getYunPan wraps a single API call in executeHttp from the base model.
 */
package com.ld.yunphone.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileType
import com.ld.network.entity.ApiResponse
import com.ld.yunphone.base.BaseHomeModel
import com.ld.yunphone.bean.YunPanBean
import m2.getFileName
import m2.getFileSize
import m2.getFormattedSize
import n9.VersionParser

class UploadAppModel : BaseHomeModel() {

    suspend fun getYunPan(uid: String, token: String): ApiResponse<YunPanBean> =
        executeHttp { api.getYunPan(uid, token) }

    /**
     * Returns null only when the context has no content resolver; otherwise it returns a list,
     * which may be empty, and skips paths that getApkInfo cannot parse.
     */
    fun queryUnInstall(context: Context): List<UploadFileInfo>? {
        val contentResolver = context.contentResolver ?: return null
        val apkList = mutableListOf<UploadFileInfo>()
        val cursor = contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns._ID,
            ), "${MediaStore.Files.FileColumns.DATA} LIKE '%.apk' ",
            null, null
        )
        // moveToFirst is false for an empty result, so no rows leave the list empty rather than
        // null.
        if (cursor != null && cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
            do {
                val apkInfo = getApkInfo(context, cursor.getString(index))
                apkInfo?.let { apkList.add(it) }
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return apkList
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun queryInstalled(context: Context): List<UploadFileInfo>? {
        val apkList = mutableListOf<UploadFileInfo>()
        val packageManager = context.packageManager ?: return null
        val packages = packageManager.getInstalledPackages(0)
        for (a in packages.indices) {
            val pinfo = packages[a]
            // Keeps a package only when the FLAG_SYSTEM bit is clear, so flags 0x1 is dropped and
            // 0x0 is kept.
            if ((pinfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0) {
                val appInfo = UploadFileInfo()
                appInfo.name = pinfo.applicationInfo.loadLabel(context.packageManager).toString()
                appInfo.icon = pinfo.applicationInfo.loadIcon(context.packageManager)
                appInfo.packageName = pinfo.packageName
                // Size, formatted size and file name describe the installed APK at sourceDir, not
                // any copy elsewhere.
                val sourceDir = pinfo.applicationInfo.sourceDir
                appInfo.path = sourceDir
                appInfo.size = sourceDir.getFileSize()
                appInfo.ssize = sourceDir.getFormattedSize()
                appInfo.fileName = sourceDir.getFileName()
                appInfo.version = VersionParser.getVersionName(pinfo)
                appInfo.uploadFileType = UploadFileType.APK
                apkList.add(appInfo)
            }
        }
        return apkList
    }

    /**
     * Returns null when there is no package manager or when the file at absPath cannot be parsed
     * as an archive.
     */
    fun getApkInfo(context: Context, absPath: String): UploadFileInfo? {
        val pm: PackageManager = context.packageManager ?: return null
        val pkgInfo = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES)
            ?: return null
        val appInfo = pkgInfo.applicationInfo
        /* 必须加这两句，不然下面icon获取是default icon而不是应用包的icon */
        appInfo.sourceDir = absPath
        appInfo.publicSourceDir = absPath
        // Label and icon are read through the ApplicationInfo whose paths were just set to
        // absPath, so they come from the archive itself.
        val appName = appInfo.loadLabel(pm).toString()
        val icon: Drawable = pm.getApplicationIcon(appInfo)
        val uploadFileInfo = UploadFileInfo()
        uploadFileInfo.path = absPath
        uploadFileInfo.icon = icon
        uploadFileInfo.name = appName
        uploadFileInfo.size = absPath.getFileSize()
        uploadFileInfo.ssize = absPath.getFormattedSize()
        uploadFileInfo.fileName = absPath.getFileName()
        // The package name comes from the parsed manifest, not from the file name.
        uploadFileInfo.packageName = appInfo.packageName
        uploadFileInfo.version = VersionParser.getVersionName(pkgInfo)
        uploadFileInfo.uploadFileType = UploadFileType.APK
        return uploadFileInfo
    }
}
