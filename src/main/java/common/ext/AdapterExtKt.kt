/*
 * Helpers for a BaseQuickAdapter and a RecyclerView. getBindingView inflates an item layout
 * through data binding and stores the binding in the root view's tag, and getBinding reads it back
 * from that tag. So getBinding needs an item view made by getBindingView. scrollAlphaListener
 * fades a view by how far the list has scrolled.
 */
package common.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ld.architecture.utils.AppContext

fun BaseQuickAdapter<*, *>.getBindingView(
    layoutResId: Int,
    parent: ViewGroup?,
    inflater: LayoutInflater
): View? {
    // attachToParent is false, so the adapter adds the view itself; a null binding yields a null
    // view.
    val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
    return binding?.run {
        var view: View = root
        view.setTag(R.id.BaseQuickAdapter_databinding_support, this)
        view
    }
}

fun <T> BaseQuickAdapter<*, *>.getBinding(itemView: View): T {
    // The tag is cast without a check, so the view must come from getBindingView.
    var binding = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    // Applies pending bound values now, so the caller sees them right away.
    binding?.executePendingBindings()
    return binding as T
}

/**
 * The default offset is 80dp rounded to pixels; at density 2 that is 160 px.
 */
fun RecyclerView.scrollAlphaListener(view: View, offset: Int = (80 * AppContext.get().resources.displayMetrics.density + 0.5f).toInt()) {
    var scrolled = 0;
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is summed over all scrolls, so at offset 160 a total of 80 px gives alpha 0.5.
            scrolled += dy;
            view.alpha = scrolled / offset.toFloat();
        }
    })
}
