package com.ld.cloud.sdk.base.bean

/**
 * Drive quota in bytes.
 */
class YunPanBean {
    var size: Long = 0
    var used: Long = 0
}
