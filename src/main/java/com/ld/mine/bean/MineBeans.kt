package com.ld.mine.bean

/** Answer of api/rest/active-code/check: what the code would give, and to which device. */
data class CheckActiveCodeInfo(
    var alias: String? = null,
    var deviceId: Int? = null,
    var remainHours: Int? = null,
    var cardType: Int? = null,
    var cardTypeDesc: String? = null,
    var durationHour: Int? = null,
)

/** One page of api/active-code/page-history. */
data class ActiveRecordBean(
    var records: MutableList<ActiveRecord?>? = null,
    var current: Int? = null,
    var pages: Int? = null,
    var total: Int? = null,
)

data class ActiveRecord(
    var cardType: Int? = null,
    var exchangeOperation: Int? = null,
    var exchangeOperationDesc: String? = null,
    var deviceId: Int? = null,
    var activeCode: String? = null,
    var exchangeAt: String? = null,
)

/** Welfare-centre exchange answer (the activity host answers its own shape, not ApiResponse). */
data class ExchangeWelfareBean(
    var code: Int? = null,
    var message: String? = null,
) {
    val isSuccess: Boolean
        get() = code == 0
}

/** One page of help-centre articles. */
data class ArticleItemBean(
    var records: MutableList<ArticleItemRecord>? = null,
    var current: Int = 1,
    var pages: Int = 0,
    var total: Int = 0,
)

data class ArticleItemRecord(
    var id: String? = null,
    var title: String? = null,
    var type: String? = null,
    var ctime: String? = null,
)

/** A hot question of the help centre: its title and article id. */
data class HotQsBean(
    var title: String,
    var id: Int,
)

data class PushSettingBean(
    var type: Int? = null,
    var name: String? = null,
    var enabled: Boolean? = null,
)

data class PushSettingUpdateRequest(
    var type: Int,
    var enabled: Boolean,
)

data class PushSettingUpdateResult(
    val type: Int,
    val enabled: Boolean,
)

data class PushAppMessageConfigBean(
    var configs: MutableList<PushAppMessageConfig>? = null,
)

data class PushAppMessageConfig(
    var deviceId: Int? = null,
    var packageName: String? = null,
    var appName: String? = null,
    var enabled: Boolean? = null,
)

data class PushAppMessageConfigRequest(
    var configs: List<PushAppMessageConfig>? = null,
)

data class PushAppMessageFrequencyBean(
    var frequencyMinutes: Int? = null,
)

data class PushAppMessageFrequencyRequest(
    var frequencyMinutes: Int,
)
