/*
 * Turns integer fen into yuan strings, trims useless zeros from numbers and works out a
 * whole-number discount percentage. Each function stands alone and uses BigDecimal where exact
 * decimal text matters.
 */
package com.ld.game.utils

import java.math.BigDecimal
import java.math.RoundingMode

object MoneyUtils {
    /**
     * 分转元
     * @param removeZeros 是否去掉末尾没用的0
     */
    fun convertFenToYuan(fen: Int,removeZeros:Boolean = false):String {
        // 将分转换为元
        var yuan = BigDecimal(fen.toString()).divide(BigDecimal(100)).setScale(2,RoundingMode.UNNECESSARY)
        // 去掉末尾的0
        if (removeZeros) {
            // E.g. 150 fen gives 1.50, then 1.5. 1000 fen strips to 1E+1, which toPlainString
            // turns back into "10".
            yuan = yuan.stripTrailingZeros()
        }
        return yuan.toPlainString()
    }

    /**
     * 去掉数字的无效0
     */
    fun removeTrailingZeros(number: Any): String {
        val decimalValue = when (number) {
            // 如果传入的是字符串，先转换成 BigDecimal
            is String -> BigDecimal(number)
            // 如果传入的是浮点数，先转换成 BigDecimal
            is Double -> BigDecimal.valueOf(number)
            // 如果传入的是整数，先转换成 BigDecimal
            is Int -> BigDecimal(number)
            // 其他类型暂时返回 0
            else -> BigDecimal(0)
        }
        // 把 BigDecimal 对象末尾的0去掉，然后转成普通字符串
        val plainString = decimalValue.stripTrailingZeros().toPlainString()
        // 去掉末尾的 .0
        return plainString.removeSuffix(".0")
    }

    fun calculateDiscountPercentage(currentPrice: Double, originalPrice: Double): Int {
        if (originalPrice <= 0) {
            // A zero or negative original would divide by zero or flip the sign, so it reports no
            // discount.
            return 0
        }
        val discount = ((originalPrice - currentPrice) / originalPrice) * 100
        // A price rise clamps to 0, and toInt truncates: 80 of 100 gives 20, 2 of 3 gives 33.
        return discount.coerceAtLeast(0.0).toInt()
    }
}
