package com.ld.lib_common.bean

/**
 * The permissions whose purpose PermissionExplainPopup explains while the system asks for them.
 */
enum class PopPermission {
    READ_PHONE_STATE,
    CAMERA,
    READ_EXTERNAL_STORAGE,
    INSTALLED_APPS,
    RECORD_AUDIO,
}
