/*
 * Holds the latest screen size and rotation and resizes the player and virtual-key containers for
 * a chosen preview width. updateScreen stores the size and rotation, and geometry() snapshots them
 * into a PreviewGeometry. The apply methods use that snapshot to set container heights and scale
 * the key view. The key view and its base height are read through lambdas on each call, so either
 * may change between calls.
 */
package com.ld.lib_sdk.preview

import android.view.Surface
import android.view.View
import android.widget.FrameLayout

/**
 * 承载设备尺寸、内容容器和虚拟按键容器。
 */
internal class FloatingPreviewContent(
    private val playerContainer: FrameLayout,
    private val virtualKeyContainer: FrameLayout,
    private val virtualKeyView: () -> View?,
    private val virtualKeyBaseHeight: () -> Int,
    val baselineWidth: Int
) {

    /**
     * Placeholder 9 by 16 size used until updateScreen is first called.
     */
    private var screenWidth = DEFAULT_SCREEN_WIDTH
    private var screenHeight = DEFAULT_SCREEN_HEIGHT
    private var rotation = Surface.ROTATION_0

    fun updateScreen(screenWidth: Int, screenHeight: Int, rotation: Int) {
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
        this.rotation = rotation
    }

    /**
     * Only rotations of 90 or 270 degrees count as landscape; the base height is read again from
     * its lambda on every call.
     */
    fun geometry(): PreviewGeometry = PreviewGeometry(
        screenWidth = screenWidth,
        screenHeight = screenHeight,
        isLandscape = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270,
        baselineWidth = baselineWidth,
        virtualKeyBaseHeight = virtualKeyBaseHeight()
    )

    fun applyWidth(width: Int, geometry: PreviewGeometry = geometry()) {
        updateHeight(playerContainer, geometry.videoHeight(width))
        val keyView = virtualKeyView()
        if (keyView != null) {
            // baselineWidth must be nonzero; width 540 over a baseline of 1080 gives scale 0.5,
            // and the zero pivots shrink the keys toward the top-left corner.
            val scale = width.toFloat() / baselineWidth
            keyView.pivotX = 0f
            keyView.pivotY = 0f
            if (keyView.scaleX != scale || keyView.scaleY != scale) {
                keyView.scaleX = scale
                keyView.scaleY = scale
            }
            // Without a positive base height, the key container's current height is left
            // unchanged.
            if (virtualKeyBaseHeight() > 0) {
                updateHeight(virtualKeyContainer, geometry.virtualKeyHeight(width))
            }
        }
    }

    fun applyFullscreenWidth(width: Int, geometry: PreviewGeometry = geometry()) {
        // In fullscreen the player container collapses to height 0, while key scaling follows
        // applyWidth.
        updateHeight(playerContainer, 0)
        val keyView = virtualKeyView()
        if (keyView != null) {
            val scale = width.toFloat() / baselineWidth
            keyView.pivotX = 0f
            keyView.pivotY = 0f
            if (keyView.scaleX != scale || keyView.scaleY != scale) {
                keyView.scaleX = scale
                keyView.scaleY = scale
            }
            if (virtualKeyBaseHeight() > 0) {
                updateHeight(virtualKeyContainer, geometry.virtualKeyHeight(width))
            }
        }
    }

    private fun updateHeight(view: View, height: Int) {
        // Layout params are reassigned only when the height differs, because setting them requests
        // a new layout; the view must already have layout params.
        if (view.layoutParams.height != height) {
            view.layoutParams = view.layoutParams.apply {
                this.height = height
            }
        }
    }

    private companion object {
        const val DEFAULT_SCREEN_WIDTH = 9
        const val DEFAULT_SCREEN_HEIGHT = 16
    }
}
