/*
 * Shows a cloud-phone preview as a small floating window over the activity, using the lifecycle
 * hooks of the base preview dialog. Views found in the layout are passed to a
 * FloatingWindowController, along with callbacks for size, insets and origin offset. That
 * controller runs drag, resize, fullscreen and side-bar collapse, and calls back here when a
 * gesture starts or ends or the frame expands. Entering or leaving fullscreen swaps the window
 * chrome: margins, border, drag handle and resize handles give way to a draggable pill with pause,
 * fullscreen and device-id. The vertical origin offset is cached on demand and reset when the view
 * is destroyed, and a floating-ball popup pauses playback until the window expands again.
 */
package com.ld.lib_sdk.preview

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager

import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.RealPlayParam
import com.ld.lib_sdk.R
import com.ld.lib_sdk.log.LdCLoudLog

import kotlin.math.abs

/**
 * Floating variant of the preview dialog. Every view reference below is null until
 * onPreviewViewCreated runs, and clearPreviewReferences sets them back to null.
 */
class FloatYunPhoneDialog : YunPhoneDialog() {

    private var previewFrame: View? = null
    private var innerContent: View? = null
    private var previewContent: View? = null
    private var dragHandle: View? = null
    private var groupSyncControl: View? = null
    private var groupSyncIcon: ImageView? = null
    private var groupSyncText: TextView? = null
    private var fullscreenButton: View? = null
    private var leftResizeHandle: View? = null
    private var rightResizeHandle: View? = null
    private var leftResizeIndicator: View? = null
    private var rightResizeIndicator: View? = null
    private var fullscreenPill: View? = null
    private var pillPauseButton: ImageView? = null
    private var pillFullscreenButton: View? = null
    private var pillIdText: TextView? = null
    /**
     * The fade task currently posted on the pill. It is kept so that it can be removed before a
     * reschedule and during teardown.
     */
    private var pillIdleFadeRunnable: Runnable? = null
    /**
     * Created in onPreviewViewCreated after the views are bound, and nulled on destroy. Most state
     * queries in this class read "fullscreen" and "collapsed" from it.
     */
    private var windowController: FloatingWindowController? = null
    /**
     * Receives true after fullscreen is entered and false after it is left. This includes a
     * side-bar collapse from fullscreen and a view destroyed while in fullscreen.
     */
    private var fullscreenStateCallback: ((Boolean) -> Unit)? = null
    /**
     * When set, the fullscreen button calls this instead of toggleFullscreen. The pill's
     * fullscreen button always toggles directly.
     */
    private var fullscreenCallback: ((FloatYunPhoneDialog) -> Unit)? = null
    /**
     * When it returns true, the fullscreen top inset is 0 and no origin-offset probe runs.
     */
    private var fullscreenEdgeProvider: () -> Boolean = { false }
    /**
     * When this returns false, or on large screens, fullscreen video is letterboxed to 9:16 rather
     * than filling the container.
     */
    private var fullscreenEnabledProvider: () -> Boolean = { true }
    private var floatingBallController: FloatingBallPopupController? = null
    /**
     * Vertical origin offset in pixels. A value of -1 means not measured yet. It is reset to -1 on
     * view destruction so that the next window measures again.
     */
    private var cachedFrameOriginOffsetY = -1
    /**
     * Cached result of bottomSafeInset. A value of -1 means recompute on the next read; the
     * controller forces this through invalidateWindowStateCache.
     */
    private var cachedBottomSafeInset = -1
    /**
     * Last probe sample as (offset, window attributes y). A measurement is accepted only when two
     * consecutive pre-draw samples are equal.
     */
    private var pendingProbeSample: Pair<Int, Int>? = null
    /**
     * Handle currently held by a resize gesture. The auto-hide skips it so that the handle under
     * the finger stays visible.
     */
    private var activeResizeSide: HandleSide? = null
    private var handleHideRunnable: Runnable? = null
    /**
     * Set by collapseToSideBar and kept until the controller accepts the collapse. This lets a
     * request made before the window is ready be replayed in onPreviewWindowReady.
     */
    private var sideBarRequested = false
    private var windowGestureListener: WindowGestureListener? = null

    /**
     * Both hooks default to no-ops, so a listener overrides only the events it needs.
     */
    open class WindowGestureListener {
        open fun onDragEnd() = Unit

        open fun onResizeEnd() = Unit
    }

    override val previewLayoutResId: Int
        get() = R.layout.dialog_device_preview_float

    /**
     * The order matters here. Views are bound before the listeners that use them. Indicators start
     * at scale 0, which means hidden. The controller is built only after binding, because it needs
     * the player containers. Gestures are bound last, because their handlers call the controller.
     */
    override fun onPreviewViewCreated(root: View) {
        bindPreviewViews(root)
        bindGroupSyncControl()
        bindFullscreenControls()
        renderGroupSyncState(isGroupSyncEnabled())
        leftResizeIndicator?.scaleX = 0f
        leftResizeIndicator?.scaleY = 0f
        rightResizeIndicator?.scaleX = 0f
        rightResizeIndicator?.scaleY = 0f
        windowController = createWindowController()
        bindWindowGestures()
    }

    /**
     * The controller receives the window before anything else uses it. The focus listener
     * reapplies the fullscreen top inset whenever focus returns while in fullscreen. The position
     * is then reclamped and the handles are shown. Finally, any side-bar request made while the
     * window was missing is retried.
     */
    override fun onPreviewWindowReady(window: Window) {
        windowController?.onWindowReady(window)
        window.decorView.viewTreeObserver.addOnWindowFocusChangeListener { hasFocus ->
            if (hasFocus && windowController?.isFullscreenState() == true) {
                applyFullscreenContentTopInset(fullscreenTopInset())
            }
        }
        windowController?.reclampAfterOriginResolved()
        refreshResizeHandles("shown")
        tryCollapseToSideBar()
    }

    override fun onPreviewGeometryChanged(availableWidth: Int, availableHeight: Int, rotation: Int) {
        windowController?.onScreenGeometryChanged(availableWidth, availableHeight, rotation)
    }

    override fun onPreviewVirtualKeyMeasured() {
        windowController?.onVirtualKeyMeasured()
    }

    override fun onGroupSyncStateChanged(enabled: Boolean) {
        renderGroupSyncState(enabled)
    }

    override fun onDeviceIdOverlaySettingChanged() {
        renderFullscreenPillId()
    }

    override fun portraitWidthDp(): Int = FLOAT_WIDTH_DP

    /**
     * Fullscreen exit is reported before the controller is destroyed, because the check reads
     * controller state. The ball is dismissed and references are cleared. The caches are then set
     * back to their unknown values so that a recreated view measures again.
     */
    override fun onPreviewViewDestroying() {
        if (windowController?.isFullscreenState() == true) {
            fullscreenStateCallback?.invoke(false)
        }
        windowController?.onDestroy()
        dismissFloatingBall()
        clearPreviewReferences()
        cachedFrameOriginOffsetY = -1
        cachedBottomSafeInset = -1
        pendingProbeSample = null
    }

    /**
     * Only records the request and tries once. If the controller returns false, the request stays
     * pending for onPreviewWindowReady.
     */
    fun collapseToSideBar() {
        sideBarRequested = true
        tryCollapseToSideBar()
    }

    fun setWindowGestureListener(listener: WindowGestureListener?) {
        windowGestureListener = listener
    }

    private fun dispatchWindowDragEnd() {
        windowGestureListener?.onDragEnd()
    }

    private fun dispatchWindowResizeEnd() {
        windowGestureListener?.onResizeEnd()
    }

    /**
     * Every lookup may yield null if the layout lacks that id, which is why all later uses go
     * through safe calls.
     */
    private fun bindPreviewViews(root: View) {
        previewFrame = root.findViewById(R.id.preview_root)
        innerContent = root.findViewById(R.id.preview_inner)
        previewContent = root.findViewById(R.id.preview_content)
        dragHandle = root.findViewById(R.id.preview_drag_handle)
        groupSyncControl = root.findViewById(R.id.preview_group_sync_control)
        groupSyncIcon = root.findViewById(R.id.preview_group_sync_icon)
        groupSyncText = root.findViewById(R.id.control_state)
        fullscreenButton = root.findViewById(R.id.preview_fullscreen_button)
        leftResizeHandle = root.findViewById(R.id.preview_resize_left)
        rightResizeHandle = root.findViewById(R.id.preview_resize_right)
        leftResizeIndicator = root.findViewById(R.id.preview_resize_left_indicator)
        rightResizeIndicator = root.findViewById(R.id.preview_resize_right_indicator)
        fullscreenPill = root.findViewById(R.id.preview_fullscreen_pill)
        pillPauseButton = root.findViewById(R.id.preview_fullscreen_pill_pause)
        pillFullscreenButton = root.findViewById(R.id.preview_fullscreen_pill_fullscreen)
        pillIdText = root.findViewById(R.id.preview_fullscreen_pill_id)
    }

    /**
     * Tapping flips group sync. The icon and label update later through onGroupSyncStateChanged,
     * not here.
     */
    private fun bindGroupSyncControl() {
        groupSyncControl?.setOnClickListener {
            if (isGroupSyncEnabled()) pauseGroupSync() else resumeGroupSync()
        }
    }

    /**
     * The drag listener is also attached to the two pill buttons, so a drag that starts on a
     * button moves the whole pill. A tap without movement still reaches the click listeners,
     * because ACTION_UP calls performClick.
     */
    private fun bindFullscreenControls() {
        fullscreenButton?.setOnClickListener {
            val callback = fullscreenCallback
            if (callback != null) {
                callback.invoke(this)
            } else {
                toggleFullscreen()
            }
        }
        pillPauseButton?.setOnClickListener {
            if (isGroupSyncEnabled()) pauseGroupSync() else resumeGroupSync()
        }
        pillFullscreenButton?.setOnClickListener { toggleFullscreen() }
        val dragListener = createPillDragListener()
        fullscreenPill?.setOnTouchListener(dragListener)
        pillPauseButton?.setOnTouchListener(dragListener)
        pillFullscreenButton?.setOnTouchListener(dragListener)
        renderFullscreenPillId()
    }

    private var fullscreenPillIdProvider: (() -> String?)? = null

    /**
     * Setting a provider re-renders at once. Passing null falls back to the "ID:" text built from
     * getDeviceId.
     */
    fun setFullscreenPillIdProvider(provider: (() -> String?)?) {
        fullscreenPillIdProvider = provider
        renderFullscreenPillId()
    }

    /**
     * Text is shown only when the device-id overlay is enabled and the resulting string is not
     * null. A provider that returns null hides the label just like a missing device id. When the
     * label is visible, the pill's bottom padding drops from 12dp to 4dp.
     */
    private fun renderFullscreenPillId() {
        val displayId: String? = if (!isDeviceIdOverlayEnabled()) {
            null
        } else {
            val provider = fullscreenPillIdProvider
            if (provider != null) provider() else getDeviceId()?.let { "ID:$it" }
        }
        pillIdText?.let { text ->
            if (displayId == null) {
                text.visibility = View.GONE
                fullscreenPill?.setPadding(dp(12), dp(12), dp(12), dp(12))
            } else {
                text.visibility = View.VISIBLE
                text.text = displayId
                fullscreenPill?.setPadding(dp(12), dp(12), dp(12), dp(4))
            }
        }
    }

    /**
     * Throws IllegalArgumentException when the layout has no player or virtual-key container, so
     * this must run after the base class has inflated them. Sizes are converted to pixels once
     * here, except the width, which is resolved per rotation.
     */
    private fun createWindowController(): FloatingWindowController {
        val playerHost = previewPlayerContainer
            ?: throw IllegalArgumentException("Floating preview layout requires preview_player_container")
        val virtualKeyHost = previewVirtualKeyContainer
            ?: throw IllegalArgumentException("Floating preview layout requires preview_virtual_keys")
        val content = FloatingPreviewContent(
            playerHost,
            virtualKeyHost,
            { previewVirtualKeyView },
            { previewVirtualKeyBaseHeight },
            baseWidthPx()
        )
        // Example at density 3: edgeMargin is 36 px, minFullscreenEdge is 540 px, and
        // fullscreenFrameInsets is 18 × 2 = 36 px. fullscreenVerticalInsets is 84 + 18 = 102 px,
        // which is the drag handle plus the bottom inset.
        return FloatingWindowController(
            content = content,
            widthProvider = { rotation -> dp(defaultWidthDp(rotation)) },
            boundsProvider = ::containingBounds,
            edgeMargin = dp(WINDOW_MARGIN_DP),
            bottomSafeInsetProvider = ::bottomSafeInset,
            minFullscreenEdge = dp(MINIMUM_CONTENT_WIDTH_DP),
            fullscreenFrameInsets = dp(CONTENT_HORIZONTAL_INSET_DP) * 2,
            fullscreenVerticalInsets = dp(DRAG_HANDLE_HEIGHT_DP) + dp(CONTENT_BOTTOM_INSET_DP),
            touchSlopProvider = {
                ViewConfiguration.get(requireContext()).scaledTouchSlop
            },
            showFloatingBall = ::showFloatingBall,
            onExpandedFrameChanged = ::handleFloatingWindowExpanded,
            handleHeightProvider = { dp(56) },
            onResizeStarted = ::showResizeHandlesForDrag,
            onResizeSettledWhileScaling = { refreshResizeHandles("dragSettled") },
            onResizingEnded = { onResizeSettledAnchor() },
            onDragEnded = ::dispatchWindowDragEnd,
            onResizeEnded = ::dispatchWindowResizeEnd,
            fullscreenEdgeEnabled = fullscreenEdgeProvider,
            windowProvider = { activity?.window },
            frameOriginOffsetYProvider = ::frameOriginOffsetYCached,
            measureOriginOffsetYProvider = ::measureOriginOffsetY,
            commitOriginOffsetYProvider = ::commitFrameOriginOffsetValue,
            invalidateWindowStateCache = {
                cachedBottomSafeInset = -1
            },
            fullscreenBoundsProvider = ::fullscreenBounds
        )
    }

    /**
     * The drag handle returns false when no controller exists, so events fall through instead of
     * being consumed.
     */
    private fun bindWindowGestures() {
        bindTouchHandle(dragHandle) { event -> windowController?.onDrag(event) ?: false }
        bindResizeHandle(leftResizeHandle, leftResizeIndicator, fromLeft = true)
        bindResizeHandle(rightResizeHandle, rightResizeIndicator, fromLeft = false)
    }

    /**
     * Cancels any pending auto-hide and forces both handles to full scale while a resize runs. No
     * hide is scheduled here; the hide is scheduled by the refresh when the resize settles.
     */
    private fun showResizeHandlesForDrag() {
        // 全屏态把手永久隐藏
        if (windowController?.isFullscreenState() == true) return
        cancelHandleHide()
        showHandle(HandleSide.LEFT)
        showHandle(HandleSide.RIGHT)
    }

    /**
     * A frame judged as LEFT hides the left handle, and RIGHT hides the right handle. Any other
     * result, including no frame, shows both. All shown handles then hide after
     * HANDLE_HIDE_DELAY_MS. The anchor string is used only in the log.
     */
    private fun refreshResizeHandles(anchor: String) {
        // 全屏态把手永久隐藏
        if (windowController?.isFullscreenState() == true) return
        // 折叠态不改写把手
        if (windowController?.isCollapsedState() == true) return
        val frame = windowController?.currentExpandedFrame()
        val side = frame?.let { judgeScreenSide(it.x, it.width, displayBounds().width) }
            ?: ScreenSide.CENTER   // 无帧时按中间态两侧都亮
        if (side == ScreenSide.LEFT) hideHandle(HandleSide.LEFT) else showHandle(HandleSide.LEFT)
        if (side == ScreenSide.RIGHT) hideHandle(HandleSide.RIGHT) else showHandle(HandleSide.RIGHT)
        LdCLoudLog.d("FloatYunPhoneDialog", "handleAnchor anchor=$anchor screenSide=$side")
        scheduleHandleHide()
    }

    /**
     * Marks the pressed side so that hideVisibleHandles leaves it alone while the finger is down.
     */
    private fun onResizeHandlePressed(side: HandleSide) {
        activeResizeSide = side
        showHandle(side)
    }

    /**
     * The active side is cleared before the refresh, so the auto-hide it schedules can hide both
     * handles.
     */
    private fun onResizeSettledAnchor() {
        activeResizeSide = null
        refreshResizeHandles("resizeSettled")
    }

    /**
     * Cancels a running hide animation first, so a half-shrunk icon snaps back to full scale. An
     * icon already at scale 1 is left as is.
     */
    private fun showHandle(side: HandleSide) {
        val icon = iconOf(side) ?: return
        icon.animate().cancel()
        if (icon.scaleX >= 1f) return
        icon.scaleX = 1f
        icon.scaleY = 1f
    }

    /**
     * The left indicator shrinks toward its right edge and the right indicator toward its left
     * edge, over HANDLE_HIDE_ANIM_MS. An icon already at 0 is skipped.
     */
    private fun hideHandle(side: HandleSide) {
        val icon = iconOf(side) ?: return
        if (icon.scaleX <= 0f) return
        icon.pivotX = if (side == HandleSide.LEFT) icon.width.toFloat() else 0f
        icon.animate().cancel()
        icon.animate().scaleX(0f).scaleY(0f).setDuration(HANDLE_HIDE_ANIM_MS).start()
    }

    private fun iconOf(side: HandleSide): View? =
        if (side == HandleSide.LEFT) leftResizeIndicator else rightResizeIndicator

    /**
     * At most one hide is pending at a time. It is posted on previewFrame, so nothing is scheduled
     * once the frame reference is gone.
     */
    private fun scheduleHandleHide() {
        cancelHandleHide()
        val task = Runnable { hideVisibleHandles() }
        handleHideRunnable = task
        previewFrame?.postDelayed(task, HANDLE_HIDE_DELAY_MS)
    }

    private fun cancelHandleHide() {
        handleHideRunnable?.let { previewFrame?.removeCallbacks(it) }
        handleHideRunnable = null
    }

    /**
     * Clears the runnable reference first, because this task has already been dequeued.
     */
    private fun hideVisibleHandles() {
        handleHideRunnable = null
        HandleSide.values().forEach { side ->
            if (side == activeResizeSide) return@forEach
            hideHandle(side)
        }
    }

    /**
     * Snaps both indicators to scale 0 with no animation and drops any pending hide and active
     * side. This is used when switching between fullscreen and floating chrome.
     */
    private fun clearHandleAutoHide() {
        cancelHandleHide()
        activeResizeSide = null
        leftResizeIndicator?.animate()?.cancel()
        rightResizeIndicator?.animate()?.cancel()
        leftResizeIndicator?.scaleX = 0f
        leftResizeIndicator?.scaleY = 0f
        rightResizeIndicator?.scaleX = 0f
        rightResizeIndicator?.scaleY = 0f
    }

    /**
     * Posted runnables are removed while previewFrame and fullscreenPill are still set, because
     * removeCallbacks needs the view they were posted on. Listeners are detached before the
     * references are nulled.
     */
    private fun clearPreviewReferences() {
        groupSyncControl?.setOnClickListener(null)
        fullscreenButton?.setOnClickListener(null)
        pillPauseButton?.setOnClickListener(null)
        pillFullscreenButton?.setOnClickListener(null)
        fullscreenPill?.setOnTouchListener(null)
        pillPauseButton?.setOnTouchListener(null)
        pillFullscreenButton?.setOnTouchListener(null)
        cancelPillIdleFade()
        cancelHandleHide()
        fullscreenPillIdProvider = null
        pillIdText = null
        dragHandle = null
        previewFrame = null
        innerContent = null
        previewContent = null
        groupSyncControl = null
        groupSyncIcon = null
        groupSyncText = null
        fullscreenButton = null
        leftResizeHandle = null
        rightResizeHandle = null
        leftResizeIndicator = null
        rightResizeIndicator = null
        fullscreenPill = null
        pillPauseButton = null
        pillFullscreenButton = null
        windowController = null
        fullscreenStateCallback = null
        fullscreenCallback = null
        sideBarRequested = false
        cancelHandleHide()
    }

    /**
     * The fullscreen flag is read before collapsing, because the collapse changes the controller
     * state. If the collapse left fullscreen, the floating chrome is restored, callers are told
     * false, and the position is reclamped.
     */
    private fun tryCollapseToSideBar() {
        if (!sideBarRequested) return
        val fullscreen = windowController?.isFullscreenState() == true
        if (windowController?.collapseToSideBar() == true) {
            sideBarRequested = false
            if (fullscreen) {
                exitFullscreenChrome()
                fullscreenStateCallback?.invoke(false)
                windowController?.reclampAfterOriginResolved()
            }
        }
    }

    fun setOnFullscreenRequested(callback: ((FloatYunPhoneDialog) -> Unit)?) {
        fullscreenCallback = callback
    }

    fun setOnFullscreenStateChanged(callback: ((Boolean) -> Unit)?) {
        fullscreenStateCallback = callback
    }

    /**
     * Null restores the default of false.
     */
    fun setFullscreenEdgeEnabledProvider(provider: (() -> Boolean)?) {
        fullscreenEdgeProvider = provider ?: { false }
    }

    fun setFullscreenEdgeEnabled(enabled: Boolean) {
        fullscreenEdgeProvider = { enabled }
    }

    /**
     * Null restores the default of true.
     */
    fun setFullscreenEnabledProvider(provider: (() -> Boolean)?) {
        fullscreenEnabledProvider = provider ?: { true }
    }

    fun setFullscreenEnabled(enabled: Boolean) {
        fullscreenEnabledProvider = { enabled }
    }

    /**
     * Returns false with no controller, or when the controller refuses the change. Chrome and
     * callbacks change only after the controller succeeds. On entry with API 30+, an unknown
     * cached offset and edge mode off, a fresh probe starts with a cleared sample.
     */
    fun toggleFullscreen(): Boolean {
        val controller = windowController ?: return false
        if (controller.isFullscreenState()) {
            if (!controller.collapseFullscreen()) return false
            exitFullscreenChrome()
            fullscreenStateCallback?.invoke(false)
            // 回到浮窗后重新钳制位置
            controller.reclampAfterOriginResolved()
        } else {
            if (!controller.expandFullscreen()) return false
            enterFullscreenChrome()
            fullscreenStateCallback?.invoke(true)
            // 偏移尚未缓存（-1）时起一次懒 probe
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                cachedFrameOriginOffsetY < 0 &&
                !fullscreenEdgeProvider()
            ) {
                pendingProbeSample = null
                probeOffsetAndReplayFullscreen(FULLSCREEN_OFFSET_PROBE_ATTEMPTS)
            }
        }
        return true
    }

    /**
     * False when no controller exists, for example before the view is created or after it is
     * destroyed.
     */
    fun isFullscreenState(): Boolean = windowController?.isFullscreenState() == true

    /**
     * One listener instance, with its captured state, is shared by the pill and both of its
     * buttons. A gesture that starts on any of them therefore uses the same start point and
     * translation.
     */
    private fun createPillDragListener(): View.OnTouchListener {
        val slop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        var downRawX = 0f
        var downRawY = 0f
        var startTx = 0f
        var startTy = 0f
        var dragging = false
        return View.OnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    startTx = fullscreenPill?.translationX ?: 0f
                    startTy = fullscreenPill?.translationY ?: 0f
                    dragging = false
                    wakePillFromIdleFade()
                    // Returning true on DOWN keeps the following MOVE and UP events coming to this
                    // listener.
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // The drag starts only after either axis passes the touch slop. Below that,
                    // the gesture counts as a tap.
                    if (!dragging && (abs(dx) > slop || abs(dy) > slop)) dragging = true
                    if (dragging) {
                        wakePillFromIdleFade()
                        fullscreenPill?.let { pill ->
                            pill.translationX = (startTx + dx).coerceIn(
                                (-pill.left).toFloat(),
                                (pill.rootView.width - pill.width - pill.left).toFloat()
                            )
                            pill.translationY = (startTy + dy).coerceIn(
                                (-pill.top).toFloat(),
                                (pill.rootView.height - pill.height - pill.top).toFloat()
                            )
                        }
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Only an undragged gesture clicks, which routes the tap to the button's
                    // OnClickListener.
                    if (!dragging) view.performClick()
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    dragging = false
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Removes the frame margins, border, drag handle, content side margins, card bottom margin and
     * corner radius, and hides the resize handles. Only the pill with its idle fade remains as
     * on-screen chrome.
     */
    private fun enterFullscreenChrome() {
        val frame = previewFrame ?: return
        (frame.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(0, 0, 0, 0)
            frame.layoutParams = params
        }
        frame.background = null
        dragHandle?.visibility = View.GONE
        setDeviceIdOverlayVisible(false)
        fullscreenPill?.visibility = View.VISIBLE
        schedulePillIdleFade()
        renderFullscreenPillId()
        (innerContent?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = 0
            params.rightMargin = 0
            innerContent?.layoutParams = params
        }
        (previewContent as? CardView)?.let { card ->
            (card.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.bottomMargin = 0
                card.layoutParams = params
            }
            card.radius = 0f
            // Pads the video for the top offset and the bottom system inset, and reapplies the
            // video aspect.
            applyFullscreenContentTopInset(fullscreenTopInset())
        }
        leftResizeHandle?.visibility = View.GONE
        rightResizeHandle?.visibility = View.GONE
        clearHandleAutoHide()
        applyFullscreenVideoAspect(true)
    }

    /**
     * Letterboxing is posted so that the container has been laid out. It is skipped if fullscreen
     * ended before the post ran. Example: a container of 1080×2000 gives min(1080, 2000·9/16 =
     * 1125) = 1080 wide and 1080·16/9 = 1920 tall, centred.
     */
    private fun applyFullscreenVideoAspect(fullscreen: Boolean) {
        val container = previewPlayerContainer ?: return
        val player = container.findViewById<View>(R.id.preview_player) ?: return

        if (fullscreen && (isTabletMode() || !fullscreenEnabledProvider())) {
            container.post {
                if (windowController?.isFullscreenState() != true) return@post

                val parentWidth = container.width
                val parentHeight = container.height

                // A container that is not laid out yet (zero size) leaves the player params
                // unchanged.
                if (parentWidth > 0 && parentHeight > 0) {
                    val targetWidth = minOf(parentWidth, parentHeight * 9 / 16)
                    val targetHeight = targetWidth * 16 / 9

                    val params = player.layoutParams as? FrameLayout.LayoutParams
                    if (params != null) {
                        params.width = targetWidth
                        params.height = targetHeight
                        params.gravity = android.view.Gravity.CENTER
                        player.layoutParams = params
                    }
                }
            }
        } else {
            val params = player.layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                params.height = FrameLayout.LayoutParams.MATCH_PARENT
                params.gravity = android.view.Gravity.NO_GRAVITY
                player.layoutParams = params
            }
        }
    }

    /**
     * True for the LARGE and XLARGE screen-layout size buckets.
     */
    private fun isTabletMode(): Boolean {
        val screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        return screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * The top inset comes from the caller and the bottom inset from fullscreenBottomInset. Both
     * are applied as padding on the first child of previewContent. The log reading of the setting
     * falls back to -2 if it throws.
     */
    private fun applyFullscreenContentTopInset(inset: Int) {
        val bottomInset = fullscreenBottomInset()
        LdCLoudLog.d(
            "FloatYunPhoneDialog",
            "fsInset top=$inset bottom=$bottomInset navMode=${
                runCatching {
                    Settings.Secure.getInt(
                        context?.contentResolver,
                        "navigation_mode",
                        -1
                    )
                }.getOrDefault(-2)
            }"
        )
        // 给视频层上下留出安全区
        val videoBox = (previewContent as? ViewGroup)?.getChildAt(0)
        videoBox?.setPadding(0, inset, 0, bottomInset)
        applyFullscreenVideoAspect(true)
    }

    /**
     * Restores the floating chrome. This covers the frame and content margins of
     * CONTENT_HORIZONTAL_INSET_DP, the border drawable, the drag handle and the card's bottom
     * margin and radius. It also clears the video padding, resets the pill to full opacity and
     * hidden, and gives the player full size again.
     */
    private fun exitFullscreenChrome() {
        val frame = previewFrame ?: return
        val margin = dp(CONTENT_HORIZONTAL_INSET_DP)
        (frame.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.setMargins(margin, margin, margin, margin)
            frame.layoutParams = params
        }
        frame.background = ContextCompat.getDrawable(requireContext(), R.drawable.lib_sdk_bg_preview_border)
        dragHandle?.visibility = View.VISIBLE
        setDeviceIdOverlayVisible(true)
        cancelPillIdleFade()
        fullscreenPill?.visibility = View.GONE
        fullscreenPill?.alpha = 1f
        (innerContent?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            params.leftMargin = margin
            params.rightMargin = margin
            innerContent?.layoutParams = params
        }
        (previewContent as? CardView)?.let { card ->
            (card.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                params.bottomMargin = dp(CONTENT_BOTTOM_INSET_DP)
                card.layoutParams = params
            }
            card.radius = dp(CONTENT_CORNER_RADIUS_DP).toFloat()
            card.getChildAt(0)?.setPadding(0, 0, 0, 0)
        }
        leftResizeHandle?.visibility = View.VISIBLE
        rightResizeHandle?.visibility = View.VISIBLE
        clearHandleAutoHide()
        applyFullscreenVideoAspect(false)
    }

    /**
     * After 2000 ms of no touch, the pill fades to 0.4 alpha over 200 ms. Any earlier pending fade
     * is removed first.
     */
    private fun schedulePillIdleFade() {
        cancelPillIdleFade()
        val runnable = Runnable {
            fullscreenPill?.animate()
                ?.alpha(PILL_IDLE_FADE_ALPHA)
                ?.setDuration(PILL_IDLE_FADE_ANIM_MS)
                ?.start()
        }
        pillIdleFadeRunnable = runnable
        fullscreenPill?.postDelayed(runnable, PILL_IDLE_FADE_DELAY_MS)
    }

    /**
     * Also cancels a fade that is already animating, leaving the alpha wherever it stopped.
     */
    private fun cancelPillIdleFade() {
        pillIdleFadeRunnable?.let { fullscreenPill?.removeCallbacks(it) }
        pillIdleFadeRunnable = null
        fullscreenPill?.animate()?.cancel()
    }

    /**
     * Outside fullscreen this does nothing, so touches on a hidden pill never start a fade.
     */
    private fun wakePillFromIdleFade() {
        if (windowController?.isFullscreenState() != true) return
        fullscreenPill?.let { pill ->
            if (pill.alpha != 1f) {
                pill.animate().cancel()
                pill.alpha = 1f
            }
        }
        schedulePillIdleFade()
    }

    /**
     * Never returns -1. It gives 0 below API 30 or while the offset is unmeasured, so bounds
     * subtract nothing until a value is committed.
     */
    private fun frameOriginOffsetYCached(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return 0
        return if (cachedFrameOriginOffsetY >= 0) cachedFrameOriginOffsetY else 0
    }

    private fun commitFrameOriginOffsetValue(value: Int) {
        cachedFrameOriginOffsetY = value
        LdCLoudLog.d("FloatYunPhoneDialog", "frameOriginOffsetY=$value")
    }

    /**
     * Returns the decor's on-screen top minus the requested window y, or null below API 30,
     * without a window, or before the first layout. Example: decor at screen y 96 with
     * attributes.y 0 gives 96.
     */
    private fun measureOriginOffsetY(): Int? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        val window = dialog?.window ?: return null
        val decor = window.decorView
        if (!decor.isLaidOut) return null
        val loc = IntArray(2)
        decor.getLocationOnScreen(loc)
        return loc[1] - window.attributes.y
    }

    /**
     * Runs one sample per pre-draw pass, up to attemptsLeft passes. A cached value short-circuits
     * to a replay. A null or negative reading discards the last sample and retries. The offset is
     * accepted only when two consecutive samples agree on both offset and attributes.y. For
     * example, (96, 0) followed by (96, 0) relayouts with 96. An agreed offset of 0 ends the probe
     * without any relayout.
     */
    private fun probeOffsetAndReplayFullscreen(attemptsLeft: Int) {
        val controller = windowController ?: return
        if (!probeStateValid(controller)) return
        if (cachedFrameOriginOffsetY >= 0) {
            replayFullscreenOffsetFromCache(controller)
            return
        }
        if (attemptsLeft <= 0) {
            LdCLoudLog.d("FloatYunPhoneDialog", "fullscreen offset probe exhausted, unresolved")
            return
        }
        val decor = dialog?.window?.decorView ?: return
        OneShotPreDrawListener.add(decor, Runnable {
            // Drops callbacks from a controller that has since been replaced or cleared.
            val alive = windowController === controller
            if (!alive) return@Runnable
            if (!probeStateValid(controller)) return@Runnable
            if (cachedFrameOriginOffsetY >= 0) {
                replayFullscreenOffsetFromCache(controller)
                return@Runnable
            }
            val offset = measureOriginOffsetY()
            if (offset == null || offset < 0) {
                pendingProbeSample = null
                probeOffsetAndReplayFullscreen(attemptsLeft - 1)
                return@Runnable
            }
            val attrY = dialog?.window?.attributes?.y ?: return@Runnable
            val last = pendingProbeSample
            if (last != null && last.first == offset && last.second == attrY) {
                pendingProbeSample = null
                if (offset > 0) {
                    controller.relayoutFullscreenWindow(offset)
                    applyFullscreenContentTopInset(offset)
                }
                return@Runnable
            }
            pendingProbeSample = offset to attrY
            probeOffsetAndReplayFullscreen(attemptsLeft - 1)
        })
    }

    /**
     * The probe continues only while the controller's window generation is alive, the state is
     * fullscreen, and edge mode is off.
     */
    private fun probeStateValid(controller: FloatingWindowController): Boolean {
        if (!controller.isWindowGenerationAlive()) return false
        if (!controller.isFullscreenState()) return false
        if (fullscreenEdgeProvider()) return false
        return true
    }

    /**
     * Relayouts only for a positive cached offset. A cached 0 needs no change.
     */
    private fun replayFullscreenOffsetFromCache(controller: FloatingWindowController) {
        if (cachedFrameOriginOffsetY > 0) {
            controller.relayoutFullscreenWindow(cachedFrameOriginOffsetY)
        }
    }

    /**
     * Any previous ball is dismissed first, so at most one exists. Playback pauses only if show
     * succeeds. On failure the ball is torn down and the window expands back.
     */
    private fun showFloatingBall(edge: HorizontalEdge, releaseRawY: Float) {
        dismissFloatingBall()
        val controller = createFloatingBallController()
        floatingBallController = controller
        var showFailure: Throwable? = null
        runCatching {
            controller.show(edge, releaseRawY)
        }.onFailure { error ->
            showFailure = error
        }.onSuccess {
            pausePreviewPlayback()
        }
        showFailure?.let {
            handleFloatingBallShowFailure(controller, it)
        }
    }

    /**
     * When expansion is requested, the ball's current frame is passed, so the window can expand
     * from where the ball sits.
     */
    private fun createFloatingBallController(): FloatingBallPopupController {
        val host = requireActivity()
        val anchor = host.window.decorView
        val size = dp(FLOATING_BALL_SIZE_DP)
        val content = createFloatingBallView(anchor)
        return FloatingBallPopupController(
            anchor = anchor,
            content = content,
            popup = createFloatingBallPopup(content, size),
            boundsProvider = ::displayBounds,
            ballSize = size,
            attachedAlpha = floatingBallAttachedAlpha(),
            dragSlopProvider = {
                ViewConfiguration.get(requireContext()).scaledTouchSlop
            },
            onExpandRequested = {
                val frame = floatingBallController?.currentBallFrame()
                windowController?.expandFromFloatingBall(frame)
            }
        )
    }

    /**
     * The anchor is passed as parent only for layout params. Because attachToRoot is false, the
     * popup owns the view.
     */
    private fun createFloatingBallView(anchor: View): View =
        layoutInflater.inflate(
            R.layout.view_preview_floating_ball,
            anchor as? ViewGroup,
            false
        )

    /**
     * A square popup of the given size that does not take focus. It has a transparent background
     * and clipping disabled, so it can sit at the screen edges without being pushed inward.
     */
    private fun createFloatingBallPopup(content: View, size: Int): PopupWindow =
        PopupWindow(content, size, size, false).apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            isClippingEnabled = false
            isOutsideTouchable = false
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
        }

    /**
     * The fraction resource is read with base 1 and clamped to 0..1.
     */
    private fun floatingBallAttachedAlpha(): Float {
        val base = resources.getFraction(
            R.fraction.lib_sdk_preview_floating_ball_attached_alpha,
            1,
            1
        )
        return base.coerceIn(0f, 1f)
    }

    /**
     * The controller is cleared only if it is still the current one. The window then expands with
     * no ball frame.
     */
    private fun handleFloatingBallShowFailure(controller: FloatingBallPopupController, error: Throwable) {
        LdCLoudLog.e("FloatYunPhoneDialog", "show floating ball failed: $error")
        controller.dismiss()
        if (floatingBallController === controller) {
            floatingBallController = null
        }
        windowController?.expandFromFloatingBall()
    }

    /**
     * Called by the window controller after it expands. It removes the ball, resumes playback and
     * re-evaluates the handles for the new frame.
     */
    private fun handleFloatingWindowExpanded() {
        dismissFloatingBall()
        resumePreviewPlayback()
        refreshResizeHandles("expand")
    }

    private fun dismissFloatingBall() {
        floatingBallController?.dismiss()
        floatingBallController = null
    }

    /**
     * The same icon drives both the floating control and the pill's pause button, so the two stay
     * in sync.
     */
    private fun renderGroupSyncState(enabled: Boolean) {
        val iconRes = if (enabled) R.drawable.ic_sync_group_pause else R.drawable.ic_sync_group_resume
        val labelRes = if (enabled) R.string.lib_sdk_pause_group_sync else R.string.lib_sdk_resume_group_sync
        val colorRes = if (enabled) R.color.lib_sdk_group_sync_enabled_text else R.color.lib_sdk_group_sync_paused_text
        groupSyncIcon?.setImageResource(iconRes)
        groupSyncText?.let {
            it.setText(labelRes)
            it.setTextColor(ContextCompat.getColor(it.context, colorRes))
        }
        groupSyncControl?.contentDescription = getString(labelRes)
        pillPauseButton?.setImageResource(iconRes)
    }

    /**
     * Rounds to the nearest pixel. Example: 6dp at density 2.75 gives 16.5 + 0.5 = 17 px.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Uses current window metrics on API 30+ when available. Otherwise it falls back to the
     * display metrics in resources.
     */
    private fun displayBounds(): PixelSize {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = context?.getSystemService(WindowManager::class.java)?.currentWindowMetrics
            val bounds = metrics?.bounds
            if (bounds != null) return PixelSize(bounds.width(), bounds.height())
        }
        return PixelSize(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    }

    /**
     * The full width, with the height reduced by the cached origin offset. Example: 2400 px − 96 =
     * 2304 px.
     */
    private fun containingBounds(): PixelSize {
        val screen = displayBounds()
        return PixelSize(screen.width, screen.height - frameOriginOffsetYCached())
    }

    private fun fullscreenBounds(): PixelSize {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = context?.getSystemService(WindowManager::class.java)?.currentWindowMetrics
            val bounds = metrics?.bounds
            if (bounds != null) return PixelSize(bounds.width(), bounds.height())
        }
        return displayBounds()
    }

    /**
     * In edge mode the content starts at the top, so no offset padding is applied.
     */
    private fun fullscreenTopInset(): Int =
        if (fullscreenEdgeProvider()) 0 else frameOriginOffsetYCached()

    /**
     * Uses the bottom of the maximum-window insets, or 0 below API 30. When isGestureNavigation is
     * true, only navigation bars count; otherwise mandatory system gestures are added.
     */
    private fun fullscreenBottomInset(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return 0
        val metrics = context?.getSystemService(WindowManager::class.java)
            ?.maximumWindowMetrics ?: return 0
        val insets = WindowInsetsCompat.toWindowInsetsCompat(metrics.windowInsets)
        val types = if (isGestureNavigation()) {
            WindowInsetsCompat.Type.navigationBars()
        } else {
            WindowInsetsCompat.Type.navigationBars() or
                WindowInsetsCompat.Type.mandatorySystemGestures()
        }
        return insets.getInsets(types).bottom.coerceAtLeast(0)
    }

    /**
     * Returns false without a context. If the setting is missing, the default of 0 is compared.
     */
    private fun isGestureNavigation(): Boolean {
        val resolver = context?.contentResolver ?: return false
        return Settings.Secure.getInt(resolver, "navigation_mode", 0) == 2
    }

    /**
     * Always combines navigation bars and mandatory gestures, whatever the navigation mode. The
     * result is cached until the controller invalidates it, and only positive values are logged.
     */
    private fun bottomSafeInset(): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return 0
        if (cachedBottomSafeInset >= 0) return cachedBottomSafeInset
        val metrics = context?.getSystemService(WindowManager::class.java)?.maximumWindowMetrics
            ?: return 0
        val value = WindowInsetsCompat.toWindowInsetsCompat(metrics.windowInsets)
            .getInsets(
                WindowInsetsCompat.Type.navigationBars() or
                    WindowInsetsCompat.Type.mandatorySystemGestures()
            ).bottom.coerceAtLeast(0)
        cachedBottomSafeInset = value
        if (value > 0) LdCLoudLog.d("FloatYunPhoneDialog", "bottomSafeInset=$value")
        return value
    }

    private fun bindTouchHandle(handle: View?, gesture: (MotionEvent) -> Boolean) {
        handle?.setOnTouchListener { _, event -> gesture(event) }
    }

    /**
     * The controller decides whether each event is consumed. Only a consumed DOWN marks the side
     * as active, and only a consumed UP performs a click.
     */
    private fun bindResizeHandle(handle: View?, indicator: View?, fromLeft: Boolean) {
        val side = if (fromLeft) HandleSide.LEFT else HandleSide.RIGHT
        handle?.setOnTouchListener { view, event ->
            val consumed = windowController?.onResize(event, fromLeft) ?: false
            if (consumed) {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    onResizeHandlePressed(side)
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
            }
            consumed
        }
    }

    companion object {
        private const val TAG = "FloatYunPhoneDialog"
        /**
         * Returned by portraitWidthDp as the floating width for portrait.
         */
        private const val FLOAT_WIDTH_DP = 180
        private const val FLOAT_FRAME_INSET_DP = 6
        private const val CONTENT_HORIZONTAL_INSET_DP = 6
        private const val CONTENT_BOTTOM_INSET_DP = 6
        private const val CONTENT_CORNER_RADIUS_DP = 10
        private const val DRAG_HANDLE_HEIGHT_DP = 28
        private const val MINIMUM_CONTENT_WIDTH_DP = 180
        /**
         * Maximum pre-draw passes in one origin-offset probe. A value needs at least two passes to
         * be accepted.
         */
        private const val FULLSCREEN_OFFSET_PROBE_ATTEMPTS = 6
        private const val PILL_IDLE_FADE_DELAY_MS = 2000L
        private const val PILL_IDLE_FADE_ALPHA = 0.4f
        private const val PILL_IDLE_FADE_ANIM_MS = 200L
        private const val WINDOW_MARGIN_DP = 12
        private const val FLOATING_BALL_SIZE_DP = 56
        /**
         * Delay before resize indicators auto-hide after a refresh.
         */
        private const val HANDLE_HIDE_DELAY_MS = 5000L
        private const val HANDLE_HIDE_ANIM_MS = 150L

        /**
         * The config is applied before the play params and the device are set on a new instance.
         */
        @JvmStatic
        fun newInstance(
            device: Device,
            config: YunPhoneDialog.Config,
            realPlayParam: RealPlayParam
        ): FloatYunPhoneDialog {
            return FloatYunPhoneDialog().apply {
                applyConfig(config)
                this.realPlayParam = realPlayParam
                bindDevice(device)
            }
        }

        /**
         * Reuses a dialog already added under TAG, updating it in place without showing it again.
         * Only when none exists is a new one created and shown with that tag.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            device: Device,
            config: YunPhoneDialog.Config,
            realPlayParam: RealPlayParam
        ): FloatYunPhoneDialog {
            val existing = fragmentManager.findFragmentByTag(TAG) as? FloatYunPhoneDialog
            if (existing != null) {
                existing.bindDevice(device)
                existing.applyConfig(config)
                existing.realPlayParam = realPlayParam
                return existing
            }
            return newInstance(device, config, realPlayParam).also { it.show(fragmentManager, TAG) }
        }
    }

    /**
     * Identifies which resize indicator a helper acts on.
     */
    private enum class HandleSide { LEFT, RIGHT }
}
