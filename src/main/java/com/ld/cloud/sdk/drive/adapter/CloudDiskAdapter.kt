package com.ld.cloud.sdk.drive.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.cloud.sdk.base.base.LDDriveType
import com.ld.cloud.sdk.base.bean.CloudDiskShowType
import com.ld.cloud.sdk.base.bean.MineFileRecord
import com.ld.cloud.sdk.base.net.LDApi
import com.ld.cloud.sdk.drive.R
import com.ld.cloud.sdk.drive.utils.LDFileMgrUtil

/**
 * Rows of the drive: name, size, and either the push/install state (show mode) or a check box
 * (delete mode).
 */
class CloudDiskAdapter(data: MutableList<MineFileRecord>?) :
    BaseQuickAdapter<MineFileRecord, BaseViewHolder>(R.layout.drive_item_cloud_disk, data) {

    var sdkVersion: Int = -1
    var showType: CloudDiskShowType = CloudDiskShowType.SHOW_CLOUD_DISK

    /** The rows ticked in delete mode, in list order. */
    val checkedRecords: MutableList<MineFileRecord>
        get() = data.filter { it.isChecked }.toMutableList()

    fun toggleItem(position: Int) {
        if (position !in data.indices) return
        data[position].isChecked = !data[position].isChecked
        notifyItemChanged(position)
    }

    fun setAllChecked(checked: Boolean) {
        data.forEach { it.isChecked = checked }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MineFileRecord) {
        val name = item.appName?.takeIf { it.isNotEmpty() } ?: item.fileName ?: item.md5 ?: ""
        holder.setText(R.id.tv_file_name, name)
            .setText(R.id.tv_file_size, LDFileMgrUtil.formatSize(item.size))
        val icon = holder.getView<ImageView>(R.id.iv_file_icon)
        if (!item.icon.isNullOrEmpty()) {
            Glide.with(icon).load(item.icon).into(icon)
        } else {
            icon.setImageResource(R.drawable.drive_ic_file)
        }
        val deleteMode = showType == CloudDiskShowType.DELETE_CLOUD_DISK
        holder.setGone(R.id.iv_check, !deleteMode)
            .setGone(R.id.tv_state, deleteMode)
        if (deleteMode) {
            holder.setImageResource(
                R.id.iv_check,
                if (item.isChecked) checkedIcon() else R.drawable.radio_nor_common
            )
        } else {
            holder.setText(R.id.tv_state, stateText(item))
        }
    }

    private fun checkedIcon(): Int = when (LDApi.getInstance().ldDriveType) {
        LDDriveType.LD_XD_CLOUD -> R.drawable.radio_sel_xd
        LDDriveType.LD_CLOUD -> R.drawable.radio_sel_cloud
        else -> R.drawable.radio_sel_yun_app
    }

    private fun stateText(item: MineFileRecord): String {
        val install = item.fileType == 1 || item.fileType == 4
        return context.getString(
            when (item.btState) {
                2 -> if (install) R.string.drive_state_installing else R.string.drive_state_pushing
                3 -> R.string.drive_state_open
                4 -> R.string.drive_state_retry
                5 -> R.string.drive_state_open
                else -> if (install) R.string.drive_state_install else R.string.drive_state_push
            }
        )
    }
}
