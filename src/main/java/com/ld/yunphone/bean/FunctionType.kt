package com.ld.yunphone.bean

/**
 * The batch operations offered by the batch popup of the device list.
 */
enum class FunctionType {
    SYNC_OPERATION,
    UPLOAD,
    RESTART,
    REPLACE,
    AUTHORIZE,
    GROUP_MANAGE,
    TRANSFER,
    RESET
}
