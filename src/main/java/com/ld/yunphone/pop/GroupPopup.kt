/*
 * A drop-down list of the given entries. onViewCreated fills the adapter once; a tap reports the
 * entry, redraws the rows and closes. showPopupWindow and onDismiss bracket each showing with
 * onShowChange(true) and onShowChange(false). The caller therefore sees both ends, even when the
 * popup closes itself after a tap.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.GroupRsps
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunphoneItemPopupGroupBinding

/**
 * 下拉选择弹框（切换设备弹框的分组筛选、视图类型）：列出条目，点击一条回调并关闭；
 * showCheck 时勾选的一条高亮。onShowChange 报告弹框的显示/关闭（箭头图标随之切换）。
 */
class GroupPopup(
    context: Context,
    private val groups: List<GroupRsps.DataBean>,
    private val showCheck: Boolean,
    private val listener: OnGroupClickListener
) : ViewBindingBasePopup<YunphoneItemPopupGroupBinding>(context, YunphoneItemPopupGroupBinding::bind) {

    interface OnGroupClickListener {
        fun onItemClick(data: GroupRsps.DataBean)

        fun onShowChange(isShow: Boolean)
    }

    private val adapter = ItemAdapter()

    init {
        setContentView(R.layout.yunphone_item_popup_group)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding.rvGroup.layoutManager = LinearLayoutManager(context)
        binding.rvGroup.adapter = adapter
        adapter.setList(groups)
        adapter.setOnItemClickListener { _, _, position ->
            listener.onItemClick(adapter.data[position])
            // Rebinds the rows after the callback, so the rows show any check flag the listener
            // changed on these same beans.
            adapter.notifyDataSetChanged()
            dismiss()
        }
    }

    override fun showPopupWindow(anchorView: View?) {
        // Reported before the base class shows the window, so the caller is told first.
        listener.onShowChange(true)
        super.showPopupWindow(anchorView)
    }

    override fun onDismiss() {
        listener.onShowChange(false)
        super.onDismiss()
    }

    private inner class ItemAdapter :
        BaseQuickAdapter<GroupRsps.DataBean, BaseViewHolder>(R.layout.yun_phone_item_group) {
        override fun convert(holder: BaseViewHolder, item: GroupRsps.DataBean) {
            holder.setText(R.id.tv_group_name, item.groupName)
            // Entries that are no group (id -1000: view types, manage) show no count.
            holder.setText(R.id.tv_group_size, if (item.id == -1000) "" else "(" + item.deviceNum + ")")
            // Highlighting needs both conditions. With showCheck false no row is selected,
            // whatever its check flag.
            holder.itemView.isSelected = showCheck && item.check
        }
    }
}
