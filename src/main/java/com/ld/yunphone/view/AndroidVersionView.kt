/*
 * Shows card-type entries in a RecyclerView that this FrameLayout creates itself, and lets exactly
 * one entry be selected. setAndroidTypeList reduces the selection to a single entry, reports it to
 * the listener, then picks a three-column grid or a horizontal strip based on how many entries
 * there are. A tap marks the tapped entry as selected, refreshes the list, scrolls to it and
 * notifies the listener. onFinishInflate must run before any setter, because the setters use the
 * lateinit RecyclerView and decorations it creates.
 */
package com.ld.yunphone.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ld.lib_common.bean.CardTypeOrder
import com.ld.lib_common.decoration.LastItemMarginDecoration
import com.ld.yunphone.bean.AndroidVersion
import com.ld.yunphone.decoration.ThreeGridItemMarginDecoration
import me.jessyan.autosize.utils.AutoSizeUtils

class  AndroidVersionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * One lazily created adapter serves both list setters and the click handler.
     */
    private val localAdapter: SystemGridAdapter by lazy {
        SystemGridAdapter()
    }
    private lateinit var threeItemDecoration: ThreeGridItemMarginDecoration
    private lateinit var innerRecyclerView: RecyclerView
    private var onChangeListener: AndroidVersionOnChangeListener? = null
    private lateinit var lastItemMarginDecoration: LastItemMarginDecoration

    /**
     * Android calls this only for a view inflated from XML. A view built in code never creates the
     * RecyclerView, so the setters would fail on the uninitialized lateinit fields.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        innerRecyclerView = RecyclerView(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        innerRecyclerView.layoutParams = params
        addView(innerRecyclerView)
        initListView()
    }

    private fun initListView() {
        threeItemDecoration = ThreeGridItemMarginDecoration(0, 0, 0, 0)
        // A margin of 0 dp means the last item gets no extra gap.
        lastItemMarginDecoration = LastItemMarginDecoration(AutoSizeUtils.dp2px(context,  0.toFloat()))
        innerRecyclerView.layoutManager = LinearLayoutManager(innerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        innerRecyclerView.addItemDecoration(lastItemMarginDecoration)
        innerRecyclerView.adapter = localAdapter
        innerRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        localAdapter.setOnItemClickListener { _, view, i ->
            val list = localAdapter.data.mapNotNull { it as? CardTypeOrder.TypesBean }
            if (list.isNullOrEmpty()) {
                return@setOnItemClickListener
            } else {
                val bean = list[i]
                list.forEach {
                    it.selected = if (it.cardType == bean.cardType) {
                        CardTypeOrder.TypesBean.TYPE_SELECTED
                    } else {
                        CardTypeOrder.TypesBean.TYPE_NORMAL
                    }
                }
                // A full refresh is used because both the old and the new selected rows change.
                localAdapter.notifyDataSetChanged()
                innerRecyclerView.scrollToPosition(i)
                onChangeListener?.onChange(view, bean)
            }

        }
    }

    fun setOnChangeListener(listener: AndroidVersionOnChangeListener) {
        this.onChangeListener = listener
    }

    /**
     * Each version is marked selected when its androidVersion matches selectType. If nothing
     * matches, the first entry is selected, and an empty list stays empty.
     */
    fun setAndroidList(enableList: List<AndroidVersion>, selectType: AndroidVersion) {
        val list = mutableListOf<AndroidVersionBean>()
        enableList.forEach { behaviour ->
            list.add(AndroidVersionBean(behaviour.androidVersion == selectType.androidVersion, behaviour))
        }
        if (list.none { it.isSelect }) {
            list.firstOrNull()?.isSelect = true
        }
        setAdapterData(list)
    }



    fun setAndroidTypeList(type: List<CardTypeOrder.TypesBean>,oldCardType:String?=null) {
        // When oldCardType is given, it replaces any existing flags by comparing it with each
        // cardType's string form.
        oldCardType?.let {
            type.forEach { types-> types.selected = if (types.cardType.toString() == it) {
                CardTypeOrder.TypesBean.TYPE_SELECTED
            } else {
                CardTypeOrder.TypesBean.TYPE_NORMAL
            } }
        }
        // The last selected entry wins, and index 0 is chosen if none is selected. For example,
        // flags [S, N, S] give index 2 and end as [N, N, S].
        var selectedIndex = 0
        type.forEachIndexed { i, it ->  if (it.selected == CardTypeOrder.TypesBean.TYPE_SELECTED) {
            selectedIndex=i
        }  }
        type.forEachIndexed { i, it ->
            it.selected = if (selectedIndex == i) {
                CardTypeOrder.TypesBean.TYPE_SELECTED
            } else {
                CardTypeOrder.TypesBean.TYPE_NORMAL
            }
        }
        // Every non-empty list has exactly one selected entry after this step, so the listener
        // fires once with a null view. An empty list fires nothing.
        for(i in type){
            if(i.selected == CardTypeOrder.TypesBean.TYPE_SELECTED){
                onChangeListener?.onChange(null, i)
            }
        }
        localAdapter.setList(type)
        // Three or fewer entries fill a three-column grid, and more entries scroll horizontally.
        // Existing decorations are removed first so that repeated calls do not stack margins.
        if (type.size <= 3) {
            innerRecyclerView.layoutManager = GridLayoutManager(innerRecyclerView.context, 3)
            while (innerRecyclerView.itemDecorationCount > 0) {
                innerRecyclerView.removeItemDecorationAt(0)
            }
            innerRecyclerView.addItemDecoration(threeItemDecoration)
            innerRecyclerView.adapter = localAdapter
        } else {
            innerRecyclerView.layoutManager = LinearLayoutManager(innerRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            while (innerRecyclerView.itemDecorationCount > 0) {
                innerRecyclerView.removeItemDecorationAt(0)
            }
            innerRecyclerView.addItemDecoration(lastItemMarginDecoration)
            innerRecyclerView.adapter = localAdapter
            innerRecyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }


    private fun setAdapterData(list: List<AndroidVersionBean>? = null) {
        localAdapter.setList(list)
    }
}
