package com.ld.yunphone.bean

import com.ld.lib_common.bean.FilterDeviceType

/**
 * One filter chip of the filter popup: the filter, its label and how many devices it holds.
 */
class FilterDeviceBean(
    val filterDeviceType: FilterDeviceType,
    val title: String,
    val count: Int
) {
    var isSelect: Boolean = false
}
