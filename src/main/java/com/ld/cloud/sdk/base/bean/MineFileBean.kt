package com.ld.cloud.sdk.base.bean

/**
 * One page of the user's drive files.
 */
class MineFileBean {
    var total: Int = 0
    var current: Int = 0
    var size: Int = 0
    var records: List<MineFileRecord>? = null
}
