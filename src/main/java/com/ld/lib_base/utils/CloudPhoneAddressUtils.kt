/*
 * Checks a cloud phone's public IP and access port, returning a short reason for the first failed
 * check, or null when both are usable.
 */
package com.ld.lib_base.utils

/**
 * 云手机公网地址工具：
 * - 端口字符串解析
 * - 判断 publicIp/accessPort 是否有效，并返回需要兜底的原因
 */
object CloudPhoneAddressUtils {

    /**
     * 解析设备端口：空串/0/解析失败返回 null。
     */
    @JvmStatic
    fun parseDevicePort(raw: String?): Int? {
        val text = raw?.trim()?.takeIf { it.isNotBlank() && it != "0" } ?: return null
        return text.toIntOrNull()
    }

    /**
     * 返回是否需要走“公网地址兜底请求”的原因；若无需兜底则返回 null。
     * 条件：publicIp 或 accessPort 为空/0/不可解析。
     */
    @JvmStatic
    fun getPublicAddressFallbackReason(publicIp: String?, accessPort: String?): String? {
        val ipInvalid = publicIp.isNullOrBlank() || publicIp.trim() == "0"
        if (ipInvalid) return "ip empty"

        val portInvalid = accessPort.isNullOrBlank() || accessPort.trim() == "0"
        if (portInvalid) return "port empty"

        // Catches non-numeric text such as "80a"; the blank and "0" cases have already returned
        // above.
        if (parseDevicePort(accessPort) == null) return "port invalid"

        return null
    }
}
