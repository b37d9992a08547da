/*
 * A swipeable banner that stacks three views built from the same layout: the previous item at the
 * bottom, the next item above it, and a CropView on top that is cropped to reveal the item below.
 * dispatchTouchEvent tracks clicks, decides whether the parent may intercept, and pauses or
 * resumes auto play, then onTouchEvent turns horizontal drags into a crop percent. On release, and
 * on each auto-play tick, one shared ValueAnimator drives the crop. When it ends, currentPosition
 * may move and bindData rebinds all three views, wrapping indices around the list. setLayoutId
 * supplies the children that the onBind lambda fills.
 */
package com.ld.game.widget.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class StackBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var duration: Long = 300
    var loopTime: Long = 5000
    /**
     * Set on release when the crop is animated toward 0. onAnimationEnd then moves currentPosition
     * in the swipe direction. When false, an ending animation advances only if auto-play ticks are
     * still unconsumed.
     */
    private var needToRestore = false

    private var currentPosition = 0
    private var downX = 0
    private var downY = 0
    /**
     * A crop of 1 leaves the top view whole and 0 crops it away completely. The drag math and the
     * auto-play animation from 1 to 0 both follow this scale.
     */
    private var mCropPercent = 0f  // 当前的百分比
    private var mSwipeDirection = 0 // 判断是向左或向右滑

    private var isClick = false

    /**
     * Each auto-play tick increments loopTimes, and each advance in onAnimationEnd increments
     * animatorTimes. While animatorTimes < loopTimes, an ending animation with no pending swipe
     * still moves forward one item.
     */
    private var loopTimes = 0
    private var animatorTimes = 0

    private lateinit var mNextItemView: FrameLayout
    private lateinit var mPreviousItemView: FrameLayout
    private lateinit var mTopView: CropView

    private lateinit var mCropAnimator: ValueAnimator

    private var mData: List<Any>? = null
    private var mBindMethod: ((View, Any?) -> Unit)? = null
    private var mSelectCallback: ((Int) -> Unit)? = null
    private var mClickCallback: ((Any?) -> Unit)? = null

    init {
        init()
    }

    var isLoop: Boolean = false


    /**
     * Each tick animates the crop from 1 to 0. mSwipeDirection is 0 at that point, so the update
     * listener takes its isLoop branch. The runnable then reposts itself, so ticks repeat every
     * loopTime until stopLoop removes it.
     */
    private val runnable = object : Runnable {
        override fun run() {
            loopTimes++

            mCropAnimator.setFloatValues(1f, 0f)
            mCropAnimator.setDuration(duration)
            mCropAnimator.start()

            postDelayed(this, loopTime)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            startLoop()
        } else {
            stopLoop()
        }
    }

    private fun startLoop() {
        if (isLoop) { // if auto play
            stopLoop() // cancel the pending loop first
            postDelayed(runnable, loopTime) // restart
        }
    }

    private fun stopLoop() {
        removeCallbacks(runnable) // cancel the pending loop
        // If an auto-play animation is already running, loopTimes stays at 1 so that animation
        // still advances the item when it ends. Otherwise pending ticks are dropped.
        loopTimes = if (mCropAnimator.isRunning && !needToRestore) 1 else 0
        animatorTimes = 0
    }

    fun setPercent(f: Float) {
        mTopView.setPercent(f)
    }

    private fun init() {
        mTopView = CropView(context)

        mNextItemView = FrameLayout(context)
        mPreviousItemView = FrameLayout(context)

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Add order sets z-order: the previous item at the bottom, the next item above it, the
        // crop view on top.
        addView(mPreviousItemView, layoutParams)
        addView(mNextItemView, layoutParams)
        addView(mTopView, layoutParams)

        mCropAnimator = ValueAnimator.ofFloat()
        mCropAnimator.addUpdateListener { valueAnimator ->
            val currentPercent = valueAnimator.animatedValue as Float
            // A leftward drag sets RIGHT and crops with false, a rightward drag sets LEFT and
            // crops with true. Auto play has no direction and reuses the false side.
            if (mSwipeDirection == RIGHT) {
                mTopView.crop(currentPercent, false)
            } else if (mSwipeDirection == LEFT) {
                mTopView.crop(currentPercent, true)
            } else if (isLoop) {
                mTopView.crop(currentPercent, false)
            }
         }
        mCropAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Restores the next item, which a rightward drag may have hidden.
                mNextItemView.visibility = VISIBLE
                if (needToRestore) {
                    if (mSwipeDirection == RIGHT) {
                        currentPosition++
                    } else if (mSwipeDirection == LEFT) {
                        currentPosition--
                    }
                    bindData(currentPosition)
                    needToRestore = false
                } else if (animatorTimes < loopTimes) {
                    currentPosition++
                    bindData(currentPosition)
                    animatorTimes++
                }
                //每次判断完复原
                mSwipeDirection = 0
                mCropPercent = 0f
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                isClick = true
                // Blocks the parent from intercepting until the first move shows which axis
                // dominates.
                parent.requestDisallowInterceptTouchEvent(true) //父控件不拦截子View的TouchEvent
                stopLoop()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val distanceX = abs(moveX - downX) // 计算滑动距离
                val distanceY = abs(moveY - downY)
                // A vertical move gives interception back to the parent, so vertical scrolling
                // still reaches it.
                parent.requestDisallowInterceptTouchEvent(distanceX > distanceY)
                if (distanceX > touchSlop || distanceY > touchSlop) {
                    isClick = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isClick) {
                    // For example, with 5 items and currentPosition -1, the callback receives item
                    // 4.
                    mClickCallback?.invoke(mData?.get(getRealPosition(currentPosition)))
                    isClick = false
                }
                startLoop()
            }
            MotionEvent.ACTION_CANCEL -> {
                isClick = false
                startLoop()
            }
        }
        // super dispatches to onTouchEvent, so isClick is already updated when the drag code reads
        // it.
        return super.dispatchTouchEvent(ev)
    }

    private var startX = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no data or one item, events go straight to FrameLayout's default handling.
        if ((mData?.size ?: 0) > 1) { // 当只有一张的时候，不轮播
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!mCropAnimator.isRunning) {
                        startX = event.x
                        mCropPercent = 0f // 百分比复原
                        mSwipeDirection = 0 // 判断是向左或向右滑复原
                    }
                    // Returning true on down keeps the following move and up events coming to this
                    // view.
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isClick) {
                        if (!mCropAnimator.isRunning) {
                            var dis: Float = event.x - startX // 当前的距离，负数表示向左滑，正数表示向右滑
                            val disAbs: Float = abs(dis) // 距离绝对值
                            // The direction is fixed once per gesture, on the first move past
                            // touchSlop. Reversing the drag later does not change it.
                            if (mSwipeDirection == 0 && disAbs > touchSlop) {
                                if (dis < 0) { // 向左滑
                                    mSwipeDirection = RIGHT // 赋值
                                } else if (dis > 0) { // 向右滑
                                    mSwipeDirection = LEFT // 赋值

                                }
                            }
                            // When dragging right, the next item is hidden so the previous item
                            // shows beneath the top view.
                            mNextItemView.visibility = if (dis >= 0) INVISIBLE else VISIBLE

                            if (disAbs > touchSlop) {
                                when (mSwipeDirection) {
                                    RIGHT -> { // 向左滑
                                        // For example, with a width of 1000 and a 200px leftward
                                        // drag, dis becomes -200 + 500 = 300, so the crop is 300 /
                                        // 500 = 0.6. Half the width or more gives 0.
                                        dis += measuredWidth / 2
                                        mCropPercent = (dis / (measuredWidth / 2)).coerceIn(0f, 1f)
                                        mTopView.crop(mCropPercent, false)
                                        log("RIGHT f: $mCropPercent")
                                    }
                                    LEFT -> { // 向右滑
                                        // For example, with a width of 1000 and a 200px rightward
                                        // drag, dis becomes 500 - 200 = 300, so the crop is 0.6.
                                        dis = measuredWidth / 2 - dis
                                        mCropPercent = (dis / (measuredWidth / 2)).coerceIn(0f, 1f)
                                        mTopView.crop(mCropPercent, true)
                                        log("LEFT f: $mCropPercent")
                                    }
                                }
                            }
                        }
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (mSwipeDirection != 0) { // 只有向左或向右滑动时才允许继续动画
                    mCropAnimator.setDuration(duration)
                    // With threshold 0.25, a release below 0.75 finishes the swipe. That is a drag
                    // beyond an eighth of the width, for example 125px at a width of 1000. The 0.6
                    // from a 200px drag animates to 0 and changes the item. A 100px drag gives
                    // 0.8, which animates back to 1 and keeps the item.
                    if (mCropPercent < 1 - threshold) { // 复原动画
                        needToRestore = true
                        mCropAnimator.setFloatValues(mCropPercent, 0f)
                        mCropAnimator.start()
                    } else { // 继续动画
                        needToRestore = false
                        mCropAnimator.setFloatValues(mCropPercent, 1f)
                        mCropAnimator.start()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    // 系统判定为滑动的最小距离
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    private fun log(s: String) {
        Log.d(TAG, "log:  $s")
    }

    private fun bindData(i: Int) {
        // The check passes when mData is null, so the bind lambda is then called with null items.
        if (mData?.isEmpty() == true) return
        mTopView.clearState()
        mBindMethod?.invoke(mTopView, mData?.get(getRealPosition(i)))
        mSelectCallback?.invoke(getRealPosition(i))
        // Neighbours are bound at i + 1 and i - 1, so the next and previous views wrap around at
        // both ends of the list.
        mBindMethod?.invoke(mNextItemView, mData?.get(getRealPosition(i + 1)))
        mBindMethod?.invoke(mPreviousItemView, mData?.get(getRealPosition(i - 1)))
    }

    private fun getRealPosition(i: Int): Int {
        val size = mData?.size ?: 1 // 1 when no data is set
        // Stays in range for negative indices: with size 5, -1 maps to 4 and 7 maps to 2. With no
        // data, every index maps to 0.
        return (i % size + size) % size // realize left loop
    }

    private val threshold = 0.25f // 滑动停靠的阈值，0-1，越大越敏感

    fun setData(list: List<Any>, initFinish: (() -> Unit)? = null) {
        // Data is accepted only while none is set or the list is empty. Later calls with a
        // non-empty list change nothing.
        if (mData == null || mData!!.isEmpty()) {
            mData = list
            if (list.isNotEmpty()) {
                currentPosition = 0
                bindData(currentPosition)
                initFinish?.invoke()
            }
            // Runs even for an empty list, so auto play may start with nothing bound.
            startLoop() // restart loop
        }
    }

    fun onBind(method: (View, Any?) -> Unit) {
        mBindMethod = method
    }

    fun onSelectCallback(method: (Int) -> Unit) {
        mSelectCallback = method
    }

    fun onClickCallback(method: (Any?) -> Unit) {
        mClickCallback = method
    }

    fun setLayoutId(id: Int) {
        // Only the first call inflates. Each of the three views gets its own separately inflated
        // copy of the layout.
        if (mTopView.childCount == 0) {
            mTopView.addView(LayoutInflater.from(context).inflate(id, null, false))
            mNextItemView.addView(LayoutInflater.from(context).inflate(id, null, false))
            mPreviousItemView.addView(LayoutInflater.from(context).inflate(id, null, false))
        }
    }

    companion object {
        private const val TAG = "StackBanner"
        private const val LEFT = -1
        private const val RIGHT = 1
    }
}
