/*
 * Turns a game's pull info and its supported card types into choices for the welfare device
 * picker. parsePullGameInfo is the usual entry point: it reads a JSON string into a
 * PullGameInfoResult. The card-type list in that result is then passed to filterCardTypeOrders and
 * filterDeviceRecords to narrow purchasable orders and owned devices. Separate helpers decide
 * whether a device can be picked, which string resource explains why not, and build a notice
 * naming the supported card types.
 */
package app.strategy

import com.google.gson.Gson
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.PullGameInfo
import com.ld.lib_common.utils.CacheUtils
import com.ld.lib_common.utils.PullGameUtils
import com.ld.yunphone.R

object WelfareDeviceSelectStrategy {

    @JvmStatic
    fun parsePullGameInfo(pullGameInfoStr: String?): PullGameInfoResult {
        val pullGameInfo = if (pullGameInfoStr.isNullOrBlank()) {
            null
        } else {
            // Malformed JSON gives a null pullGameInfo instead of throwing, and a blank input
            // skips parsing entirely; either way the card types are parsed from null.
            runCatching { Gson().fromJson(pullGameInfoStr, PullGameInfo::class.java) }.getOrNull()
        }
        val allowedCardTypes = PullGameUtils.parseCardTypes(pullGameInfo?.gameInfo?.supportCardTypes)
        return PullGameInfoResult(
            pullGameInfoStr,
            pullGameInfo,
            allowedCardTypes
        )
    }

    @JvmStatic
    fun filterCardTypeOrders(
        source: List<CardTypeOrder>,
        allowedCardTypes: List<Int>
    ): List<CardTypeOrder> {
        // An empty allowed list returns the source list itself, not a copy.
        if (allowedCardTypes.isEmpty()) return source
        // Kept orders are rebuilt as new objects holding only the matching types, so the source
        // orders are not changed; for example, if one of three types matches, the copy holds one
        // type, and an order with no match is dropped.
        return source.mapNotNull { order ->
            val filteredTypes = order.types
                .orEmpty()
                .filter { PullGameUtils.matchesCardType(it.cardType, allowedCardTypes) }
            if (filteredTypes.isEmpty()) {
                null
            } else {
                CardTypeOrder(
                    filteredTypes.toMutableList(),
                    order.name,
                    order.slogan,
                    order.cpu,
                    order.ram,
                    order.disk,
                    order.recommendGame
                ).also {
                    it.customAppList = order.customAppList
                    it.selected = order.selected
                }
            }
        }
    }

    @JvmStatic
    fun filterDeviceRecords(
        source: List<PhoneRsp.RecordsBean>,
        allowedCardTypes: List<Int>
    ): List<PhoneRsp.RecordsBean> {
        // Unlike filterCardTypeOrders, there is no shortcut for an empty allowed list, so what an
        // empty list yields rests on matchesCardType.
        return source.filter { PullGameUtils.matchesCardType(it.cardType, allowedCardTypes) }
    }

    /**
     * A null bean is never selectable.
     */
    @JvmStatic
    fun canSelectWelfareDevice(bean: PhoneRsp.RecordsBean?): Boolean {
        // 仅运行中的设备可选择
        return bean != null && bean.isRunning
    }

    @JvmStatic
    fun getWelfareDeviceUnselectableReasonRes(bean: PhoneRsp.RecordsBean?): Int {
        // Checks run in order and the first true state wins, so a device both restarting and
        // backing up gets the restarting message; null or no listed state gives 0, which is not a
        // resource id.
        return when {
            bean == null -> 0
            bean.isSysMaintaining -> R.string.common_device_maintaining_no_operation
            bean.isRetainDataChanging -> R.string.common_device_retaining_data_no_operation
            bean.isFaulting -> R.string.common_device_faulting_no_operation
            bean.isRestarting -> R.string.common_device_restarting_no_operation
            bean.isResetting -> R.string.common_device_resetting_no_operation
            bean.isBackuping -> R.string.common_device_backing_up_no_operation
            bean.isCloning -> R.string.common_device_cloning_no_operation
            else -> 0
        }
    }

    @JvmStatic
    fun buildSupportText(gameName: String?, supportCardTypes: String?): String {
        val allowed = PullGameUtils.parseCardTypes(supportCardTypes)
        if (gameName.isNullOrBlank() || allowed.isEmpty()) return ""
        // A type whose cached name is blank falls back to its number, so type 3 shows as "3".
        val names = allowed.map { CacheUtils.getCardTypeName(it).ifBlank { "$it" } }
        return if (names.isEmpty()) "" else "$gameName\u4ec5\u652f\u6301\uff1a${names.joinToString("、")}"
    }
}
