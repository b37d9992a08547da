package com.ld.lib_base.constants

import com.ld.lib_base.bean.VideoQualityBean

/**
 * App-wide constants: timeouts, the device-side paths and commands, file kinds, and the stream's
 * default video qualities (used when the server's device-type config gives none).
 */
object AppConstants {
    /** Debug switch of the settings page (the stream then uses TCP transport). */
    @JvmField
    var IS_DEBUG_FLAG = false

    /** A restarted device counts as restarting this long after the reboot command. */
    const val SHORT_TIMEOUT_MILLIS = 60_000L
    const val LONG_TIMEOUT_MILLIS = 180_000L
    const val MAX_RETRY_COUNT = 3

    /** The adb command that restarts a cloud phone. */
    const val REBOOT_ACTION = "reboot"

    /** Where pushed files land on the cloud phone. */
    const val DOWNLOAD_DIR_PATH = "/sdcard/Download/"
    const val PICTURES_DIR_PATH = "/sdcard/Pictures"

    const val QQ_PACKAGE_NAME = "com.tencent.mobileqq"
    const val TIM_PACKAGE_NAME = "com.tencent.tim"

    @JvmField
    val IMAGE_SUFFIXES: List<String> = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")

    @JvmField
    val VIDEO_SUFFIXES: List<String> = listOf("mp4", "3gp", "avi", "mkv", "mov", "flv", "wmv")

    /** Plan duration (days) -> its name on the continuous-buy list. */
    @JvmField
    val CONTINUOUS_BUY_NAME_MAP: Map<Int, String> = mapOf(
        1 to "1天", 7 to "7天", 30 to "1个月", 90 to "3个月", 180 to "半年", 365 to "1年"
    )

    @JvmField
    val DEFAULT_VIDEO_QUALITY = VideoQualityBean(
        level = 2, name = "hd", title = "高清", width = 720, height = 1280, fps = 30, bitrate = 2048, isDefault = true
    )

    @JvmField
    val DEFAULT_VIDEO_QUALITIES: MutableList<VideoQualityBean> = mutableListOf(
        VideoQualityBean(level = 1, name = "sd", title = "标清", width = 540, height = 960, fps = 30, bitrate = 1024, isDefault = false),
        DEFAULT_VIDEO_QUALITY,
        VideoQualityBean(level = 3, name = "fhd", title = "超清", width = 1080, height = 1920, fps = 30, bitrate = 4096, isDefault = false)
    )

    @JvmField
    val VIDEO_QUALITY_LIST: MutableList<VideoQualityBean> = DEFAULT_VIDEO_QUALITIES

    @JvmField
    val defaultVideoQuality: MutableList<VideoQualityBean> = DEFAULT_VIDEO_QUALITIES

    @JvmField
    val defaultVideoQualityBean: VideoQualityBean = DEFAULT_VIDEO_QUALITY
}
