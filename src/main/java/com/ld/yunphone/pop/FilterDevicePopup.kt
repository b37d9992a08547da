/*
 * Shows a popup where the user picks a device filter, a sort order and a list layout, then hands
 * the picks back to the caller. Each of the three grid lists builds its rows from the popup's
 * current selection fields. Tapping a row marks only that row as selected and copies its value
 * into the matching field. The callback runs only when confirm is tapped; the close button
 * dismisses without calling it. updateData overwrites the fields and rebuilds all three lists, so
 * a reused popup shows fresh state.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_base.utils.ResUtils
import com.ld.lib_common.bean.DeviceOrderBy
import com.ld.lib_common.bean.FilterDeviceType
import com.ld.lib_common.bean.PhoneRsp
import com.ld.yunphone.R
import com.ld.yunphone.adapter.DeviceOrderAdapter
import com.ld.yunphone.adapter.FilterDeviceAdapter
import com.ld.yunphone.adapter.HomeListStyleAdapter
import com.ld.yunphone.bean.DeviceOrderBean
import com.ld.yunphone.bean.FilterDeviceBean
import com.ld.yunphone.bean.ListStyleBean
import com.ld.yunphone.databinding.YunPhonePopFilterDeviceBinding

/**
 * Constructor arguments are the starting selection; they are vars because row taps and updateData
 * overwrite them before confirm reads them.
 */
class FilterDevicePopup(
    context: Context,
    private var filterDevice: FilterDeviceType?,
    private var deviceStats: PhoneRsp.DeviceStatsDto?,
    private var deviceOrderBy: DeviceOrderBy?,
    private var sudo: Int,
    private var isLandScape: Boolean,
    private val filterDevicePopupCallBack: FilterDevicePopupCallBack,
) : ViewBindingBasePopup<YunPhonePopFilterDeviceBinding>(context, YunPhonePopFilterDeviceBinding::bind) {
    private val filterDeviceAdapter = FilterDeviceAdapter()
    private val deviceOrderAdapter = DeviceOrderAdapter()
    private val homeListStyleAdapter = HomeListStyleAdapter()

    init {
        setContentView(R.layout.yun_phone_pop_filter_device)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initConfig()
        initListener()
    }

    private fun initConfig() {
        with(binding) {
            rcyFilter.adapter = filterDeviceAdapter
            // Three columns for the four filter rows, so the fourth row wraps onto a second line.
            rcyFilter.layoutManager = GridLayoutManager(context, 3)
            filterDeviceAdapter.setList(getFilterList())
            rcyOrder.adapter = deviceOrderAdapter
            // Two columns, and getOrderList emits each sort key as an ascending/descending pair,
            // so each pair shares one row.
            rcyOrder.layoutManager = GridLayoutManager(context, 2)
            deviceOrderAdapter.setList(getOrderList())
            rcyDeviceView.adapter = homeListStyleAdapter
            // The span count equals the number of style rows (five), so every layout option sits
            // in a single row.
            rcyDeviceView.layoutManager = GridLayoutManager(context, getListStyleBeans().size)
            homeListStyleAdapter.setList(getListStyleBeans())
        }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Single-choice selection: every row's flag is recomputed so only the tapped index stays
        // selected.
        filterDeviceAdapter.setOnItemChildClickListener { _, _, position ->
            filterDeviceAdapter.data.forEachIndexed { index, authDeviceFilterBean ->
                authDeviceFilterBean.isSelect = position == index
            }
            // Resubmits the same list so the adapter redraws the changed selection flags.
            filterDeviceAdapter.setList(filterDeviceAdapter.data)

            // Only the local field changes here; the caller sees it when confirm is tapped.
            filterDevice = filterDeviceAdapter.getItem(position).filterDeviceType
        }

        deviceOrderAdapter.setOnItemChildClickListener { _, _, position ->
            deviceOrderAdapter.data.forEachIndexed { index, deviceOrderBean ->
                deviceOrderBean.isSelect = position == index
            }
            deviceOrderAdapter.setList(deviceOrderAdapter.data)

            deviceOrderBy = deviceOrderAdapter.getItem(position).deviceOrderBy
        }

        homeListStyleAdapter.setOnItemChildClickListener { _, _, position ->
            homeListStyleAdapter.data.forEachIndexed { index, bean ->
                bean.isSelect = position == index
            }
            homeListStyleAdapter.setList(homeListStyleAdapter.data)
            // Both values come from the same row, so a layout is a pair such as listTypeNum 1 with
            // isLandScape true for the landscape single-column style.
            sudo = homeListStyleAdapter.getItem(position).listTypeNum
            isLandScape = homeListStyleAdapter.getItem(position).isLandScape
        }

        binding.tvConfirm.setOnClickListener {
            // Passes the current fields, which still hold the constructor or updateData values for
            // any list the user did not tap.
            filterDevicePopupCallBack.checkFilterDevice(filterDevice, deviceOrderBy, sudo, isLandScape)
            dismiss()
        }
    }

    /**
     * Rows are built in a fixed order: all, authorized, lend, due soon. Each count falls back to 0
     * when deviceStats or its field is null.
     */
    private fun getFilterList(): List<FilterDeviceBean> {
        val filterList = mutableListOf<FilterDeviceBean>()

        val all = FilterDeviceBean(
            FilterDeviceType.FILTER_DEVICE_ALL,
            ResUtils.getString(R.string.common_all),
            deviceStats?.totalCount ?: 0
        ).apply {
            // A row is preselected only when it equals the current filter, so a null filterDevice
            // leaves every row unselected.
            isSelect = filterDevice == filterDeviceType
        }
        filterList.add(all)

        val authorized = FilterDeviceBean(
            FilterDeviceType.FILTER_DEVICE_AUTHORIZED,
            ResUtils.getString(R.string.common_auth_authorized),
            deviceStats?.borrowCount ?: 0
        ).apply {
            isSelect = filterDevice == filterDeviceType
        }
        filterList.add(authorized)

        val lend = FilterDeviceBean(
            FilterDeviceType.FILTER_DEVICE_LEND,
            ResUtils.getString(R.string.common_auth_authorize),
            deviceStats?.lendCount ?: 0
        ).apply {
            isSelect = filterDevice == filterDeviceType
        }
        filterList.add(lend)

        val dueSoon = FilterDeviceBean(
            FilterDeviceType.FILTER_DEVICE_DUE_SOON,
            ResUtils.getString(R.string.yun_phone_due_soon_devices),
            deviceStats?.expiringSoonCount ?: 0
        ).apply {
            isSelect = filterDevice == filterDeviceType
        }
        filterList.add(dueSoon)

        return filterList
    }

    /**
     * Six rows in three pairs that share a label. Within each pair, the ascending entry gets true
     * and the descending entry gets false as its third argument.
     */
    private fun getOrderList(): List<DeviceOrderBean> {
        val orderList = mutableListOf<DeviceOrderBean>()

        val orderByDevice = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC,
            context.getString(R.string.yun_phone_order_by_device_name),
            true,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_ASC
        )
        orderList.add(orderByDevice)

        val orderByDeviceDesc = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC,
            context.getString(R.string.yun_phone_order_by_device_name),
            false,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_NAME_DESC
        )
        orderList.add(orderByDeviceDesc)

        val orderByRemainTime = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC,
            context.getString(R.string.yun_phone_order_by_remain_time),
            true,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_ASC
        )
        orderList.add(orderByRemainTime)

        val orderByRemainTimeDesc = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC,
            context.getString(R.string.yun_phone_order_by_remain_time),
            false,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_TIME_DESC
        )
        orderList.add(orderByRemainTimeDesc)

        val orderByBuyTime = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC,
            context.getString(R.string.yun_phone_order_by_add_time),
            true,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_ASC
        )
        orderList.add(orderByBuyTime)

        val orderByBuyTimeDesc = DeviceOrderBean(
            DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC,
            context.getString(R.string.yun_phone_order_by_add_time),
            false,
            deviceOrderBy == DeviceOrderBy.ORDER_BY_DEVICE_BUY_TIME_DESC
        )
        orderList.add(orderByBuyTimeDesc)

        return orderList
    }


    /**
     * Five layout rows, and only the single-column style has a landscape variant. A row is
     * selected only when both sudo and isLandScape match. For example, sudo 1 with isLandScape
     * true selects only the second row, while sudo 3 with isLandScape true selects none.
     */
    private fun getListStyleBeans(): ArrayList<ListStyleBean> {
        val list = arrayListOf<ListStyleBean>()
        list.add(ListStyleBean(ResUtils.getString(R.string.yun_phone_sudo_1), R.drawable.yun_phone_style_one_shape, sudo == 1 && !isLandScape, 1, false))
        list.add(ListStyleBean(ResUtils.getString(R.string.yun_phone_sudo_1_landscape), R.drawable.yun_phone_style_one_landscape_shape, sudo == 1 && isLandScape, 1, true))
        list.add(ListStyleBean(ResUtils.getString(R.string.yun_phone_sudo_3), R.drawable.yun_phone_style_three_shape, sudo == 3 && !isLandScape, 3, false))
        list.add(ListStyleBean(ResUtils.getString(R.string.yun_phone_sudo_4), R.drawable.yun_phone_style_four_shape, sudo == 4 && !isLandScape, 4, false))
        list.add(ListStyleBean(ResUtils.getString(R.string.yun_phone_sudo_5), R.drawable.yun_phone_style_five_shape, sudo == 5 && !isLandScape, 5, false))
        return list
    }


    /**
     * Replaces all selection state and rebuilds the three lists from it, discarding any taps that
     * were not confirmed.
     */
    fun updateData(
        filterDevice: FilterDeviceType?,
        deviceStats: PhoneRsp.DeviceStatsDto?,
        deviceOrderBy: DeviceOrderBy?,
        sudo: Int,
        isLandScape: Boolean
    ) {
        this.filterDevice = filterDevice
        this.deviceStats = deviceStats
        this.deviceOrderBy = deviceOrderBy
        this.sudo = sudo
        this.isLandScape = isLandScape

        // Rebuilding from the new fields also recomputes every row's selected flag and refreshes
        // the filter counts from the new deviceStats.
        filterDeviceAdapter.setList(getFilterList())
        deviceOrderAdapter.setList(getOrderList())
        homeListStyleAdapter.setList(getListStyleBeans())
    }

    /**
     * Implemented by the caller and invoked once per confirm tap, with values that can be null.
     */
    interface FilterDevicePopupCallBack {
        fun checkFilterDevice(
            filter: FilterDeviceType?,
            deviceOrderBy: DeviceOrderBy?,
            sudo: Int,
            isLandScape: Boolean,
        )
    }
}
