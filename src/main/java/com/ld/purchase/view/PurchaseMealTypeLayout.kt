/*
 * Shows purchase meal types as a horizontal row of tabs, with one tab selected. submitList stores
 * the list and picks the selected index, then either rebuilds all children or rebinds only the
 * tabs whose look changed. Sizing runs in a posted call because it needs the measured width. The
 * selected tab gets a fixed width; the others share the rest by weight or, in scroll mode, get a
 * fixed minimum width. Last, the selected tab is scrolled toward the centre. Clicks only report to
 * the listener, and the selection changes only through the next submitList.
 */
package com.ld.purchase.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.text.MealTypeTextFormatter
import app.text.PurchaseTheme
import app.text.PurchaseThemeResolver
import com.ld.lib_common.bean.CardTypeOrder
import com.shop.purchase.R
import me.jessyan.autosize.utils.AutoSizeUtils
import kotlin.math.abs

class PurchaseMealTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Single child of the scroll view, holding one tab per item in list order, so a child's index
     * equals its item's index.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private var items: List<CardTypeOrder> = emptyList()
    private var selectedIndex = 0
    private var onItemSelected: ((Int, CardTypeOrder) -> Unit)? = null

    private val selectedItemWidth = AutoSizeUtils.dp2px(context, 60f)
    private val normalMinWidth = AutoSizeUtils.dp2px(context, 44f)
    private val scrollModeMinWidth = AutoSizeUtils.dp2px(context, 44f)
    private val horizontalPadding = AutoSizeUtils.dp2px(context, 8f)
    /**
     * More than this many items always switches to scroll mode, whatever the width.
     */
    private val visibleThreshold = 7
    private var currentTheme: PurchaseTheme = PurchaseThemeResolver.current()

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        clipToPadding = false
        isFillViewport = true
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnItemSelectedListener(listener: (Int, CardTypeOrder) -> Unit) {
        onItemSelected = listener
    }

    fun submitList(list: List<CardTypeOrder>, theme: PurchaseTheme) {
        val previousSelectedIndex = selectedIndex
        // Computed before items is replaced, because the check compares the new list with the old
        // one.
        val needRebuild = shouldRebuildChildren(list)
        val themeChanged = currentTheme != theme
        items = list
        // Falls back to 0 for an empty list or when no item has selected == 1; if several match,
        // the first wins.
        selectedIndex = list.indexOfFirst { it.selected == 1 }.takeIf { it >= 0 } ?: 0
        currentTheme = theme

        if (needRebuild) {
            rebuildChildren()
            // Posted so that the view's width is measured before updateLayoutMode reads it; a
            // width of 0 makes it return early.
            post { updateLayoutMode() }
            return
        }

        if (themeChanged || previousSelectedIndex != selectedIndex) {
            refreshVisibleState(previousSelectedIndex, selectedIndex, themeChanged)
            post { updateLayoutMode() }
        }
    }

    private fun shouldRebuildChildren(list: List<CardTypeOrder>): Boolean {
        // A rebuild happens when the count changes or any name differs at the same position;
        // changes to other fields keep the existing views.
        if (container.childCount != list.size || items.size != list.size) return true
        return list.indices.any { i ->
            items.getOrNull(i)?.name != list[i].name
        }
    }

    private fun rebuildChildren() {
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        items.forEachIndexed { index, item ->
            val view = inflater.inflate(R.layout.purchase_item_meal_type, container, false)
            // index and item are captured per child, so after a partial refresh the listener still
            // receives the item object from the last rebuild.
            view.setOnClickListener { onItemSelected?.invoke(index, item) }
            bindItemView(view, index, index == selectedIndex)
            container.addView(view)
        }
    }

    private fun refreshVisibleState(oldSelectedIndex: Int, newSelectedIndex: Int, themeChanged: Boolean) {
        container.children.forEachIndexed { index, view ->
            if (themeChanged || index == oldSelectedIndex || index == newSelectedIndex) {
                bindItemView(view, index, index == newSelectedIndex)
            }
        }
    }

    private fun bindItemView(view: View, index: Int, selected: Boolean) {
        val item = items.getOrNull(index) ?: return
        val tvMealType = view.findViewById<TextView>(R.id.tv_meal_type)
        val ivIndicator = view.findViewById<View>(R.id.indicator)
        val normalColor = ContextCompat.getColor(context, R.color.common_text_color_normal)
        val selectedColor = ContextCompat.getColor(context, currentTheme.selectedColorRes())

        tvMealType.text = MealTypeTextFormatter.format(context, item.name, selected)
        tvMealType.setTextColor(if (selected) normalColor else selectedColor)
        tvMealType.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (MealTypeTextFormatter.isChineseStyle(item.name)) 15f else 12f
        )

        if (selected) {
            view.setBackgroundResource(R.mipmap.purchase_ic_select_meal_bg)
        } else {
            view.background = null
        }
        ivIndicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }

    private fun updateLayoutMode() {
        if (width <= 0 || items.isEmpty()) return

        // Count of non-selected tabs, kept at least 1 so a single item does not divide by zero.
        val normalCount = (items.size - 1).coerceAtLeast(1)
        val contentWidth = width - paddingLeft - paddingRight
        // Example at 1px per dp: width 356 minus 16 padding gives 340, and minus the 60 selected
        // tab leaves 280. With 5 items that is 280/4 = 70, which is not below 44, so the tabs
        // share the space by weight.
        val averageNormalWidth = ((contentWidth - selectedItemWidth).toFloat() / normalCount).toInt()
        val shouldScroll = items.size > visibleThreshold || averageNormalWidth < normalMinWidth

        val containerParams = container.layoutParams as? LayoutParams
            ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        containerParams.width = if (shouldScroll) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        container.layoutParams = containerParams

        container.children.forEachIndexed { index, child ->
            val lp = child.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT
            // The selected tab keeps its fixed width in both modes; weight 0 keeps it from taking
            // a share of the free space.
            if (index == selectedIndex) {
                lp.width = selectedItemWidth
                lp.weight = 0f
            } else if (shouldScroll) {
                lp.width = scrollModeMinWidth
                lp.weight = 0f
            } else {
                // Width 0 with weight 1 splits what is left after the selected tab evenly among
                // the other tabs.
                lp.width = 0
                lp.weight = 1f
            }
            child.layoutParams = lp
        }

        scrollSelectedIntoView()
    }

    private fun scrollSelectedIntoView() {
        animateScrollToIndex(selectedIndex)
    }

    private fun animateScrollToIndex(index: Int) {
        val view = container.getChildAt(index) ?: return
        val viewportWidth = width
        // Centres the tab in the viewport: left 400, width 60 and viewport 300 give 400 - 120 =
        // 280. coerceAtLeast stops the first tabs from asking for a negative scroll.
        val targetScrollX = (view.left - (viewportWidth - view.width) / 2).coerceAtLeast(0)
        // Skips scrolling when already within 2dp of the target.
        if (abs(scrollX - targetScrollX) < AutoSizeUtils.dp2px(context, 2f)) return
        smoothScrollTo(targetScrollX, 0)
    }
}
