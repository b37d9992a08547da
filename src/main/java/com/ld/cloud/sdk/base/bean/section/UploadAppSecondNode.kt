/*
 * Leaf adapter-tree node holding one upload file's info and position; its null child list means it
 * never expands.
 */
package com.ld.cloud.sdk.base.bean.section

import com.chad.library.adapter.base.entity.node.BaseNode
import com.ld.lib_common.bean.UploadFileInfo

class UploadAppSecondNode(
    val uploadApkInfo: UploadFileInfo? = null,
    val position: Int = 0
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? = null
}
