package com.ld.lib_common.bean

/**
 * One entry of the authorize (lend) history: the device, the borrower (account, or phone when
 * [type] is not 1), the lender's uid, when it was lent ([ctime]) and until when ([endTime]), and
 * whether the borrower could replace or reset it (1 = could).
 */
class Record {
    var deviceId: Int = 0
    var type: Int? = null
    var borrower: String? = null
    var borrowerPhone: String? = null
    var lenderUid: String? = null
    var ctime: String? = null
    var endTime: String? = null
    var canReplace: Int? = null
    var canReset: Int? = null
}
