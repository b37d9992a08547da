/*
 * Holds the shared keys, numeric type and state codes, and extension lists for cloud disk and app
 * upload code. String keys name stored values, and the int codes are compared directly by callers.
 */
package app.constants

import java.util.Arrays

object DriveConstants {
    /**
     * Unlike the const values, this is a var, so any code can reassign the push path at runtime.
     */
    var PUSH_FILE_PATH = "/sdcard/Download/"
    const val KEY_CLOUD_DISK_TYPE = "key_cloud_disk"//存储时，分配的盘符
    const val SKIP_CLOUD_DISK_DEVICE_INFO = "skip_cloud_disk_device_info"//存储时，手机设备型号
    const val KEY_CLOUD_DISK_SHOW_TYPE = "key_cloud_disk_show_type"//存储时，手机展示类型
    const val SKIP_CLOUD_DISK_ANDROID_SDK_VERSION = "skip_cloud_disk_android_sdk_version"//存储时，手机android版本
    const val SKIP_CLOUD_DISK_TAB_POSITION = "skip_cloud_disk_tab_position"//存储时，手机点击的tab类型
    const val CLOUD_DISK_TYPE_ALL = 0//全部
    const val CLOUD_DISK_TYPE_APP = 1//App
    /**
     * The type codes run from 0 to 5 in sequence, and hex or decimal literals give the same
     * values.
     */
    const val CLOUD_DISK_TYPE_FILE = 0x2//文件
    const val CLOUD_DISK_TYPE_PICTURE = 0x3//图片
    const val CLOUD_DISK_TYPE_VIDEO = 0x4//视频
    const val CLOUD_DISK_TYPE_XAPK = 0x5//xApk
    /**
     * desc    :文件状态值
     */
    const val FILE_STATUS_NORMAL = 1// 正常文件
    const val FILE_STATUS_EXCEPTION = 0x4//文件被移动/重命名
    /**
     * desc    :安装状态值
     */
    const val INSTALL_STATE_NONE = 0
    /**
     * Install states skip 1, so the codes are 0, then 2 through 6.
     */
    const val INSTALL_STATE_INIT = 0x02
    const val INSTALL_STATE_ING = 0x03
    const val INSTALL_STATE_OK = 4
    const val INSTALL_STATE_FAIL = 0x05
    const val INSTALL_STATE_TIME_OUT = 0x06
    const val KEI_UPLOAD_APP_TYPE = "key_upload_app_type"
    const val PREF_KEY_GUIDE_NOTIFICATION_PERMISSION = "guide_notification_permission"
    const val KEY_TRANSMISSION = "key_transmission"

    val softwareSuffixList = listOf("apk", "xapk")
    /**
     * Entries are lowercase with no leading dot, so lookups only match suffixes in that form.
     */
    val PICTURE_EXTENSION = Arrays.asList("png", "jpeg", "jpg", "gif", "bmp", "xbm", "tif", "tga", "svg")
    val VIDEO_EXTENSION = Arrays.asList("avi", "mp4", "wmv", "mpeg", "m4v")
    //上传apk，数量默认为 1 个
    const val MAX_NUM_UPLOAD = 1
    //上传apk, 选择图片时每行的宫格数
    const val UPLOAD_APP_GRID_NUMBER = 2
}
