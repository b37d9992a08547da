/*
 * Every row is found by indexOf on its path, so addItem, removeByTag and updateProgress act on the
 * same row that convert later draws from its name and downLoadingProgress.
 */
package com.ld.cloud.sdk.drive.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.cloud.sdk.drive.R
import com.ld.lib_common.bean.UploadFileInfo

/**
 * Uploads in progress, one row a file named by its path (the progress reports' tag).
 */
class TransmitFileAdapter(data: MutableList<UploadFileInfo>?) :
    BaseQuickAdapter<UploadFileInfo, BaseViewHolder>(R.layout.drive_item_transmission, data) {

    /**
     * A null tag matches nothing and gives -1, so callers skip it. Only the first row with a path
     * is found, which is why addItem refuses duplicates.
     */
    private fun indexOf(tag: String?): Int =
        if (tag == null) -1 else data.indexOfFirst { it.path == tag }

    /**
     * Adds a row unless one with the same path is there.
     */
    fun addItem(info: UploadFileInfo?) {
        info ?: return
        if (indexOf(info.path) < 0) addData(info)
    }

    fun removeItem(info: UploadFileInfo?) = removeByTag(info?.path)

    fun removeByTag(tag: String?) {
        val index = indexOf(tag)
        if (index >= 0) removeAt(index)
    }

    fun updateProgress(tag: String?, progress: Int) {
        val index = indexOf(tag)
        if (index < 0) return
        // Writes the percent into the stored item, then redraws only that row so convert shows the
        // new value. An unknown tag changes nothing.
        data[index].downLoadingProgress = progress
        notifyItemChanged(index)
    }

    override fun convert(holder: BaseViewHolder, item: UploadFileInfo) {
        holder.setText(R.id.tv_file_name, item.name ?: item.fileName)
            .setText(R.id.tv_progress, "${item.downLoadingProgress}%")
        holder.getView<ProgressBar>(R.id.pb_upload).progress = item.downLoadingProgress
    }
}
