package com.ld.lib_common.bean

/** Remote switches read at start; every field has the value used when the config can't be fetched. */
data class RemoteConfigBean(
    val qq_group_key: String? = null,
    val skip_safety_verify: Boolean? = null,
    val big_customer_min_price: String? = null,
    val qiyu_app_key: String? = null,
    val qiyu_template_id: Long? = null,
    val qiyu_group_id: Long? = null,
    val qiyu_robot_id: Long? = null,
    val qiyu_robot_first: Boolean? = null,
    val preview_interval_time: Long? = null,
)
