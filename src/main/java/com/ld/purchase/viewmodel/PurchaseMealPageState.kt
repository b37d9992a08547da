package com.ld.purchase.viewmodel

import com.ld.lib_common.bean.CardTypeOrder

/** What the purchase tab's meal pages show: the plan groups of the last load. */
class PurchaseMealPageState {
    var data: List<CardTypeOrder>? = null
}
