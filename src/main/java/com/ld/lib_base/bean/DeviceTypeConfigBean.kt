package com.ld.lib_base.bean

import java.io.Serializable

/**
 * 设备类型配置（MmkvStore "device_type_config"）：每种云机类型的画质档位与换机权重
 */
data class DeviceTypeConfigBean(
    var cardType: Int? = null,
    var name: String? = null,
    var replaceWeight: Int? = null,
    var videoQuality: MutableList<VideoQualityBean>? = null,
    /** 1 when devices of this type restart by adb reboot (then "restarting" lasts a while). */
    var adbRebootFlag: Int? = null
) : Serializable {
    fun getCardTypeSafe(): Int = cardType ?: 0

    fun getReplaceWeightSafe(): Int = replaceWeight ?: 0

    fun getAdbRebootFlagSafe(): Int = adbRebootFlag ?: 0
}
