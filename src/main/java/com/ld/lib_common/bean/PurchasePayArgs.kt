/*
 * Holds the options for the purchase screen and is Serializable, so it can be passed as a single
 * value. buildPullGameArgs turns a PullGameInfo into args marked as the pull-game source. The two
 * check methods return true only for that source.
 */
package com.ld.lib_common.bean

import java.io.Serializable

/**
 * 购买支付参数
 */
data class PurchasePayArgs(

    /**
     * 允许选择/展示的常规卡密类型
     * 空集合表示不限制
     */
    val allowedCardTypes: Set<Int> = emptySet(),

    /**
     * 默认选中的常规卡密类型（null 表示默认不选中）
     */
    val selectedCardType: Int? = null,

    /**
     * 推荐的卡密类型
     */
    val recommendCardTypes: Set<Int> = emptySet(),
    val gameName: String? = null,
    val packageName: String? = null,
    val purchaseSource: Int = SOURCE_NORMAL // 购买来源
) : Serializable {

    /**
     * True only after a successful payment from the pull-game source with actionId exactly 0; a
     * null actionId gives false.
     */
    fun shouldFinishAfterPay(actionId: Int?, paySucceeded: Boolean): Boolean {
        return paySucceeded &&
               purchaseSource == SOURCE_PULL_GAME &&
               actionId == 0
    }

    /**
     * For example, allowed {1,2} checked against all types {1,2,3} gives true; an empty allow list
     * means no limit, so it gives false.
     */
    fun shouldHideCustomTab(allNormalCardTypes: Set<Int>): Boolean {
        return purchaseSource == SOURCE_PULL_GAME &&
               allowedCardTypes.isNotEmpty() &&
               !allowedCardTypes.containsAll(allNormalCardTypes)
    }

    companion object {
        const val EXTRA_KEY = "purchase_pay_args"
        const val SOURCE_NORMAL = 0
        const val SOURCE_PULL_GAME = 2
        /**
         * 构建拉起游戏场景的支付参数
         */
        fun buildPullGameArgs(info: PullGameInfo?): PurchasePayArgs {
            // Missing info or gameInfo yields default args with the SOURCE_NORMAL source.
            val gameInfo = info?.gameInfo ?: return PurchasePayArgs()

            val allowed = parseCardTypes(info.showCardTypes)
            // A preselected type outside a non-empty allow list becomes null; for example "3" with
            // allowed {1,2} gives null.
            val selected = info.selectCardType?.toIntOrNull()
                ?.takeIf { allowed.isEmpty() || it in allowed }

            return PurchasePayArgs(
                allowedCardTypes = allowed,
                selectedCardType = selected,
                recommendCardTypes = parseCardTypes(gameInfo.recommendCardTypes),
                gameName = gameInfo.appName,
                packageName = gameInfo.packageName,
                purchaseSource = SOURCE_PULL_GAME
            )
        }

        private fun parseCardTypes(cardTypes: String?): Set<Int> {
            if (cardTypes.isNullOrBlank()) return emptySet()
            // Any run of non-digits separates values, so "1, 2;2" gives {1, 2}, kept in first-seen
            // order with duplicates dropped.
            return cardTypes
                .split(Regex("[^0-9]+"))
                .mapNotNull { it.toIntOrNull() }
                .toCollection(linkedSetOf())
        }
    }
}
