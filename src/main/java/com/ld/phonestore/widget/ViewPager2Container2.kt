/*
 * Wraps a ViewPager2 to settle touch conflicts with scrolling parents. On a down event it asks its
 * ancestors not to intercept. Once a move passes the touch slop, it keeps that request only while
 * the drag runs along the pager's orientation, the pager can still scroll that way and user input
 * is enabled; otherwise the parent may take the gesture. Interception itself is left to the
 * default FrameLayout behaviour.
 */
package com.ld.phonestore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var mTouchSlop = 0
    private var mDownX = 0f
    private var mDownY = 0f
    private lateinit var mViewPager2: ViewPager2

    companion object {
        const val TAG = "ViewPager2Container2"
    }

    /**
     * Only direct children are searched and the first ViewPager2 found is used; without one,
     * inflation fails with IllegalStateException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // 找到内部的ViewPager2
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is ViewPager2) {
                mViewPager2 = view
                break
            }
        }
        if (!(::mViewPager2.isInitialized))
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")

        // 使用最小滑动距离mTouchSlop
        val viewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = viewConfiguration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        val direction = mViewPager2.orientation
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // These are down minus current, so dx < 0 means the finger moved right. For
                // example, down at x=100 and now at x=140 gives dx=-40, and the pager keeps the
                // gesture only if canScrollHorizontally(-1) is true.
                val dx = mDownX - ev.x
                val dy = mDownY - ev.y
                val xDiff = abs(ev.x - mDownX)
                val yDiff = abs(ev.y - mDownY)
                val isVpHorizontal = direction == ViewPager2.ORIENTATION_HORIZONTAL
                // Inside the slop the request made on down stays in force. When xDiff equals yDiff
                // no case matches and the parent is released.
                if (xDiff > mTouchSlop || yDiff > mTouchSlop) {
                    parent.requestDisallowInterceptTouchEvent(
                        (isVpHorizontal && xDiff > yDiff && dx < 0 && mViewPager2.canScrollHorizontally(
                            -1
                        ) || isVpHorizontal && xDiff > yDiff && dx >= 0 && mViewPager2.canScrollHorizontally(
                            1
                        ) || isVpHorizontal.not() && xDiff < yDiff && dy < 0 && mViewPager2.canScrollVertically(
                            -1
                        ) || isVpHorizontal.not() && xDiff < yDiff && dy > 0 && mViewPager2.canScrollVertically(
                            1
                        ))
                                && mViewPager2.isUserInputEnabled
                    )
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Gives interception back to the parent once the gesture ends.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

}
