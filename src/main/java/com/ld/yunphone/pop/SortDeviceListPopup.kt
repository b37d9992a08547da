/*
 * Four text rows, each tied to one DeviceOrderBy by options(). A tap goes through choose, which
 * stores the order, reports it and closes. highlight marks the row whose order equals the stored
 * one, using selected state and the theme text color; a null order marks none.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.yunphone.R
import com.ld.yunphone.databinding.PopDeviceOrderTypeBinding

/**
 * Sort menu of the device picker: name A-Z / Z-A, remaining time ascending / descending. The
 * current order is highlighted; a tap reports the order and closes.
 */
class SortDeviceListPopup(
    context: Context,
    private var orderBy: DeviceOrderBy?,
    private val listener: OnSortListener
) : ViewBindingBasePopup<PopDeviceOrderTypeBinding>(context, PopDeviceOrderTypeBinding::bind) {

    fun interface OnSortListener {
        fun onSortChanged(orderBy: DeviceOrderBy)
    }

    init {
        setContentView(R.layout.pop_device_order_type)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        options().forEach { (view, order) -> view.setOnClickListener { choose(order) } }
        highlight()
    }

    fun setOrderBy(orderBy: DeviceOrderBy?) {
        this.orderBy = orderBy
        // While the popup is hidden only the field changes; the rows are not touched until
        // highlight runs again.
        if (isShowing) highlight()
    }

    fun choose(order: DeviceOrderBy) {
        orderBy = order
        listener.onSortChanged(order)
        dismiss()
    }

    /**
     * Built fresh from the binding on each call, so the click wiring and highlight always use the
     * same four pairs.
     */
    private fun options(): List<Pair<TextView, DeviceOrderBy>> = with(binding) {
        listOf(
            deviceNameAsc to DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC,
            deviceNameDesc to DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC,
            deviceTimeAsc to DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC,
            deviceTimeDesc to DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC
        )
    }

    private fun highlight() {
        options().forEach { (view, order) ->
            view.isSelected = order == orderBy
            view.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (order == orderBy) R.color.common_theme else R.color.common_text_color_normal
                )
            )
        }
    }
}
