/*
 * Posts a device's video standard, Android version, SDK version and model to a fixed error
 * endpoint, reading the builder's text at each invoke.
 */
package com.ld.lib_common.utils

class DeviceErrorSaveRequest(
    private val videoStandard: String,
    private val androidVersionBuild: StringBuilder,
    private val sdkVersion: String,
    private val model: String
) {
    suspend operator fun invoke() = DecodeUtils.Api.instance().saveDeviceError(
        "https://service.example/api/rest/cph/device/error/save",
        videoStandard,
        androidVersionBuild.toString(),
        sdkVersion,
        model
    )
}
