package com.ld.lib_common.utils

import com.ld.lib_base.bean.DeviceTypeConfigBean
import com.ld.lib_common.bean.CardTypeOrder
import storage.MmkvStore

/**
 * The card-type families (VIP, GVIP, ...) the buy pages offer, in the order the backend's price
 * groups give them. The main screen's purchase tab loads the groups and keeps them here
 * ([saveCardTypeOrderList]); other pages (the renew/buy page's card-type row) read them back.
 * Without groups the device-type config (one family per card type) stands in.
 */
object CardTypeOrderUtils {

    private const val KEY_CARD_TYPE_ORDERS = "card_type_orders"

    @JvmStatic
    fun saveCardTypeOrderList(list: List<CardTypeOrder>?) {
        MmkvStore.getInstance().putList(KEY_CARD_TYPE_ORDERS, ArrayList(list.orEmpty()))
    }

    /**
     * A fresh list (callers may remove entries). With filterNotExitCardType, card types the
     * device-type config does not know are dropped, and families left without types go too.
     * oldCardType only picks the default entry in the callers; the list itself keeps every family.
     */
    @JvmStatic
    fun getCardTypeOrderList(oldCardType: String?, filterNotExitCardType: Boolean): MutableList<CardTypeOrder> {
        val configs = MmkvStore.getInstance().getList<DeviceTypeConfigBean>(CacheUtils.KEY_DEVICE_TYPE_CONFIG).orEmpty()
        val saved = MmkvStore.getInstance().getList<CardTypeOrder>(KEY_CARD_TYPE_ORDERS).orEmpty()
        val orders = saved.ifEmpty {
            configs.filter { it.cardType != null }.map { config ->
                CardTypeOrder(
                    mutableListOf(CardTypeOrder.TypesBean(null, config.name, config.getCardTypeSafe())),
                    config.name, null, null, null, null, null
                )
            }
        }
        val known = configs.mapNotNull { it.cardType }.toSet()
        val result = mutableListOf<CardTypeOrder>()
        for (order in orders) {
            if (!filterNotExitCardType || known.isEmpty()) {
                result.add(order)
                continue
            }
            val types = order.types.orEmpty().filter { it.cardType in known }
            if (types.isNotEmpty()) {
                result.add(CardTypeOrder(types.toMutableList(), order.name, order.slogan, order.cpu, order.ram, order.disk,
                    order.recommendGame).also { it.customAppList = order.customAppList })
            }
        }
        return result
    }
}
