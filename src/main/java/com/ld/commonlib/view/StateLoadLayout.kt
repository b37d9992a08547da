/*
 * Shows a loading placeholder in one of two modes, chosen by shimmerLoadId. When the id is
 * non-zero, init inflates that layout into a ShimmerFrameLayout over an opaque background view,
 * and start and stop run the shimmer. When it is zero, start lazily inflates the loading binding
 * and plays the loading GIF with Glide, and stop clears it.
 */
package com.ld.commonlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.ld.commonlib.databinding.StateLoadingBinding
import com.ld.commonlib.utils.isActivityDestroy
import com.ld.gamemodel.R

class StateLoadLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    shimmerLoadId: Int
) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, shimmerLoadId: Int) :
            this(context, null, 0, shimmerLoadId)

    constructor(context: Context, attrs: AttributeSet?, shimmerLoadId: Int)
            : this(context, attrs, 0, shimmerLoadId
    )

    private val mShimmerFrameLayout by lazy { ShimmerFrameLayout(context) }
    /**
     * Inflated and attached to this layout only on first access, which happens only in the GIF
     * branch of start or stop.
     */
    private val mViewBind by lazy {
        StateLoadingBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    /**
     * init builds the shimmer views from the constructor value only; start and stop read this
     * field on every call.
     */
    var shimmerLoadId = 0

    init {
        this.shimmerLoadId = shimmerLoadId
        // The shimmer sweeps over 2 s with no delay between repeats, and has auto-start enabled.
        if (this.shimmerLoadId != 0) {
            //构建闪光材料
            val shimmer =
                Shimmer.ColorHighlightBuilder()
                    //settBaseColor- 是基本色，这是在阴影开始之前会看到的颜色。
                    .setBaseColor(ContextCompat.getColor(context, R.color.C_292A2E_5per))
                    //setHighlightColor- 是阴影的颜色，它通过基色的droppo值消失。
                    .setHighlightColor(-0x1)
                    .setDuration(2000L)
                    .setRepeatDelay(0L)
                    .setBaseAlpha(1.0F)
                    .setHighlightAlpha(1.0F)
                    .setAutoStart(true)
                    .build()
            //创建闪光效果
            mShimmerFrameLayout.setShimmer(shimmer)
            //添加一个背景色的子视图, 做遮罩隐藏ShimmerFrameLayout的透明背景
            val bgView = View(context)
            bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.C_F5F5F7))
            // Added before the shimmer layout, so it is drawn beneath it.
            addView(bgView)
            //添加子视图
            mShimmerFrameLayout.addView(
                LayoutInflater.from(context).inflate(
                    this.shimmerLoadId,
                    mShimmerFrameLayout,
                    false
                )
            )
            //添加ShimmerFrameLayout
            addView(mShimmerFrameLayout)
        }
    }

    fun start() {
        if (shimmerLoadId != 0) {
            mShimmerFrameLayout.startShimmer()
        } else {
            Glide.with(mViewBind.ivGif).asGif().load(R.drawable.base_loading)
                .into(mViewBind.ivGif)
        }
    }

    fun stop() {
        if (shimmerLoadId != 0) {
            mShimmerFrameLayout.stopShimmer()
        } else {
            // Glide.with throws for a destroyed activity, so clearing is skipped when
            // isActivityDestroy reports one.
            if (context.isActivityDestroy().not()) {
                Glide.with(context).clear(mViewBind.ivGif)
            }
        }
    }
}
