/*
 * Binds one local entry per row: the name falls back to fileName, and folders get an empty size
 * text, the folder icon and a hidden tick. Files show ssize and a tick drawn from isCheck.
 */
package com.ld.cloud.sdk.drive.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.cloud.sdk.drive.R
import com.ld.lib_common.bean.UploadFileInfo

/**
 * Local folder listing of the upload picker; a folder opens, a file ticks.
 */
class UploadFileAdapter : BaseQuickAdapter<UploadFileInfo, BaseViewHolder>(R.layout.drive_item_upload_file) {

    override fun convert(holder: BaseViewHolder, item: UploadFileInfo) {
        // isCheck is only read here; UploadFileFragment sets it before setList and on each tap.
        holder.setText(R.id.tv_file_name, item.name ?: item.fileName)
            .setText(R.id.tv_file_size, if (item.isDirectory) "" else item.ssize)
            .setImageResource(R.id.iv_file_icon, if (item.isDirectory) R.drawable.drive_ic_folder else R.drawable.drive_ic_file)
            .setGone(R.id.iv_check, item.isDirectory)
            .setImageResource(R.id.iv_check, if (item.isCheck) R.drawable.radio_sel_xd else R.drawable.radio_nor_common)
    }
}
