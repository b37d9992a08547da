/*
 * Binds a list of Android version options into rows, marking the version currently in use with one
 * corner badge and the newly chosen version with a check badge and a theme-colored border. Both
 * versions are held in the adapter and are replaced together through updateData.
 */
package com.ld.yunphone.adapter

import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.yunphone.R
import com.ld.yunphone.bean.AndroidVersion2
import com.ruffian.library.widget.RRelativeLayout

class AndroidVersionAdapter(
    private var oldOsVersion: String? = null,
    private var newOSVersion: String? = null
) : BaseQuickAdapter<AndroidVersion2, BaseViewHolder>(R.layout.item_android_version) {

    override fun convert(holder: BaseViewHolder, item: AndroidVersion2) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: BaseViewHolder, item: AndroidVersion2) {

        holder.getView<RelativeLayout>(R.id.rl_android_version).background = item.bg
        holder.setText(R.id.tv_android_version, item.osVersionDesc)
        // Both badges are chosen by plain string equality with the stored versions, so a row can
        // show both badges when the old and new versions are the same.
        holder.setVisible(R.id.iv_corner, item.osVersion.equals(oldOsVersion))
        holder.setVisible(R.id.iv_check_corner, item.osVersion.equals(newOSVersion))
        holder.getView<RRelativeLayout>(R.id.rl_root).helper.setBorderColorNormal(
            if (item.osVersion.equals(newOSVersion)) ContextCompat.getColor(
                context,
                R.color.common_theme
            )
            else ContextCompat.getColor(context, R.color.white)
        )
    }

    fun updateData(oldOsVersion: String?, newOSVersion: String?) {
        this.oldOsVersion = oldOsVersion
        this.newOSVersion = newOSVersion
        // A full refresh is needed because any row may gain or lose a badge or the colored border.
        notifyDataSetChanged()
    }
}
