/*
 * Offers three sort criteria in a list: device name, remaining time and add time. Each row pairs
 * an ascending and a descending DeviceOrderBy value. The ordering passed in decides which row
 * starts selected. A tap selects the row and flips its direction, refreshes the list, passes the
 * row to the callback, then dismisses the popup.
 */
package com.ld.yunphone.pop

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.yunphone.R
import com.ld.yunphone.adapter.DeviceOrderAdapter
import com.ld.yunphone.bean.DeviceOrderBean
import com.ld.yunphone.databinding.YunPhonePopDeviceOrderBinding

/*
设备排序选择弹窗
 */
class DeviceOrderPopup(
    context: Context,
    deviceOrderBy: DeviceOrderBy,
    private val callBack: DeviceOrderCallBack
) :
    ViewBindingBasePopup<YunPhonePopDeviceOrderBinding>(context, YunPhonePopDeviceOrderBinding::bind) {

    /**
     * Each row's two flags come from the current ordering: the first is true only for the row's
     * ascending value, the second for either of its values. For example, ORDER_BY_DEVICE_TIME_DESC
     * gives the second row false, true and both other rows false, false.
     */
    private val orderList = listOf(
        DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC,
            DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC,
            context.getString(R.string.yun_phone_order_by_device_name),
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC ||
                    deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC
        ),
        DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC,
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC,
            context.getString(R.string.yun_phone_order_by_remain_time),
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC ||
                    deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC
        ),
        DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC,
            DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC,
            context.getString(R.string.yun_phone_order_by_add_time),
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC ||
                    deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC
        )
    )

    private var deviceOrderAdapter = DeviceOrderAdapter()

    init {
        // The content view is set before initConfig and initListener, which reach the views
        // through binding.
        setContentView(R.layout.yun_phone_pop_device_order)
        initConfig()
        initListener()
    }

    private fun initConfig() = binding.run {
        rvDeviceOrder.adapter = deviceOrderAdapter
        rvDeviceOrder.layoutManager = LinearLayoutManager(context)
        deviceOrderAdapter.setList(orderList)
    }

    private fun initListener() = binding.run {
        ivClose.setOnClickListener {
            dismiss()
        }
        // Every row's isSelect is rewritten, so exactly one row stays selected. Only the tapped
        // row flips isAsc, so tapping the selected ascending row turns it descending. An
        // unselected row flips whatever direction it last stored.
        deviceOrderAdapter.setOnItemClickListener { _, _, position ->
            // Select the tapped item and toggle its sort direction
            deviceOrderAdapter.data.onEachIndexed { index, bean ->
                bean.isSelect = position == index
                if (position == index) {
                    bean.isAsc = !bean.isAsc
                }
            }
            // The rows are mutated in place, so the adapter is handed its own data again to redraw
            // them.
            deviceOrderAdapter.setList(deviceOrderAdapter.data)
            // The callback receives the same mutated bean, already carrying the new selection and
            // direction.
            callBack.selectOrder(deviceOrderAdapter.getItem(position))
            dismiss()
        }
    }

    /**
     * Implemented by the popup's owner to receive the chosen row.
     */
    interface DeviceOrderCallBack {
        fun selectOrder(deviceOrderItem: DeviceOrderBean)
    }

}
