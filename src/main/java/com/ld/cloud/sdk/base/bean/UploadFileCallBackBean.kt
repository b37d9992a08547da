package com.ld.cloud.sdk.base.bean

import com.ld.lib_common.bean.UploadFileInfo
import com.ld.lib_common.bean.UploadFileStatus

/**
 * Progress report of one upload; tags is the file's path, which names its row.
 */
class UploadFileCallBackBean() {
    var mUploadFileStatus: UploadFileStatus? = null
    var currentProgress: Int = 0
    var tags: String? = null
    var errorMessage: String? = null
    var mUploadFileInfo: UploadFileInfo? = null

    constructor(status: UploadFileStatus, progress: Int, tags: String?) : this() {
        this.mUploadFileStatus = status
        this.currentProgress = progress
        this.tags = tags
    }
}
