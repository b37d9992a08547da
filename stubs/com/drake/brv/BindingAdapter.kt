// Stand-in for BRV's BindingAdapter (com.drake.brv), not served here: a RecyclerView adapter whose
// item layout is chosen per model class (addType) and whose rows are filled by one onBind block.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> layout for a model of it at a position. */
    val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var _data: MutableList<Any?>? = null

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any?.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** The rows' models; set replaces them all and redraws. */
    @Suppress("UNCHECKED_CAST")
    var models: List<Any?>?
        get() = _data
        set(value) {
            _data = (value as? ArrayList<Any?>) ?: value?.toMutableList()
            notifyDataSetChanged()
        }

    /** The models as a list to change in place (created empty when there are none). */
    val mutable: MutableList<Any?>
        get() = _data ?: ArrayList<Any?>().also { _data = it }

    fun addModels(models: List<Any?>?, animation: Boolean = true, index: Int = -1) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val at = if (index < 0 || index > list.size) list.size else index
        list.addAll(at, models)
        if (animation) notifyItemRangeInserted(at, models.size) else notifyDataSetChanged()
    }

    fun <M> getModel(position: Int): M {
        @Suppress("UNCHECKED_CAST")
        return _data!![position] as M
    }

    override fun getItemCount(): Int = _data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = _data!![position]
        val block = (if (model == null) null else typePool[model.javaClass])
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No addType for ${model?.javaClass?.name} at $position")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(_data!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter = this@BindingAdapter
        var viewBinding: ViewBinding? = null
        private var _model: Any? = null

        /** Position among the models (no headers here, so the adapter position). */
        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            _model = model
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = _model as M

        /** The row's binding, made once through the binding class's static bind(View). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val current = viewBinding
            if (current is B) return current
            val made = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = made
            return made
        }
    }
}
