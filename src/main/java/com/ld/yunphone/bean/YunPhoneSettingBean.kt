package com.ld.yunphone.bean

import java.io.Serializable

/**
 * 云机设置页关闭时发出的全部设置（事件 65），串流页据此更新
 */
data class YunPhoneSettingBean(
    val playYunVoice: Boolean,
    val deviceScreenSize: Int,
    val isUseFloatActionBtn: Boolean,
    val isShowDeviceId: Boolean,
    val isShowVirtualKey: Boolean,
    val isHideSystemBar: Boolean,
    val isUsePhoneIme: Boolean,
    val isLockYunPhoneOrientation: Boolean,
    val isCompatibilityMode: Boolean,
) : Serializable
