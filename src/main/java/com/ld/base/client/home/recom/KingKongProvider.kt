/*
 * Binds a home-recommendation node of type KingKongInfo into a row of entries, each with an image
 * and a title, that opens its target through JumpUtils when tapped. Up to five entries go into
 * fixed slots inside a LinearLayout. Longer lists hide those slots and are handed to a horizontal
 * RecyclerView instead. onViewHolderCreated installs that RecyclerView's adapter and layout
 * manager once per holder, and convert relies on it having run because it casts the adapter back
 * to KingKongAdapter.
 */
package com.ld.base.client.home.recom

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ld.base.R
import com.ld.base.adapter.KingKongAdapter
import com.ld.base.client.home.recom.model.KingKongInfo
import com.ld.base.network.entry.CardBean
import com.ld.base.utils.DensityUtils
import com.ld.base.utils.ImageLoader
import com.ld.base.utils.JumpUtils
import com.ld.base.utils.StringUtils
import com.ld.base.widget.NestScrollParentInterceptView

class KingKongProvider : BaseNodeProvider() {


    /**
     * Held by the provider, not by each holder, so every newly created view holder replaces it
     * with an empty list; convert only appends to it.
     */
    var dataList: MutableList<CardBean>? = null

    override val layoutId: Int = R.layout.king_kong_layout

    /**
     * The node adapter uses this value to route KingKongInfo rows to this provider, so it must
     * match the type the matching nodes report.
     */
    override val itemViewType: Int = 9

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        dataList = ArrayList()
        val contentRV = viewHolder.getView<RecyclerView>(R.id.content_rc)
        contentRV.adapter = KingKongAdapter(context)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        contentRV.layoutManager = layoutManager

    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

        (item as KingKongInfo).apply {
            val containerLl = helper.getView<LinearLayout>(R.id.container_ll2)
            // Up to five entries use the fixed slots; more go into the horizontal list
            if (item.list.size <= 5) {
                helper.getView<NestScrollParentInterceptView>(R.id.rc_container).visibility =
                    View.GONE
                helper.getView<LinearLayout>(R.id.container_ll2).visibility = View.VISIBLE
                // Hides slots left over from an earlier, longer bind; for example, with 3 entries
                // and 5 children, slots 3 and 4 are hidden.
                for (index in item.list.size until minOf(5, containerLl.childCount)) {
                    containerLl.getChildAt(index).visibility = View.GONE
                }
                // The fixed layout must have at least as many children as there are entries, or
                // getChildAt returns null.
                for (index in 0 until item.list.size) {
                    val view = containerLl.getChildAt(index)
                    view.visibility = View.VISIBLE
                    val image = view.findViewById<ImageView>(R.id.image)
                    val itemName = view.findViewById<TextView>(R.id.item_name)
                    ImageLoader.load(item.list[index].url, image)
                    itemName.text = item.list[index].title
                    // With exactly five entries this block is skipped, and the image keeps
                    // whatever width and height it already has.
                    if (item.list.size<=4){
                        image.layoutParams.width=DensityUtils.dp2px(context,42)
                        image.layoutParams.height=DensityUtils.dp2px(context,42)
                    }
                    // The label passed to the jump is the entry's remark when one is present,
                    // otherwise its title.
                    if (!StringUtils.isEmpty(item.list[index].remark)) {
                        view.setOnClickListener {
                            JumpUtils.Instances.jump(
                                context,
                                item.list[index].targetType,
                                item.list[index].relateId,
                                item.list[index].targetUrl,
                                item.list[index].remark
                            )
                        }
                    } else {
                        view.setOnClickListener {
                            JumpUtils.Instances.jump(
                                context,
                                item.list[index].targetType,
                                item.list[index].relateId,
                                item.list[index].targetUrl,
                                item.list[index].title
                            )
                        }
                    }
                }
            } else {
                helper.getView<NestScrollParentInterceptView>(R.id.rc_container).visibility =
                    View.VISIBLE
                helper.getView<LinearLayout>(R.id.container_ll2).visibility = View.GONE
                if (this.equals(dataList)) {
                    return
                }
                dataList?.addAll(item.list)
                val contentRV = helper.getView<RecyclerView>(R.id.content_rc)
                // The cast holds only because onViewHolderCreated set this adapter on the same
                // holder.
                var rvDataAdapter = contentRV.adapter as KingKongAdapter
                rvDataAdapter.setData(item.list)
            }
        }
    }
}
