/*
 * Exposes three cloud-disk requests as suspend functions, each passing its arguments unchanged to
 * api() inside the inherited executeHttp block.
 */
package com.ld.yunphone.model

import com.ld.yunphone.base.BaseHomeModel

class CloudDiskModel : BaseHomeModel() {
    /**
     * 获取云盘
     */
    suspend fun getYunPan(
        uid: String,
        token: String
    ) = executeHttp {
        api().getYunPan(uid, token)
    }

    /**
     * 获取云盘文件列表
     */
    suspend fun getMineFile(
        uid: String,
        token: String,
        fileType: Int,
        current: Int,
        size: Int,
    ) = executeHttp {
        // current and size are passed as given, with no range checks here.
        api().getMineFile(uid, token, fileType, current, size)
    }

    /**
     * 删除云盘文件
     */
    suspend fun deleteFile(uid: String, token: String, fid: String) = executeHttp {
        api().deleteFile(uid, token, fid)
    }
}
