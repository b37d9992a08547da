/*
 * Adds setter-style extension functions to CommonCouponView. Each one runs a property assignment
 * through the private redraw helper, so the card is invalidated right after the value changes. The
 * companion extension gives leftBottom as the default text orientation.
 */
package com.ld.yunphone.adapter

import com.ld.lib_common.ui.view.CommonCouponView

// The setter calls CouponAdapter makes on the coupon card (another version of CommonCouponView had
// them); in this version they are properties. Each sets its property and redraws the card.

fun CommonCouponView.Companion.defaultTextOrientation(): Int = CommonCouponView.leftBottom

fun CommonCouponView.setLeftBackGroundColor(color: Int) = redraw { leftBackGroundColor = color }
fun CommonCouponView.setRightBackGroundColor(color: Int) = redraw { rightBackGroundColor = color }
fun CommonCouponView.setStrokeColor(color: Int) = redraw { strokeColor = color }
fun CommonCouponView.setShowCheckImage(show: Boolean) = redraw { isShowCheckImage = show }
fun CommonCouponView.setChecked(checked: Boolean) = redraw { isChecked = checked }
fun CommonCouponView.setShowRightArrow(show: Boolean) = redraw { isShowRightArrow = show }
/**
 * orientation takes the view's own position constants, such as the leftBottom value that
 * defaultTextOrientation returns.
 */
fun CommonCouponView.setLeftTextOrientation(orientation: Int) = redraw { leftTextOrientation = orientation }
fun CommonCouponView.setSymbolText(text: String) = redraw { symbolText = text }
fun CommonCouponView.setSymbolTextColor(color: Int) = redraw { symbolTextColor = color }
fun CommonCouponView.setPriceText(text: String) = redraw { priceText = text }
fun CommonCouponView.setPriceTextColor(color: Int) = redraw { priceTextColor = color }
fun CommonCouponView.setRightTopText(text: String) = redraw { rightTopText = text }
fun CommonCouponView.setRightTopTextColor(color: Int) = redraw { rightTopTextColor = color }
fun CommonCouponView.setRightCenterText(text: String) = redraw { rightCenterText = text }
fun CommonCouponView.setRightCenterTextColor(color: Int) = redraw { rightCenterTextColor = color }
fun CommonCouponView.setRightBottomText(text: String) = redraw { rightBottomText = text }
fun CommonCouponView.setRightBottomTextColor(color: Int) = redraw { rightBottomTextColor = color }

/**
 * Inline, with a lambda that has the view as its receiver, so each setter's assignment reaches the
 * view's own property. It is private, so only the setters in this file use it.
 */
private inline fun CommonCouponView.redraw(change: CommonCouponView.() -> Unit) {
    change()
    // Runs after the change so the next draw reads the new value. invalidate only schedules a
    // draw, so several setters called in a row lead to one later redraw, not one each.
    invalidate()
}
