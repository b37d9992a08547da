package com.ld.yunphone.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_common.bean.GroupRsps
import com.ld.yunphone.R

/**
 * Group column of the sync device picker: each row shows the group name, "selected/total" and a
 * check box that is checked when every device of the group is selected. The counts come from the
 * screen (selectedCount, isFullySelected), which owns the selection; the row of the shown group
 * (check) is highlighted.
 */
class SyncOperationGroupAdapter(
    private val selectedCount: (GroupRsps.DataBean) -> Int,
    private val isFullySelected: (GroupRsps.DataBean) -> Boolean
) : BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder>(R.layout.item_sync_operation_group) {

    init {
        addChildClickViewIds(R.id.iv_group_check)
    }

    override fun convert(holder: BaseViewHolder, item: GroupRsps.DataBean) {
        holder.setText(R.id.tv_group_name, item.groupName)
        holder.setText(R.id.tv_group_selected, "${selectedCount(item)}/${item.deviceNum.coerceAtLeast(0)}")
        holder.getView<ImageView>(R.id.iv_group_check).setImageResource(
            if (isFullySelected(item)) R.drawable.common_ic_checkbox_check else R.drawable.common_ic_checkbox_uncheck
        )
        holder.itemView.isSelected = item.check
        // The first row's highlight has its own shape (rounded top), the others the middle one.
        val first = getItemPosition(item) == 0
        holder.getView<View>(R.id.iv_group_selected_first_background).visibility =
            if (item.check && first) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_group_selected_middle_background).visibility =
            if (item.check && !first) View.VISIBLE else View.GONE
    }
}
