package item.depth

/**
 * Item that knows its nesting depth in a list.
 */
interface ItemDepth {
    var itemDepth :Int

    companion object {
        // Sets the depth of every item and, recursively, of its children
         fun <T> refreshItemDepth(models: List<T>, initDepth : Int = 0): List<T> {
            models.forEach { dataModel ->
                (dataModel as? ItemDepth)?.apply { itemDepth = initDepth }
                // Only PurchaseTheme children are visited; other items' children keep their old
                // depth.
                if (dataModel !is PurchaseTheme) return@forEach
                dataModel.children?.let {
                    refreshItemDepth(it , initDepth + 1)
                }
            }
            // Returns the input list, its items updated in place.
            return models
        }
    }
}
