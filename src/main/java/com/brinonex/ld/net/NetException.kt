package com.brinonex.ld.net

/**
 * A store answer that was not a success: its code and message.
 */
class NetException @JvmOverloads constructor(val code: Int = 0, override val message: String? = "") :
    Exception(message)
