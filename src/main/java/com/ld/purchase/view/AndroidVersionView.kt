/*
 * Shows a row of selectable specs in a RecyclerView that this FrameLayout creates and adds to
 * itself once inflated. setAndroidList fills the adapter with AndroidVersionBean wrappers.
 * setAndroidTypeList normalizes the selected flags of CardTypeOrder.TypesBean items, reports the
 * chosen one, and picks a grid or horizontal layout by item count. Taps go through the adapter's
 * click listener, which reselects by cardType and forwards the tapped bean to the
 * CardTypeChangeListener. The lateinit fields are assigned only in onFinishInflate, so the setters
 * need inflation to have finished first.
 */
package com.ld.purchase.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.decoration.LastItemMarginDecoration
import com.ld.purchase.bean.AndroidVersion
import com.ld.purchase.decoration.ThreeGridItemMarginDecoration
import me.jessyan.autosize.utils.AutoSizeUtils

class AndroidVersionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private lateinit var innerRecyclerView: androidx.recyclerview.widget.RecyclerView
    /**
     * One adapter instance is created lazily and kept across every layout switch.
     */
    private val localAdapter: SystemGridAdapter by lazy { SystemGridAdapter() }
    private var onChangeListener: CardTypeChangeListener? = null
    /**
     * Both decorations are built once in initListView and swapped in and out rather than rebuilt.
     */
    private lateinit var threeItemDecoration: ThreeGridItemMarginDecoration
    private lateinit var lastItemMarginDecoration: LastItemMarginDecoration

    override fun onFinishInflate() {
        super.onFinishInflate()
        innerRecyclerView = androidx.recyclerview.widget.RecyclerView(context)
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        innerRecyclerView.layoutParams = params
        innerRecyclerView.isNestedScrollingEnabled = false
        addView(innerRecyclerView)
        initListView()
    }

    private fun initListView() {
        threeItemDecoration = ThreeGridItemMarginDecoration(0, AutoSizeUtils.dp2px(context, 12f), 0, 0)
        lastItemMarginDecoration = LastItemMarginDecoration(AutoSizeUtils.dp2px(context, 12f))
        // Horizontal is only the starting layout; setAndroidTypeList may replace it with a grid.
        innerRecyclerView.layoutManager = LinearLayoutManager(innerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        innerRecyclerView.addItemDecoration(lastItemMarginDecoration)

        innerRecyclerView.adapter = localAdapter
        innerRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        localAdapter.setOnItemClickListener { adapter, view, position ->
            val list = localAdapter.data.filterIsInstance<CardTypeOrder.TypesBean>()
            if (list.isEmpty()) {
                return@setOnItemClickListener
            }
            val bean = list[position]
            list.forEach {
                // Matching is by cardType, so every item sharing the tapped cardType becomes
                // selected.
                it.selected = if (it.cardType == bean.cardType) {
                    CardTypeOrder.TypesBean.TYPE_SELECTED
                } else {
                    CardTypeOrder.TypesBean.TYPE_NORMAL
                }
            }
            // A full refresh is used because any number of flags may have changed.
            localAdapter.notifyDataSetChanged()
            innerRecyclerView.scrollToPosition(position)
            // Here the listener gets the tapped view, unlike the initial report in
            // setAndroidTypeList, which passes null.
            onChangeListener?.onChange(view, bean)
        }
    }

    /**
     * 规格type的监听
     */
    fun setOnChangeListener(listener: CardTypeChangeListener) {
        this.onChangeListener = listener
    }

    /**
     * 安卓版本
     *
     * @param enableList 所有版本
     * @param selectType 选中的版本
     */
    fun setAndroidList(enableList: List<AndroidVersion>, selectType: AndroidVersion) {
        val list = enableList.mapTo(ArrayList()) {
            AndroidVersionBean(it.androidVersion == selectType.androidVersion, it)
        }
        // Example: versions 10, 11 and 12 with selectType 13 match nothing, so 10 is selected; an
        // empty list stays empty.
        if (!list.any { it.isSelect() }) {
            list.firstOrNull()?.setSelect(true)
        }
        setAdapterData(list)
    }

    /**
     * 默认选中selectType的状态
     */
    fun setAndroidTypeList(type: List<CardTypeOrder.TypesBean>, selectType: String? = null) {
        // With a null selectType, the incoming flags are kept as they are.
        if (selectType != null) {
            type.forEach {
                it.selected = if (it.cardType?.toString() == selectType) {
                    CardTypeOrder.TypesBean.TYPE_SELECTED
                } else {
                    CardTypeOrder.TypesBean.TYPE_NORMAL
                }
            }
        }
        var index = 0
        // return@forEachIndexed only skips to the next element, so index ends at the last selected
        // item, or at 0 if none is selected; for example, if B and D are selected, index is 3.
        type.forEachIndexed { i, typesBean ->
            if(typesBean.selected == CardTypeOrder.TypesBean.TYPE_SELECTED) {
                index = i
                return@forEachIndexed
            }
        }
        // After this pass, a non-empty list has exactly one selected item.
        type.forEachIndexed { i, typesBean ->
            typesBean.selected = if (index == i){
                CardTypeOrder.TypesBean.TYPE_SELECTED
            }else{
                CardTypeOrder.TypesBean.TYPE_NORMAL
            }
        }
        // This fires once, with a null view and before setList, so the listener must be set
        // earlier to receive it.
        type.forEach {
            if (it.selected == CardTypeOrder.TypesBean.TYPE_SELECTED) {
                onChangeListener?.onChange(null, it)
                return@forEach
            }
        }
        localAdapter.setList(type)
        // Example: three items get a three-column grid with threeItemDecoration; four items get a
        // horizontal list with lastItemMarginDecoration.
        if (type.size <= 3) {
            innerRecyclerView.layoutManager = GridLayoutManager(innerRecyclerView.context, 3)
            // Clearing every decoration first stops repeated calls from stacking margins.
            while ((innerRecyclerView.itemDecorationCount) > 0) {
                innerRecyclerView.removeItemDecorationAt(0)
            }
            innerRecyclerView.addItemDecoration(threeItemDecoration)
            innerRecyclerView.adapter = localAdapter
        } else {
            innerRecyclerView.layoutManager = LinearLayoutManager(innerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            while ((innerRecyclerView.itemDecorationCount) > 0) {
                innerRecyclerView.removeItemDecorationAt(0)
            }
            innerRecyclerView.addItemDecoration(lastItemMarginDecoration)
            innerRecyclerView.adapter = localAdapter
            innerRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
    }

    private fun setAdapterData(list: List<AndroidVersionBean>? = null) {
        localAdapter.setList(list)
    }
}
