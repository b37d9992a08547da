package com.ld.lib_common.bean

/** The two rows of the change-device list (ChangeDeviceAdapter): the devices to change, the type they become. */
enum class DeviceItemType {
    OLD_DEVICE_ITEM_TYPE,
    NEW_DEVICE_ITEM_TYPE
}

/** A row's devices (the old row) and card type (the old devices' type, or the picked new type). */
data class DeviceItemBean(
    var deviceIds: List<PhoneRsp.RecordsBean>?,
    var cardType: Int?
)

/** One row of the change-device list. */
data class ChangeDeviceBean(
    var mDeviceItemType: DeviceItemType?,
    var mDeviceItemBean: DeviceItemBean?
)

/** The answer to a change request: the devices that could not be changed (none = all changed). */
data class ChangeDeviceRsp(
    val failedPhoneList: List<PhoneRsp.RecordsBean>? = null
)

/** A change request's answer as the change page gets it: the server's message and code with the data. */
data class WrapMsgChangeDeviceRsp(
    val msg: String?,
    val code: Int?,
    val data: ChangeDeviceRsp?
)
