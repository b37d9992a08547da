/*
 * Wraps a ViewPager2 in a FrameLayout and decides, move by move, whether this view's parent may
 * take over a touch gesture, so that a pager nested in another scrolling container still scrolls.
 * onFinishInflate finds the pager child and reads the touch slop. onInterceptTouchEvent then
 * records the down point and updates the parent's disallow-intercept flag on each later event. Its
 * own return value is left to the FrameLayout default.
 */
package com.ld.game.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL

class ViewPager2Container2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Touch-down coordinates in this view's local space, kept from the DOWN event for comparison
     * on later MOVE events.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    private var mTouchSlop = 0
    private lateinit var mViewPager2: ViewPager2

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first ViewPager2 among the direct children is used. If there is none, check
        // throws an IllegalStateException at inflation time rather than on a later lateinit
        // access.
        var i = 0
        val childCount = childCount
        while (i < childCount) {
            val childAt = getChildAt(i)
            if (childAt is ViewPager2) {
                mViewPager2 = childAt
                break
            } else {
                i++
            }
        }
        check(::mViewPager2.isInitialized) { "The root child of ViewPager2Container must contains a ViewPager2" }
        // Scaled slop in pixels. While both axes stay within it, the disallow flag set on DOWN
        // stays as it is.
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val viewPager2 = mViewPager2
        val orientation = viewPager2.orientation
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                // Blocks the parent from intercepting by default until the drag direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // dx and dy are down minus current. For example, down at x=100 and now at x=140
                // gives dx=-40, which is tested against canScrollHorizontally(-1).
                val dx = mDownX - ev.x
                val dy = mDownY - ev.y
                val dxAbs = Math.abs(ev.x - mDownX)
                val dyAbs = Math.abs(ev.y - mDownY)
                var mayDrag = (dxAbs > mTouchSlop || dyAbs > mTouchSlop)
                if (mayDrag) {
                    // Keep the parent from intercepting while the inner pager can still scroll in the drag direction
                    mayDrag = if (orientation == ORIENTATION_HORIZONTAL && dxAbs > dyAbs && dx < 0 && mViewPager2!!.canScrollHorizontally(
                            -1
                        )
                    ) {
                        true
                    } else if (orientation == ORIENTATION_HORIZONTAL && dxAbs > dyAbs && dx >= 0 && mViewPager2!!.canScrollHorizontally(
                            1
                        )
                    ) {
                        true
                    } else if (orientation == ORIENTATION_VERTICAL && dxAbs < dyAbs && dy < 0 && mViewPager2!!.canScrollVertically(
                            -1
                        )
                    ) {
                        true
                    } else {
                        // A diagonal move with dxAbs == dyAbs matches no branch, so mayDrag
                        // becomes false and the parent may intercept.
                        orientation == ORIENTATION_VERTICAL && dxAbs < dyAbs && dy > 0 && mViewPager2!!.canScrollVertically(
                            1
                        )
                    }
                    // Also allows the parent to intercept when user input is disabled on the
                    // pager.
                    parent.requestDisallowInterceptTouchEvent(mayDrag && mViewPager2!!.isUserInputEnabled)
                }
            }
            // Clears the flag when the gesture ends, so the next gesture does not inherit a stale
            // disallow.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val TAG = "ViewPager2Container2"
    }
}
