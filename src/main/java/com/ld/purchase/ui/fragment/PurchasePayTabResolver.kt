/*
 * Builds a filtered copy of a list of card-type orders and picks the page to open first. The
 * companion resolve sends each order without custom apps through copyNormalOrder, which keeps
 * allowed card types and marks recommended ones, and each order with custom apps through
 * copyCustomOrder, which filters each app's price list instead. Both return null for an order left
 * with nothing, and copyOrder builds the new order from fresh lists. findDefaultPageIndex then
 * searches the filtered list, so its indices refer to kept orders rather than the source list.
 */
package com.ld.purchase.ui.fragment

import com.ld.lib_common.bean.CardTypeOrder

class PurchasePayTabResolver(
    val cardTypeOrders: List<CardTypeOrder>,
) {

    // Prefers the page holding the selected card type, then the named page, then the page marked selected.
    fun findDefaultPageIndex(selectedCardType: Int?, fallbackPageName: String?): Int {
        // An empty list returns 0, the same value as the final fallback.
        if (cardTypeOrders.isEmpty()) return 0
        if (selectedCardType != null) {
            // The earliest match wins: if card type 5 appears in orders 1 and 3, the result is 1.
            val targetIndex = cardTypeOrders.indexOfFirst { order ->
                containsCardType(order, selectedCardType)
            }
            if (targetIndex >= 0) {
                return targetIndex
            }
        }
        // A null fallbackPageName matches only an order whose name is also null.
        val targetNameIndex = cardTypeOrders.indexOfFirst { it.name == fallbackPageName }
        if (targetNameIndex >= 0) {
            return targetNameIndex
        }
        val selectedIndex = cardTypeOrders.indexOfFirst { it.selected == 1 }
        return if (selectedIndex >= 0) selectedIndex else 0
    }

    private fun containsCardType(order: CardTypeOrder, cardType: Int): Boolean {
        // Null types, customAppList or priceList count as empty, so an order holding none of them
        // never matches.
        return order.types.orEmpty().any { it.cardType == cardType } ||
            order.customAppList.orEmpty().any { app ->
                app.priceList.orEmpty().any { it.cardType == cardType }
            }
    }

    companion object {
        fun resolve(
            source: List<CardTypeOrder>,
            allowedCardTypes: Set<Int>,
            recommendCardTypes: Set<Int>,
            hideCustomTab: Boolean = false,
        ): PurchasePayTabResolver {
            // mapNotNull drops orders whose copy returned null, so the result keeps the source
            // order but may be shorter.
            val result = source.mapNotNull { sourceOrder ->
                if (sourceOrder.customAppList.isNullOrEmpty()) {
                    copyNormalOrder(
                        order = sourceOrder,
                        allowedCardTypes = allowedCardTypes,
                        recommendCardTypes = recommendCardTypes,
                    )
                } else if (hideCustomTab) {
                    // With hideCustomTab set, every order that has custom apps is left out
                    // entirely.
                    null
                } else {
                    copyCustomOrder(
                        order = sourceOrder,
                        allowedCardTypes = allowedCardTypes,
                    )
                }
            }
            return PurchasePayTabResolver(result)
        }

        private fun copyNormalOrder(
            order: CardTypeOrder,
            allowedCardTypes: Set<Int>,
            recommendCardTypes: Set<Int>,
        ): CardTypeOrder? {
            // An empty allowedCardTypes set keeps every type; otherwise only listed card types
            // remain.
            val types = order.types.orEmpty()
                .filter { allowedCardTypes.isEmpty() || allowedCardTypes.contains(it.cardType) }
                .map { type ->
                    CardTypeOrder.TypesBean(type.os, type.cardName, type.cardType).also { target ->
                        target.cphPriceList = type.cphPriceList?.toList()
                        target.selected = type.selected
                        // The recommended flag is recomputed rather than copied: with
                        // recommendCardTypes {2}, only types with card type 2 are marked.
                        target.recommended = recommendCardTypes.contains(type.cardType)
                    }
                }
            // An order whose types were all filtered out is dropped.
            if (types.isEmpty()) return null
            return copyOrder(
                order = order,
                types = types,
                customAppList = null,
            )
        }

        private fun copyCustomOrder(
            order: CardTypeOrder,
            allowedCardTypes: Set<Int>,
        ): CardTypeOrder? {
            val customApps = order.customAppList.orEmpty().mapNotNull { app ->
                val priceList = app.priceList.orEmpty()
                    .filter { allowedCardTypes.isEmpty() || allowedCardTypes.contains(it.cardType) }
                // Apps left with no allowed price are removed, and the order itself is dropped at
                // the check below if no app remains.
                if (priceList.isEmpty()) return@mapNotNull null
                CardTypeOrder.CustomAppBean().also { target ->
                    target.description = app.description
                    target.icon = app.icon
                    target.name = app.name
                    target.priceList = priceList.toList()
                }
            }
            if (customApps.isEmpty()) return null
            // Types of a custom order are neither filtered nor re-marked, so their recommended
            // flag comes from the source.
            val types = order.types.orEmpty().map { type ->
                CardTypeOrder.TypesBean(type.os, type.cardName, type.cardType).also { target ->
                    target.cphPriceList = type.cphPriceList?.toList()
                    target.selected = type.selected
                    target.recommended = type.recommended
                }
            }
            return copyOrder(
                order = order,
                types = types,
                customAppList = customApps,
            )
        }

        private fun copyOrder(
            order: CardTypeOrder,
            types: List<CardTypeOrder.TypesBean>,
            customAppList: List<CardTypeOrder.CustomAppBean>?,
        ) = CardTypeOrder(
            ArrayList(types),
            order.name,
            order.slogan,
            order.cpu,
            order.ram,
            order.disk,
            order.recommendGame,
        ).apply {
            // Copying selected lets the last fallback in findDefaultPageIndex still find the
            // marked page.
            selected = order.selected
            // Normal orders pass null here, so their copies carry no custom app list.
            this.customAppList = customAppList?.let { ArrayList(it) }
        }
    }
}
