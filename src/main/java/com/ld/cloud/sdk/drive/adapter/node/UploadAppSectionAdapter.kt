/*
 * Shows installed apps through one node provider built with the optional selection callback, and
 * reads back the rows whose apk info is marked selected.
 */
package com.ld.cloud.sdk.drive.adapter.node

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.cloud.sdk.base.bean.section.UploadAppSecondNode
import drive.upload.provider.UploadAppSecondNodeProvider

/**
 * Installed apps to upload, one UploadAppSecondNode a row.
 */
class UploadAppSectionAdapter(callBack: UploadAppSecondNodeProvider.SelectAppChangeCallBack? = null) :
    BaseNodeAdapter() {

    init {
        addNodeProvider(UploadAppSecondNodeProvider(callBack))
    }

    /**
     * Every position reports type 2, so every row is drawn by the provider registered under that
     * type.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int = 2

    fun getSelectedCount(): Int =
        data.count { (it as? UploadAppSecondNode)?.uploadApkInfo?.isSelected == true }

    fun getSelected(): List<UploadAppSecondNode> =
        data.filterIsInstance<UploadAppSecondNode>().filter { it.uploadApkInfo?.isSelected == true }
}
