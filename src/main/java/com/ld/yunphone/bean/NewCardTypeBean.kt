package com.ld.yunphone.bean

/** One card type the devices can be changed to (ChangeDeviceAdapter's grid): its number as text, whether picked, its name. */
data class NewCardTypeBean(
    val cardType: String?,
    var isSelect: Boolean,
    val name: String?
)
