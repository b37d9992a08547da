package com.ld.lib_common.bean

/** One order of [RechargeRsp]: amount in fen, status 0 unpaid, 1 paid, 2 cancelled. */
class OrderItemThis {
    var id: String? = null
    var ctime: String? = null
    var priceName: String? = null
    var cardType: Int = 0
    var num: Int = 0
    var payAmount: Long = 0
    var status: Int = 0
    /** The order's devices, ids joined by ','. */
    var deviceIds: String? = null
}
