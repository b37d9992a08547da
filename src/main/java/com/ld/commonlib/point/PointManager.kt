/*
 * Builds events and sends each one through the interface that LibApplicationUtils returns; the
 * `!!` throws when that interface is null.
 */
package com.ld.commonlib.point

import com.ld.commonlib.utils.LibApplicationUtils

object PointManager {

    fun create(eventName: String): PointBuilder {
        return PointBuilder(eventName)
    }

    @JvmStatic
    fun point(builder: PointBuilder) {
        // mJson is non-null after any put call, so an empty object can be sent.
        if (builder.mJson != null) {
            LibApplicationUtils.getLdGameLibInterface()!!
                .gIOTrace(builder.eventName, builder.mJson)
        } else {
            LibApplicationUtils.getLdGameLibInterface()!!
                .gIOTrace(builder.eventName)
        }
    }
}
