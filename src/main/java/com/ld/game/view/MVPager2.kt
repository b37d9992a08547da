/*
 * Wraps a ViewPager2 in a FrameLayout and drives it through a private adapter. submitList replaces
 * the items and refreshes every page, and the adapter asks the current loader for page views and
 * binds each item. The turn runnable advances pages while auto play is on; setAutoPlay and
 * attaching restart it, and detaching clears it.
 */
package com.ld.game.view

/**
 * The body is empty, so calls to it print nothing.
 */
fun log(message: String) {
}

/**
 * A banner: a ViewPager2 whose pages the [BaseLoader] makes and fills from the items given to
 * [submitList]; it can turn pages by itself every 3 s (setAutoPlay) and wrap around (setLoop).
 * The setters return the banner, to chain them.
 */
class MVPager2 @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null
) : android.widget.FrameLayout(context, attrs) {
    private val viewPager = androidx.viewpager2.widget.ViewPager2(context)
    private var loader: BaseLoader = DefaultLoader()
    private var items: List<Any> = emptyList()
    private var autoPlay = false
    private var loop = false
    private var indicatorShow = true
    private val turn = object : Runnable {
        override fun run() {
            val count = items.size
            if (autoPlay && count > 1) {
                val next = viewPager.currentItem + 1
                // With 3 items on page 2, next is 3. With loop on it jumps to page 0 without
                // animation; otherwise the page stays while the timer keeps running.
                if (next < count) viewPager.currentItem = next else if (loop) viewPager.setCurrentItem(0, false)
                postDelayed(this, 3000)
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.adapter = object : androidx.recyclerview.widget.RecyclerView.Adapter<CusBaseViewHolder>() {
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): CusBaseViewHolder {
                // Uses the loader that is set when the holder is created, so call setLoader before
                // submitList; pages made earlier keep the old loader's views.
                val view = loader.createView(parent, viewType)
                // ViewPager2 rejects pages that do not fill it, so their size is forced to
                // MATCH_PARENT.
                view.layoutParams = android.view.ViewGroup.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
                )
                return CusBaseViewHolder(view)
            }

            override fun getItemCount() = items.size

            override fun onBindViewHolder(holder: CusBaseViewHolder, position: Int) {
                loader.display(holder, items[position], position)
            }
        }
    }

    fun setIndicatorShow(show: Boolean): MVPager2 = apply { indicatorShow = show }

    fun setOffscreenPageLimit(limit: Int): MVPager2 = apply { viewPager.offscreenPageLimit = limit }

    fun setLoader(loader: BaseLoader): MVPager2 = apply { this.loader = loader }

    fun setPageTransformer(transformer: androidx.viewpager2.widget.ViewPager2.PageTransformer?): MVPager2 =
        apply { viewPager.setPageTransformer(transformer) }

    fun setOrientation(orientation: Int): MVPager2 = apply { viewPager.orientation = orientation }

    fun setAutoPlay(autoPlay: Boolean): MVPager2 = apply {
        this.autoPlay = autoPlay
        // Clearing first keeps at most one turn pending, so repeated calls don't speed up paging.
        removeCallbacks(turn)
        if (autoPlay) postDelayed(turn, 3000)
    }

    fun setLoop(loop: Boolean): MVPager2 = apply { this.loop = loop }

    @Suppress("NotifyDataSetChanged")
    fun submitList(list: List<*>?) {
        // Null elements are dropped, so [a, null, b] makes two pages; a null list empties the
        // banner.
        items = list?.filterNotNull() ?: emptyList()
        viewPager.adapter?.notifyDataSetChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(turn)
        if (autoPlay) postDelayed(turn, 3000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }
}
