package com.ld.yunphone.bean

/**
 * An app installed on one or more cloud phones, as listed by the cloud-message app picker.
 */
data class CloudMessageAppBean(
    val packageName: String,
    val appName: String?,
    var selected: Boolean = false
)
