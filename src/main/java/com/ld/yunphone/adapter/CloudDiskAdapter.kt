/*
 * Binds MineFileRecord rows to the item_cloud_disk layout, with load-more support from the base
 * adapter. fileType picks one of two layouts: images, generic files and videos get an outlined
 * push button, while apk and xapk packages get a filled install button with version and package
 * rows. btState picks the button label and, for packages, its colours. cloudDiskShowType switches
 * every row between action-button mode and checkbox mode. Selection lives in each record's isCheck
 * field: changeStatus and selectOrUnSelectAll change it, getSelectCloudDisk collects the checked
 * records, and getFileIdString joins their ids.
 */
package com.ld.yunphone.adapter

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.bean.MineFileRecord
import com.ld.yunphone.R
import com.ld.yunphone.bean.CloudDiskShowType
import com.ruffian.library.widget.RTextView

import me.jessyan.autosize.utils.AutoSizeUtils

import util.FileSizeUtil

import image.ImageLoader

class CloudDiskAdapter(val list:MutableList<MineFileRecord>?) :
    BaseQuickAdapter<MineFileRecord, BaseViewHolder>(R.layout.item_cloud_disk, list),
    LoadMoreModule {

    /**
     * convert() reads this on every bind. Assigning it does not redraw rows that are already
     * visible, so the caller must trigger a rebind afterwards, for example through
     * selectOrUnSelectAll or notifyDataSetChanged.
     */
    var cloudDiskShowType: CloudDiskShowType = CloudDiskShowType.SHOW_CLOUD_DISK

    override fun convert(holder: BaseViewHolder,data: MineFileRecord) {
        val iconView = holder.getView<ImageView>(R.id.icon)
        // A null size is formatted as 0.
        val sizeLong = data.size ?: 0L
        holder.setText(R.id.size, FileSizeUtil.formatSize(sizeLong))
        val button = holder.getView<RTextView>(R.id.btn_control)
        when (data.fileType) {
            // The name falls back to md5 when fileName is null. Images load from path through
            // Glide, with the upload_picture drawable passed to each of the one-letter calls.
            // Files and videos use fixed drawables.
            2, 3, 5 -> {//文件类型(1 apk、2图片、3 文件、4 xapk、5,视频)
                holder.setText(R.id.name,data.fileName ?: data.md5)
                if (data.fileType == 2)
                    Glide.with(BaseApplication.getContext()).load(data.path).b(R.mipmap.upload_picture)
                    .c(R.mipmap.upload_picture).e(R.mipmap.upload_picture).into(iconView)
                else if (data.fileType == 3)
                    iconView.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getContext(),R.mipmap.upload_file))
                else if (data.fileType == 5)
                    iconView.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getContext(),R.mipmap.upload_video))
                // This branch always uses the outlined style, whatever the btState: a white
                // background with 46CDFE text and border.
                val helper = button.helper
                helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        BaseApplication.getAppHelper().application,
                        R.color.white
                    )
                )
                helper.setTextColorNormal(
                    ContextCompat.getColor(
                        BaseApplication.getAppHelper().application,
                        R.color.common_46CDFE
                    )
                )
                helper.setBorderColorNormal(
                    ContextCompat.getColor(
                        BaseApplication.getAppHelper().application,
                        R.color.common_46CDFE
                    )
                )
                // States 0 and 1 both show "push", 2 shows "pushing", 3 "open" and 4 "retry".
                when (data.btState) {
                    0, 1 -> {
                        button.setText("推送")
                    }
                    2 -> {
                        button.setText("推送中")
                    }
                    3 -> {
                        button.setText("打开")
                    }
                    4 -> {
                        button.setText("重试")
                    }
                }
                // setGone(id, true) hides a view. This branch hides the version and package rows
                // and shows the size row.
                holder.setGone(R.id.version, true)
                holder.setGone(R.id.package_name, true)
                holder.setGone(R.id.size, false)
            }
            // An apk loads its icon field through ImageLoader, while an xapk always gets the fixed
            // xapk drawable.
            1, 4 -> {//文件类型(1 apk、2图片、3 文件、4 xapk、5,视频)
                if (data.fileType == 1)
                    ImageLoader.loadImage(BaseApplication.getContext(), data.icon, iconView)
                else
                    iconView.setImageDrawable(ContextCompat.getDrawable(BaseApplication.getContext(),R.mipmap.upload_xapk_icon))
                holder.setText(R.id.name, data.appName)
                // For example, a version of "1.2" shows the formatted size followed by " | 1.2". A
                // null or empty version shows the size alone.
                holder.setText(
                    R.id.version,
                    if (data.version?.isNotEmpty() == true) FileSizeUtil.formatSize(sizeLong) + " | " + data.version else FileSizeUtil.formatSize(sizeLong)
                )
                holder.setGone(R.id.size, true)
                holder.setText(R.id.package_name, data.packageName)
                holder.setGone(R.id.version, false)
                // The package row is hidden when packageName is null or empty.
                holder.setGone(R.id.package_name, data.packageName.isNullOrEmpty())
                // States 2 and 3 use the lighter 3346CDFE background with 46CDFE text. Every other
                // state gets a solid 46CDFE background with white text. The border is always
                // white.
                val helper = button.helper
                helper.setBackgroundColorNormal(
                    ContextCompat.getColor(
                        BaseApplication.getAppHelper().application,
                        if (data.btState == 2 || data.btState == 3) R.color.common_3346CDFE else R.color.common_46CDFE
                    )
                )
                helper.setTextColorNormal(
                    ContextCompat.getColor(
                        BaseApplication.getAppHelper().application,
                        if (data.btState == 2 || data.btState == 3) R.color.common_46CDFE else R.color.common_white
                    )
                )

                helper.setBorderColorNormal(
                    ContextCompat.getColor(
                        BaseApplication.getAppHelper().application,
                        R.color.white
                    )
                )
                // The same states as the push button, labelled "install", "installing", "open" and
                // "retry".
                when (data.btState) {
                    0, 1 -> {
                        button.setText("安装")
                    }
                    2 -> {
                        button.setText("安装中")
                    }
                    3 -> {
                        button.setText("打开")
                    }
                    4 -> {
                        button.setText("重试")
                    }
                }
            }
        }
        // In delete mode the checkbox replaces the action button and mirrors isCheck. No listener
        // is set here, so toggling goes through changeStatus.
        val checkBox = holder.getView<CheckBox>(R.id.cb_button)
        if (cloudDiskShowType == CloudDiskShowType.DELETE_CLOUD_DISK) {
            holder.setGone(R.id.cb_button,false)
            holder.setGone(R.id.btn_control,true)
            checkBox.isChecked = data.isCheck
        } else {
            holder.setGone(R.id.cb_button,true)
            holder.setGone(R.id.btn_control,false)
            // In normal mode the name is fixed to 150dp, converted by AutoSizeUtils, but only when
            // its parent is a LinearLayout. Any other layout params are left untouched.
            val textView = holder.getView<TextView>(R.id.name)
            if (textView.layoutParams is LinearLayout.LayoutParams) {
                val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                layoutParams.width= AutoSizeUtils.dp2px(BaseApplication.getAppHelper().application, 150f)
                textView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Flips one record's isCheck and redraws only that row. A position at or past the end of data
     * is ignored.
     */
    fun changeStatus(position: Int) {
        if (data.size > position) {
            data[position].isCheck = !data[position].isCheck
            notifyItemChanged(position)
        }
    }

    /**
     * Sets every record to the same state and rebinds all rows, which also picks up a changed
     * cloudDiskShowType.
     */
    fun selectOrUnSelectAll(isSelectAll: Boolean) {
        for (datum in data) {
            datum.isCheck = isSelectAll
        }
        notifyDataSetChanged()
    }


    /**
     * Returns a new list holding the same record objects whose isCheck is true, in adapter order.
     * It is empty when nothing is checked.
     */
    fun getSelectCloudDisk(): MutableList<MineFileRecord> {
        val newData: MutableList<MineFileRecord> = ArrayList()
        for (item in data) {
            if (item.isCheck)
                newData.add(item)
        }
        return newData
    }

    /**
     * Joins the ids with commas. For example, ids 7 and 9 build "7,9,", and dropping the last
     * character gives "7,9". A null or empty list returns an empty string.
     */
    fun getFileIdString(list: MutableList<MineFileRecord>?): String {
        if (list == null || list.isEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (id in list) {
            stringBuilder.append(id.id).append(",")
        }
        var idString = stringBuilder.toString()
        if (idString.isEmpty()) {
            return ""
        }
        idString = idString.substring(0, idString.length - 1)
        return idString
    }
}
