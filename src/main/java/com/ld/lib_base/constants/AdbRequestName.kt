package com.ld.lib_base.constants

/**
 * Names of the requests sent to a cloud phone, as LdCallBackBean.reqName carries them.
 */
enum class AdbRequestName {
    ADB_REBOOT,
    ADB_TRANSFER_FILE
}
