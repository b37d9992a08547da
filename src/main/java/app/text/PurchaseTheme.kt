package app.text

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Colours and images of the purchase tab for one card type family (VIP, GVIP, custom ...),
 * made by PurchaseThemeResolver; 0 images mean none.
 */
data class PurchaseTheme(
    @ColorRes val backgroundColor: Int,
    @ColorRes val toolbarColor: Int,
    @ColorRes val selectedTextColor: Int,
    @ColorRes val unselectedTextColor: Int,
    @ColorRes val themeColor: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val contentColor: Int,
    @DrawableRes val backgroundImage: Int,
    @DrawableRes val logoImage: Int
) {
    fun backgroundColorRes(): Int = backgroundColor

    fun toolbarColorRes(): Int = toolbarColor

    /** Text colour of the meal-type tabs that stand beside the selected one. */
    fun selectedColorRes(): Int = unselectedTextColor
}
