/*
 * Snaps a horizontally scrolling GridLayoutManager so that the leading item of a span group lines
 * up with the list's start padding. findSnapView checks only the first child of each span group
 * and keeps the one whose start is nearest the padded start. On a fling, findTargetSnapPosition
 * steps one span group forward or back from that view. calculateDistanceToFinalSnap gives the
 * horizontal offset needed to align a target view. One OrientationHelper is built lazily and
 * reused by all of these calls.
 */
package com.ld.game.widget

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.abs

class GridStartSnapHelper : SnapHelper() {
    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // Only horizontal movement is produced, and the vertical offset is always zero.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        out[1] = 0
        return out
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val containerStart = helper.startAfterPadding
        // A positive value scrolls forward. For example, a decorated start of 40 with a start
        // padding of 16 gives 24.
        return childStart - containerStart
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return findStartView(layoutManager, getHorizontalHelper(layoutManager))
    }

    /**
     * Built for the first layout manager that reaches getHorizontalHelper and reused on every
     * later call.
     */
    private var mHorizontalHelper: OrientationHelper? = null

    private fun findStartView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        var closestChild: View? = null
        if (layoutManager is GridLayoutManager) {
            // With no visible item (an empty or not yet laid out list), no view is chosen.
            if (layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
                return null
            }
            val containerStart = helper.startAfterPadding
            var absDistance = Int.MAX_VALUE
            var i = 0
            val count = layoutManager.childCount
            // only the first child of each span group is a snap candidate
            while (i < count) {
                val child = layoutManager.getChildAt(i)
                if (child != null) {
                    val childStart = helper.getDecoratedStart(child)
                    val distance = abs(childStart - containerStart)
                    if (distance < absDistance) {
                        absDistance = distance
                        closestChild = child
                    }
                }
                // With a spanCount of 3, the children checked are 0, 3, 6 and so on.
                i += layoutManager.spanCount
            }
        }
        return closestChild
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        return if (layoutManager is GridLayoutManager) {
            val snapView = findSnapView(layoutManager)
            if (snapView != null) {
                // A velocityX of zero or less steps backward. For example, a snap view at position
                // 6 with spanCount 3 and positive velocity gives 9, which is then clamped to the
                // range 0 to itemCount minus 1.
                val direction = if (velocityX > 0) 1 else -1
                return (layoutManager.getPosition(snapView) + direction * layoutManager.spanCount)
                    .coerceIn(0, layoutManager.itemCount - 1)
            }
            RecyclerView.NO_POSITION
        } else {
            RecyclerView.NO_POSITION
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        // Not null here because the check above assigns it on the first call.
        return mHorizontalHelper!!
    }

}
