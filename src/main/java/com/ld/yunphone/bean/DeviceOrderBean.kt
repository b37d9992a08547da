package com.ld.yunphone.bean

import com.ld.lib_common.bean.DeviceOrderBy

/**
 * One row of a sort-order list. A row holds either one order (the filter popup: one row per
 * direction) or an ascending/descending pair (the order popup: one row per key, tapping flips
 * isAsc). [deviceOrderBy] is the order the row currently stands for.
 */
class DeviceOrderBean(
    val ascOrderBy: DeviceOrderBy,
    val descOrderBy: DeviceOrderBy?,
    var title: String,
    var isAsc: Boolean,
    var isSelect: Boolean
) {
    /** A single-order row; isAsc only picks the label suffix. */
    constructor(orderBy: DeviceOrderBy, title: String, isAsc: Boolean, isSelect: Boolean) :
            this(orderBy, null, title, isAsc, isSelect)

    val deviceOrderBy: DeviceOrderBy
        get() = if (descOrderBy == null || isAsc) ascOrderBy else descOrderBy

    /** Same as isSelect; the adapter reads it under this name. */
    val select: Boolean
        @JvmName("selectFlag") get() = isSelect
}
