package com.ld.yunphone.bean

import com.ld.sdk.account.api.result.TrustDeviceBean

/**
 * One row of the trusted-device list: the account server's device entry, the key it is listed
 * under (its md5, which deleting names) and whether it is this phone.
 */
data class TrustDeviceItemBean(
    @JvmField val trustDeviceBean: TrustDeviceBean,
    @JvmField val md5: String,
    @JvmField val isCurrentDevice: Boolean,
)
