/*
 * Classifies each picked upload file by its extension, changing the entries in place, then hands
 * the same list to the view model. Extensions listed in the view model's picture suffixes mark an
 * entry as a picture. An apk is parsed for its package name, version and icon, and that icon is
 * saved under the app's files directory. An xapk is marked as an apk and gets a bundled drawable
 * saved as its icon.
 */
package com.ld.yunphone.viewmodel

import androidx.core.content.ContextCompat

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileType
import com.ld.yunphone.R

import java.io.File

import helper.ApkVersionHelper
import helper.UploadIconHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import util.ApkParser
import util.FileNameUtils

/**
 * The entries are mutated in place, and this same list instance is what the view model receives at
 * the end.
 */
suspend fun CoroutineScope.processUploadFiles(list: ArrayList<UploadFileInfo>,viewModel: UploadFileViewModel) {
        for (uploadFileInfo in list) {
            val filePath: String = uploadFileInfo.path
            val suffix: String? = FileNameUtils.getExtension(filePath)
            // Entries with no extension or a blank one keep their existing type and fields.
            if (!suffix.isNullOrBlank()) {
                // The extension is compared exactly as returned, so a match depends on the same
                // letter case being in pictureSuffixes.
                if (viewModel.pictureSuffixes.contains(suffix)){
                    uploadFileInfo.uploadFileType = UploadFileType.PICTURE
                }
                if (suffix == "apk") {
                    //获取Apk图标
                    val packageInfo = ApkParser.parse(filePath)
                    // If parsing returns null, the apk entry is not typed, named or versioned
                    // here.
                    if (packageInfo != null) {
                        val icon =    packageInfo.icon
                        val packageName = packageInfo.packageName
                        // The path is keyed by package name, e.g.
                        // files/appIcon/appIcon_com.example.app.png, so two apks with one package
                        // map to the same icon path.
                        val iconSavePath = BaseApplication.getInstance().application.filesDir.absolutePath + File.separator + "appIcon" +
                                File.separator + "appIcon_" + packageName + ".png"
                        UploadIconHelper.saveIcon(uploadFileInfo, icon, iconSavePath)
                        uploadFileInfo.uploadFileType = UploadFileType.APK
                        uploadFileInfo.packageName = packageName
                        uploadFileInfo.version = ApkVersionHelper.getVersion(packageInfo)
                    }
                }
                if (suffix == "xapk") {
                    //XAPK
                    uploadFileInfo.uploadFileType = UploadFileType.APK

                    // No package is read for an xapk, so every xapk shares the single path
                    // files/appIcon/appIcon_xapk.png.
                    val iconSavePath = BaseApplication.getInstance().application.filesDir.absolutePath + File.separator + "appIcon" +
                            File.separator + "appIcon_" + "xapk" + ".png"
                    UploadIconHelper.saveIcon(uploadFileInfo, ContextCompat.getDrawable(
                        BaseApplication.getContext(),R.mipmap.upload_xapk_icon), iconSavePath)
                }
            }
        }

    // Hand the processed list back to the view model on the main thread
    launch(Dispatchers.Main) {
        viewModel.uploadFileListData.value = list
    }
    }
