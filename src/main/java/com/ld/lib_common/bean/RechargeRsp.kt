package com.ld.lib_common.bean

/** A page of the user's orders (the order records and the paid device changes). */
class RechargeRsp {
    var records: List<OrderItemThis>? = null
    var current: Int = 1
    var pages: Int = 1
    var total: Int = 0
}
