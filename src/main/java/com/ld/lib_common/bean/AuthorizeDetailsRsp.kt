package com.ld.lib_common.bean

/**
 * One device the user has lent out (authorized) to another account, as the lend list answers it:
 * the device, the borrower (uid, or phone when [type] is not 1), the lend window, the device's own
 * rent end ([expireTime]) and whether the borrower may replace (change) or reset it (1 = may).
 * [isSelect] is the row's check state on the authorize-manage page.
 */
class AuthorizeDetailsRsp {
    var deviceId: Int = 0
    var cardType: Int = 0
    var deviceIcon: String? = null
    var note: String? = null
    var alias: String? = null
    var type: Int? = null
    var uid: String? = null
    var borrowerPhone: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var expireTime: String? = null
    var canReplace: Int? = null
    var canReset: Int? = null
    var isSelect: Boolean = false
}
