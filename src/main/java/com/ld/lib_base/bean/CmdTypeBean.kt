package com.ld.lib_base.bean

/**
 * The command an adb request ran (e.g. AppConstants.REBOOT_ACTION), carried in LdCallBackBean.
 */
data class CmdTypeBean(var cmd: String? = null)
