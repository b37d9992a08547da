package com.ld.lib_base.bean

import java.io.Serializable

/**
 * 画质档位（服务端设备类型配置 device_type_config 的 videoQuality 项）
 */
data class VideoQualityBean(
    var level: Int? = null,
    var name: String? = null,
    var title: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var fps: Int? = null,
    /** kbps for H.264 */
    var bitrate: Int? = null,
    /** kbps for H.265; falls back to the H.264 figure */
    var h265Bitrate: Int? = null,
    var isDefault: Boolean? = null
) : Serializable {

    /**
     * Bitrate for the stream's codec id (VideoCodecType: 0 = H.264, 1 = H.265). H.265 needs about
     * 30% less for the same picture, so without its own figure it takes 70% of the H.264 one.
     */
    fun getBitrateByCodec(codecId: Int): Int {
        val h264 = bitrate ?: DEFAULT_BITRATE
        return if (codecId == 1) h265Bitrate ?: (h264 * 7 / 10) else h264
    }

    companion object {
        const val DEFAULT_BITRATE = 2048
    }
}
