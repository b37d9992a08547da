package com.ld.game.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * DOWN         负0.086 --> 负0.08
 * UP           负0.086 --> 负0.09
 * CEILING      负0.086 --> 负0.08
 * FLOOR        负0.086 --> 负0.09
 * UNNECESSARY  Error
 * HALF_UP      负0.086 --> 负0.09
 * HALF_DOWN    负0.086 --> 负0.09
 * HALF_EVEN    负0.086 --> 负0.09
 */
object NumberUtils {
    /**
     *  origin / divisor，保留两位小数，出错时返回空字符串
     */
    fun divide(origin:Long,divisor:Long,roundingMode: RoundingMode = RoundingMode.HALF_UP):String {
        // A zero divisor throws ArithmeticException, which is caught so the method returns "".
        try {
            val originB = BigDecimal(origin);
            val divisorB = BigDecimal.valueOf(divisor)
            originB.divide(divisorB, 2, roundingMode).toPlainString()
            // "0.##" drops trailing zeros, e.g. 10/4 gives "2.5" and 4/2 gives "2".
            return DecimalFormat("0.##").format(originB.divide(divisorB, 2, roundingMode))
        }catch (e:Exception) {
            e.printStackTrace();
        }
        return "";
    }
}
