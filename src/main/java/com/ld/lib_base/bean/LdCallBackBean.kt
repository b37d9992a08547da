package com.ld.lib_base.bean

/**
 * Result of a request sent to a cloud phone (reboot, file transfer), posted as event 62:
 * reqName is an AdbRequestName, code the engine's result code (0 = done), msg its message.
 */
data class LdCallBackBean @JvmOverloads constructor(
    var reqName: String? = null,
    var appKey: String? = null,
    var deviceid: String? = null,
    var url: String? = null,
    var code: Int = 0,
    var data: Any? = null,
    var msg: String? = null,
    var cmdType: CmdTypeBean? = null
) {
    /** The result message (same as msg). */
    val message: String? get() = msg
}
