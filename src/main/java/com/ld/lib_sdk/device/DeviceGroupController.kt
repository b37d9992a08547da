/*
 * Mirrors input from one source AVPlayerView onto a group of follower devices. attach registers
 * touchCallback on the view, which passes touch and move events to dispatchTouch and dispatchMove;
 * the public send methods pass text and keys through the inline dispatch helper instead. All three
 * paths take a snapshot of followerIds, resolve each id through deviceResolver and send to it, and
 * report failures per device through Callbacks. OperationSuccessCallback fires only when every
 * follower returned 0. Events flow only after followers are set, a view is attached and start is
 * called, while syncEnabled is on; release ends this, and afterwards every method guarded by check
 * throws IllegalStateException.
 */
package com.ld.lib_sdk.device

import android.view.KeyEvent
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.FunctionKey
import com.ld.cloudsdk.entity.MoveEvent
import com.ld.cloudsdk.entity.TouchEvent
import com.ld.cloudsdk.view.AVPlayerView
import com.ld.lib_sdk.log.LdCLoudLog
import com.ld.lib_sdk.manager.DeviceManager
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * 设备组同步控制器
 *
 * 作用：
 * 1. 绑定一台主设备对应的 [AVPlayerView]。
 * 2. 捕获主设备上的触摸、鼠标移动事件，并提供按键、文本输入等下发接口。
 * 3. 将主设备交互实时分发到同组其他设备。
 *
 * 不内置生命周期监听，调用方需自行管理 start/stop/release。
 */
class DeviceGroupController(
    private val deviceResolver: (String) -> Device? = { DeviceManager.getDevice(it) }
) {

    private companion object {
        /**
         * Tag used for every LdCLoudLog call made by this controller.
         */
        private const val TAG = "DeviceGroupController"
    }

    // The view whose touchCallback registration this controller owns; it is null while detached.
    private var sourceView: AVPlayerView? = null
    // Cleared by stop and release; when it is false, touch, move and send requests return before
    // any device is resolved.
    private var started = false
    // Set only at the very end of release and never reset, so a released instance cannot be
    // reused.
    private var released = false
    // Called once per touch, move or send operation, and only when every follower in that
    // operation's snapshot accepted the event.
    private var operationSuccessCallback: OperationSuccessCallback? = null

    /**
     * 跟随设备 ID 集合，使用无锁并发读写。
     */
    private val followerIds = AtomicReference(emptySet<String>())

    /**
     * 组同步开关。
     * 启用时，主设备上的交互事件会分发到同组其他设备；暂停时事件不再下发。
     */
    private val syncEnabled = AtomicBoolean(true)

    /**
     * 回调集合，处理控制器的所有回调事件。
     */
    private var callbacks: Callbacks? = null

    /**
     * 已通知过不可用的设备 ID，用于防止 device unavailable 回调重复触发。
     */
    private val unavailableDeviceIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * 触摸事件回调实现。
     *
     * 主设备每产生一次触摸事件，分发到所有跟随设备。
     * 分发前检查生命周期状态和同步开关。
     */
    private val touchCallback = object : AVPlayerView.OnTouchCallback {

        override fun onTouchEvent(event: TouchEvent) {
            // The log reads started, released and followers before dispatchTouch applies its own
            // checks, so an event that is later skipped is still logged here.
            LdCLoudLog.d(
                TAG,
                "onTouchEvent received, started=$started, released=$released, followers=${followerIds.get()}"
            )
            // touchCallback does no filtering itself; dispatchTouch checks the lifecycle, the sync
            // switch and the follower set.
            dispatchTouch(event)
        }

        override fun onMoveEvent(events: Array<MoveEvent>?) {
            // Null or empty move batches are dropped before logging, so dispatchMove always gets
            // at least one event.
            if (events == null || events.isEmpty()) return
            LdCLoudLog.d(
                TAG,
                "onMoveEvent received, started=$started, released=$released, count=${events.size}, followers=${followerIds.get()}"
            )
            dispatchMove(events)
        }
    }

    // ============================================================
    // 公开 API
    // ============================================================

    /**
     * 设置跟随设备 ID 列表（支持运行时动态更新）。
     * ID 会去除首尾空白，空 ID 被忽略。
     */
    fun setFollowerDeviceIds(deviceIds: Collection<String>?) {
        // Throws IllegalStateException after release instead of quietly bringing followers back.
        check(!released) { "DeviceGroupController is already released" }
        // Entries are trimmed, blank ids are dropped and duplicates collapse in first-seen order;
        // for example [" a ", "", "b", "a"] becomes {a, b}.
        val next = deviceIds.orEmpty()
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toCollection(LinkedHashSet())
        // The whole set is replaced rather than changed in place, so a dispatch loop already
        // iterating the old snapshot is not affected, and the unmodifiable wrapper stops callers
        // of getFollowerDeviceIds from changing it.
        followerIds.set(Collections.unmodifiableSet(next))
        // Ids that are no longer followers are forgotten here; if such an id is added again later,
        // its next failure to resolve triggers onDeviceUnavailable again.
        unavailableDeviceIds.retainAll(next)
        LdCLoudLog.i(TAG, "followers updated: ${followerIds.get()}")
    }

    /**
     * 便捷方法：设置跟随设备 ID（可变参数）。
     */
    fun setFollowerDeviceIds(vararg deviceIds: String) {
        // The array is wrapped as a list and put through the same trim, filter and dedupe steps as
        // the collection overload.
        setFollowerDeviceIds(deviceIds.asList())
    }

    /**
     * 获取当前跟随设备 ID 集合（只读快照）。
     */
    fun getFollowerDeviceIds(): Set<String> = followerIds.get()

    /**
     * 暂停同步。
     *
     * 暂停后，主设备交互事件不会再被分发到跟随设备。
     */
    fun pauseSync() {
        check(!released) { "DeviceGroupController is already released" }
        // getAndSet returns the previous value, so changed is true only when sync was actually
        // running before this call.
        val changed = syncEnabled.getAndSet(false)
        LdCLoudLog.i(TAG, "sync paused, changed=$changed, started=$started, followers=${followerIds.get()}")
    }

    /**
     * 恢复同步。
     *
     * 恢复后，主设备交互事件重新分发到跟随设备。
     */
    fun resumeSync() {
        check(!released) { "DeviceGroupController is already released" }
        // The previous value is negated, so changed is true only when sync was paused before this
        // call.
        val changed = !syncEnabled.getAndSet(true)
        LdCLoudLog.i(TAG, "sync resumed, changed=$changed, started=$started, followers=${followerIds.get()}")
    }

    /**
     * 查询当前同步是否启用。
     */
    fun isSyncEnabled(): Boolean = syncEnabled.get()

    /**
     * 绑定主设备 View。
     *
     * 若已绑定同一 View 则跳过；若已绑定其他 View，会先自动移除旧回调再添加新回调。
     * 作用：让 AVPlayerView 的交互回调生效，使主设备上的触摸事件能被捕获并分发。
     */
    fun attach(view: AVPlayerView) {
        check(!released) { "DeviceGroupController is already released" }
        // Uses an identity comparison, so attaching the same view again does not register
        // touchCallback twice.
        if (sourceView === view) {
            LdCLoudLog.d(TAG, "attach skipped: source view is already attached")
            return
        }
        // Removes the callback from any previously attached view first, so the old view stops
        // forwarding events before the new one starts.
        detach()
        // The view is stored before the callback is added, so a later detach removes the callback
        // from this same view.
        sourceView = view
        // 注册触摸回调，使主设备上的交互事件被捕获
        sourceView?.addOnTouchCallback(touchCallback)
        LdCLoudLog.i(TAG, "source view attached")
    }

    /**
     * 解绑主设备 View。
     *
     * 作用：移除 View 上的触摸回调，停止捕获交互事件。
     */
    fun detach() {
        // Logs only when a view was actually attached; calling detach with no view just sets an
        // already-null field again.
        if (sourceView != null) {
            LdCLoudLog.i(TAG, "source view detached")
        }
        // 移除触摸回调，停止事件捕获
        sourceView?.removeOnTouchCallback(touchCallback)
        // Clearing the field lets a later attach of the same view pass the identity check and
        // register again.
        sourceView = null
    }

    /**
     * 启动控制器。
     * 标记启动状态，之后事件分发端不会再短路。
     */
    fun start() {
        check(!released) { "DeviceGroupController is already released" }
        // Only turns the flag on; events are dispatched only while a view is attached, syncEnabled
        // is on and followers are set.
        started = true
        LdCLoudLog.i(TAG, "started, followers=${followerIds.get()}")
    }

    /**
     * 停止控制器。
     * 标记停止状态，之后事件分发端会短路，不再分发任何事件。
     * 注意：调用方若希望停止后也释放资源可自行调用 [release]。
     */
    fun stop() {
        // Has no released check, so release can call it, and it can also be called on an
        // already-released instance.
        started = false
        LdCLoudLog.i(TAG, "stopped")
    }

    /**
     * 注册回调集合。
     */
    fun setCallbacks(callbacks: Callbacks?) {
        check(!released) { "DeviceGroupController is already released" }
        // Passing null turns off per-device failure reporting; dispatch still runs and still
        // counts failures when deciding whether to call onSuccess.
        this.callbacks = callbacks
    }

    /**
     * 注册操作成功回调。当文本、删除键、功能键等操作成功发送到所有跟随设备时触发。
     */
    fun setOperationSuccessCallback(callback: OperationSuccessCallback?) {
        check(!released) { "DeviceGroupController is already released" }
        // Passing null stops success notifications without changing how events are dispatched.
        this.operationSuccessCallback = callback
    }

    /**
     * 发送文本输入。
     *
     * 向所有跟随设备下发文本输入事件。
     *
     * @param text 要输入的文本，空字符串时直接忽略
     */
    fun sendText(text: String) {
        // An empty string returns before the log line and the active check, so it leaves no trace
        // in the log.
        if (text.isEmpty()) return

        LdCLoudLog.i(
            TAG,
            "text requested: length=${text.length}, started=$started, released=$released, followers=${followerIds.get()}"
        )
        // These send methods check the lifecycle themselves, because dispatch checks only the sync
        // switch and the follower set.
        if (!started || released) {
            LdCLoudLog.w(TAG, "sendText skipped: controller is not active")
            return
        }

        // The lambda's Long result is the code that dispatch compares with 0 for this device.
        dispatch("sendText") { device ->
            device.sendText(text)
        }
    }

    /**
     * 发送删除键。
     *
     * 向所有跟随设备下发删除键（Backspace）事件。
     */
    fun sendDeleteKey() {
        LdCLoudLog.i(
            TAG,
            "delete key requested: started=$started, released=$released, followers=${followerIds.get()}"
        )
        if (!started || released) {
            LdCLoudLog.w(TAG, "sendDeleteKey skipped: controller is not active")
            return
        }

        // Backspace is sent as a function key, so it goes through the same per-device error
        // handling as sendFunctionKey.
        dispatch("sendDeleteKey") { device ->
            device.sendFunctionKey(FunctionKey.kBackspace)
        }
    }

    /**
     * 发送功能键。
     *
     * 向所有跟随设备下发功能键事件。
     *
     * @param functionKey 要发送的功能键类型
     */
    fun sendFunctionKey(functionKey: FunctionKey) {
        LdCLoudLog.i(
            TAG,
            "function key requested: key=$functionKey, value=${functionKey.value}, started=$started, released=$released, followers=${followerIds.get()}"
        )
        if (!started || released) {
            LdCLoudLog.w(TAG, "sendFunctionKey skipped: controller is not active, key=$functionKey")
            return
        }

        // The key is passed to each device unchanged; its value is used only in the log line
        // above.
        dispatch("sendFunctionKey") { device ->
            device.sendFunctionKey(functionKey)
        }
    }

    /**
     * 发送系统键码。
     *
     * @param systemKey 系统键码（KeyEvent 键码）
     */
    fun sendSystemKey(systemKey: Int) {
        // The key name is used only in log messages; the raw code is what gets sent.
        val keyName = KeyEvent.keyCodeToString(systemKey)
        LdCLoudLog.i(
            TAG,
            "system key requested: keyCode=$systemKey, keyName=$keyName, started=$started, released=$released, followers=${followerIds.get()}"
        )
        if (!started || released) {
            LdCLoudLog.w(TAG, "sendSystemKey skipped: controller is not active, keyCode=$systemKey, keyName=$keyName")
            return
        }

        // Each follower receives the same integer key code; this class does not translate it.
        dispatch("sendSystemKey") { device ->
            device.sendSystemKey(systemKey)
        }
    }

    /**
     * 释放控制器资源。
     *
     * 执行流程：
     * 1. 停止控制器（标记 started=false，短路所有事件分发）。
     * 2. 解绑主设备 View（移除触摸回调）。
     * 3. 清空回调与设备列表。
     *
     * 幂等：多次调用只执行一次，后续调用直接返回。
     */
    fun release() {
        // Makes repeated calls do nothing; released is set only at the end, so the steps below run
        // at most once.
        if (released) return

        LdCLoudLog.i(TAG, "release, followers=${followerIds.get()}")
        // Stopping first means events arriving while teardown runs are short-circuited by the
        // started check.
        stop()
        // Removes touchCallback from the attached view so it no longer delivers touch or move
        // events.
        detach()
        callbacks = null
        operationSuccessCallback = null
        // Dispatch loops already running keep iterating their own snapshot; new ones see an empty
        // set.
        followerIds.set(emptySet())
        unavailableDeviceIds.clear()
        // From here on, every method guarded by check throws, while the send methods only log and
        // return.
        released = true
    }

    /**
     * 分发触摸事件：按跟随设备 ID 逐一查找 Device 并调用 sendTouchEvent。
     */
    private fun dispatchTouch(event: TouchEvent) {
        // Touch events arrive from the view callback with no prior checks, so the lifecycle is
        // checked here.
        if (!started || released) return
        if (!syncEnabled.get()) {
            LdCLoudLog.d(TAG, "sendTouchEvent skipped: group sync is paused")
            return
        }
        // A single read gives one consistent snapshot for this event, even if setFollowerDeviceIds
        // replaces the set during the loop.
        val ids = followerIds.get()
        if (ids.isEmpty()) {
            LdCLoudLog.w(TAG, "sendTouchEvent skipped: no follower devices")
            return
        }
        var allOk = true
        ids.forEach { deviceId ->
            val device = try {
                deviceResolver(deviceId)
            } catch (t: Throwable) {
                allOk = false
                LdCLoudLog.e(TAG, "sendTouchEvent resolver failed, deviceId=$deviceId, error=$t")
                callbacks?.onDispatchException(deviceId, "sendTouchEvent", t)
                return@forEach
            }
            if (device == null) {
                allOk = false
                LdCLoudLog.w(TAG, "sendTouchEvent skipped: device unavailable, deviceId=$deviceId")
                // add returns true only on the first miss, so a device that stays unresolvable
                // triggers onDeviceUnavailable once, not on every event.
                if (unavailableDeviceIds.add(deviceId)) {
                    callbacks?.onDeviceUnavailable(deviceId)
                }
                return@forEach
            }
            // A successful resolve re-arms the notification; after a miss, a resolve and another
            // miss, onDeviceUnavailable fires twice in total.
            unavailableDeviceIds.remove(deviceId)
            try {
                LdCLoudLog.d(TAG, "sendTouchEvent send start, deviceId=$deviceId")
                val code = device.sendTouchEvent(event)
                LdCLoudLog.d(TAG, "sendTouchEvent send result, deviceId=$deviceId, code=$code")
                // 0 means accepted; any other code is reported, and the remaining followers are
                // still sent the event.
                if (code != 0L) {
                    allOk = false
                    callbacks?.onDispatchFailed(deviceId, "sendTouchEvent", code)
                }
            } catch (t: Throwable) {
                allOk = false
                LdCLoudLog.e(TAG, "sendTouchEvent send exception, deviceId=$deviceId, error=$t")
                callbacks?.onDispatchException(deviceId, "sendTouchEvent", t)
            }
        }
        // For followers {a, b}, if a returns 0 and b returns 5, onDispatchFailed(b,
        // sendTouchEvent, 5) fires and onSuccess does not.
        if (allOk) {
            LdCLoudLog.i(TAG, "sendTouchEvent completed successfully for all followers")
            operationSuccessCallback?.onSuccess()
        }
    }

    /**
     * 分发移动事件：按跟随设备 ID 逐一查找 Device 并调用 sendMoveEvent。
     */
    private fun dispatchMove(events: Array<MoveEvent>) {
        // Move batches come from the same view callback, so they get the same lifecycle checks as
        // dispatchTouch.
        if (!started || released) return
        if (!syncEnabled.get()) {
            LdCLoudLog.d(TAG, "sendMoveEvent skipped: group sync is paused")
            return
        }
        // The whole batch goes to each follower as one sendMoveEvent call, not one call per event.
        val ids = followerIds.get()
        if (ids.isEmpty()) {
            LdCLoudLog.w(TAG, "sendMoveEvent skipped: no follower devices")
            return
        }
        var allOk = true
        ids.forEach { deviceId ->
            val device = try {
                deviceResolver(deviceId)
            } catch (t: Throwable) {
                allOk = false
                LdCLoudLog.e(TAG, "sendMoveEvent resolver failed, deviceId=$deviceId, error=$t")
                callbacks?.onDispatchException(deviceId, "sendMoveEvent", t)
                return@forEach
            }
            if (device == null) {
                allOk = false
                LdCLoudLog.w(TAG, "sendMoveEvent skipped: device unavailable, deviceId=$deviceId")
                // This shares the unavailableDeviceIds set with the touch and send paths, so a
                // miss already reported by any of them is not reported again here.
                if (unavailableDeviceIds.add(deviceId)) {
                    callbacks?.onDeviceUnavailable(deviceId)
                }
                return@forEach
            }
            unavailableDeviceIds.remove(deviceId)
            try {
                LdCLoudLog.d(TAG, "sendMoveEvent send start, deviceId=$deviceId")
                val code = device.sendMoveEvent(events)
                LdCLoudLog.d(TAG, "sendMoveEvent send result, deviceId=$deviceId, code=$code")
                if (code != 0L) {
                    allOk = false
                    callbacks?.onDispatchFailed(deviceId, "sendMoveEvent", code)
                }
            } catch (t: Throwable) {
                allOk = false
                LdCLoudLog.e(TAG, "sendMoveEvent send exception, deviceId=$deviceId, error=$t")
                callbacks?.onDispatchException(deviceId, "sendMoveEvent", t)
            }
        }
        // Fires once per batch, not once per MoveEvent in it.
        if (allOk) {
            LdCLoudLog.i(TAG, "sendMoveEvent completed successfully for all followers")
            operationSuccessCallback?.onSuccess()
        }
    }

    /**
     * 通用分发流程。
     *
     * 流程：
     * 1. 同步暂停时直接返回。
     * 2. 取跟随设备集合。集合为空直接返回。
     * 3. 逐个通过 [deviceResolver] 解析 Device。
     * 4. Device 为空则跳过并记录。
     * 5. 调用方提供的 [sender] 执行真实发送。
     * 6. 捕获异常，避免单个设备失败影响其他设备。
     * 7. 所有设备全部成功时触发 operationSuccessCallback。
     *
     * @param operation 操作名称，用于日志区分
     * @param sender 发送回调，返回 Long 错误码（0=成功），由调用方封装具体发送逻辑
     */
    private inline fun dispatch(
        operation: String,
        crossinline sender: (Device) -> Long
    ) {
        // There is no started or released check here; the public send methods apply it before
        // calling dispatch.
        if (!syncEnabled.get()) {
            LdCLoudLog.d(TAG, "$operation skipped: group sync is paused")
            return
        }
        // The snapshot is taken once, so each follower gets at most one send per call.
        val ids = followerIds.get()
        if (ids.isEmpty()) {
            LdCLoudLog.w(TAG, "$operation skipped: no follower devices")
            return
        }
        var allOk = true
        // forEach is inline and sender is crossinline, so the send lambdas cannot return early
        // from the public send method that calls dispatch.
        ids.forEach { deviceId ->
            val device = try {
                deviceResolver(deviceId)
            } catch (t: Throwable) {
                allOk = false
                LdCLoudLog.e(TAG, "$operation resolver failed, deviceId=$deviceId, error=$t")
                callbacks?.onDispatchException(deviceId, operation, t)
                return@forEach
            }
            if (device == null) {
                allOk = false
                LdCLoudLog.w(TAG, "$operation skipped: device unavailable, deviceId=$deviceId")
                if (unavailableDeviceIds.add(deviceId)) {
                    callbacks?.onDeviceUnavailable(deviceId)
                }
                return@forEach
            }
            unavailableDeviceIds.remove(deviceId)
            try {
                LdCLoudLog.d(TAG, "$operation send start, deviceId=$deviceId")
                // The Long returned by the caller's lambda is the device's result code; 0 is
                // success.
                val code = sender(device)
                LdCLoudLog.d(TAG, "$operation send result, deviceId=$deviceId, code=$code")
                if (code != 0L) {
                    allOk = false
                    callbacks?.onDispatchFailed(deviceId, operation, code)
                }
            } catch (t: Throwable) {
                allOk = false
                LdCLoudLog.e(TAG, "$operation send exception, deviceId=$deviceId, error=$t")
                // The operation name passed by the caller, such as sendText, is what Callbacks
                // receives to tell the paths apart.
                callbacks?.onDispatchException(deviceId, operation, t)
            }
        }
        if (allOk) {
            LdCLoudLog.i(TAG, "$operation completed successfully for all followers")
            // Runs only when every follower resolved and returned 0; failures have already been
            // reported one by one above.
            operationSuccessCallback?.onSuccess()
        }
    }

    // ============================================================
    // 回调接口
    // ============================================================

    /**
     * 操作成功回调接口。
     * 当操作成功发送到所有跟随设备时触发。
     */
    interface OperationSuccessCallback {
        /**
         * Called on the thread that performed the dispatch, once per fully successful operation.
         */
        fun onSuccess()
    }

    /**
     * 回调集合。
     * 所有方法均有默认空实现，调用者按需覆写。
     */
    open class Callbacks {

        /**
         * 设备不可用。
         *
         * @param deviceId 设备 ID
         */
        open fun onDeviceUnavailable(deviceId: String) {}

        /**
         * 分发返回错误码（非异常失败）。
         *
         * 当调用 Device 的发送方法返回非 0 值时触发。
         *
         * @param deviceId 设备 ID
         * @param operation 操作名称（如 sendTouchEvent、sendMoveEvent、sendText、sendDeleteKey、sendFunctionKey、sendSystemKey）
         * @param code SDK 返回的非零错误码
         */
        open fun onDispatchFailed(deviceId: String, operation: String, code: Long) {}

        /**
         * 分发过程中发生异常。
         *
         * 当 deviceResolver 抛出异常或发送回调中抛出异常时触发。
         *
         * @param deviceId 设备 ID
         * @param operation 操作名称
         * @param error 捕获的异常
         */
        open fun onDispatchException(deviceId: String, operation: String, error: Throwable) {}
    }
}
