package com.ld.lib_base.bean

/**
 * A device model to save for a cloud phone, parsed from JSON by SaveDeviceModelParser
 * (YunPhoneViewModel.saveMode sends brand, cpu and model; app_name names the app it came from).
 */
data class SaveDeviceModelBean(
    var app_name: String? = null,
    var brand: String? = null,
    var cpu: String? = null,
    var model: String? = null,
)
