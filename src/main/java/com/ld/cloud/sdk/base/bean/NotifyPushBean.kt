package com.ld.cloud.sdk.base.bean

/**
 * Result of pushing a drive file to a cloud phone: code 0 done, -2 timed out, else failed.
 */
class NotifyPushBean(val code: Int, val url: String?, val msg: String?)
