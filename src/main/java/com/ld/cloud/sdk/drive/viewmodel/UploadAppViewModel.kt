/*
 * queryApps builds the list on the IO dispatcher and publishes it to appsLiveData from
 * viewModelScope, which is cancelled when the view model is cleared. listApps makes one APK-typed
 * UploadFileInfo per app from its installed package file. The infos are sorted by lowercased label
 * and wrapped in indexed UploadAppSecondNode rows. selected reads the ticked infos back from the
 * adapter's nodes.
 */
package com.ld.cloud.sdk.drive.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.cloud.sdk.base.bean.section.UploadAppSecondNode
import com.ld.cloud.sdk.drive.utils.LDFileMgrUtil
import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The user-installed apps (not system ones, not this app) as upload rows, by label.
 */
class UploadAppViewModel : ViewModel() {
    val appsLiveData = MutableLiveData<List<BaseNode>>()

    fun queryApps(context: Context) {
        // Keeps the application context, so the background work holds no reference to an activity.
        val appContext = context.applicationContext
        viewModelScope.launch {
            val nodes = withContext(Dispatchers.IO) { listApps(appContext) }
            appsLiveData.value = nodes
        }
    }

    fun listApps(context: Context): List<BaseNode> {
        val pm = context.packageManager
        // Drops apps flagged FLAG_SYSTEM and this app itself. An app without a sourceDir is
        // skipped below.
        return pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
            .mapNotNull { app ->
                val apk = File(app.sourceDir ?: return@mapNotNull null)
                val label = pm.getApplicationLabel(app).toString()
                val info = UploadFileInfo(apk.absolutePath, 0, LDFileMgrUtil.formatSize(apk.length()), label, UploadFileType.APK)
                info.size = apk.length()
                info.packageName = app.packageName
                // A lookup that throws leaves the version or icon null instead of dropping the
                // app.
                info.version = runCatching { pm.getPackageInfo(app.packageName, 0).versionName }.getOrNull()
                info.icon = runCatching { pm.getApplicationIcon(app) }.getOrNull()
                // ApplicationInfo.minSdkVersion exists only from API 24, so older systems record
                // 0.
                info.minSdkVersion = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) app.minSdkVersion else 0
                info
            }
            .sortedBy { it.name?.lowercase() }
            .mapIndexed { index, info -> UploadAppSecondNode(info, index) }
    }

    /**
     * Keeps the selected infos in node order and ignores other node types.
     */
    fun selected(nodes: List<BaseNode>): ArrayList<UploadFileInfo> =
        ArrayList(nodes.mapNotNull { (it as? UploadAppSecondNode)?.uploadApkInfo?.takeIf { info -> info.isSelected } })
}
