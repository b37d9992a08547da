package com.ld.game.model

/**
 * A node of the store's home feed; its type picks the feed row that shows it (RecommendV2Adapter).
 */
interface IRecommendInfo {
    fun getRecommItemType(): Int
}
