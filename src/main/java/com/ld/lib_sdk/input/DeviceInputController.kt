/*
 * Forwards what the user types in one attached EditText to the device, and mirrors text and
 * backspace to a group controller when one is set. A watcher sends each change and then clears the
 * field, and a key listener catches DEL and ENTER. Sending is gated by isActive, which needs start
 * to have been called and release not yet. After release, attach and start throw. onImeStatus
 * shows or hides the phone keyboard when the local keyboard is in use, which needs a field
 * attached first.
 */
package com.ld.lib_sdk.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ld.cloudsdk.Device
import com.ld.cloudsdk.entity.FunctionKey
import com.ld.cloudsdk.entity.IMEStatus
import com.ld.lib_sdk.device.DeviceGroupController
import com.ld.lib_sdk.log.LdCLoudLog

/**
 * 设备输入控制器：本地输入框的文字、删除键和按键发给设备（组同步时同时发给同组设备），
 * 设备要求弹出输入法时弹出本地键盘。
 *
 * The attached EditText is a write-through buffer: each typed text is sent and the field is
 * cleared again, so deletes on an empty field arrive as KEYCODE_DEL.
 */
class DeviceInputController(
    private val device: Device,
    private var useLocalKeyboard: Boolean,
) {
    private companion object {
        private const val TAG = "DeviceInputController"
    }

    private var editText: EditText? = null
    private var window: Window? = null
    private var group: DeviceGroupController? = null
    private var started = false
    private var released = false
    private var streamReady = false
    /**
     * True only while afterTextChanged empties the field, so the change caused by that clear is
     * not sent as new text.
     */
    private var clearing = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // Example: committing "ab" sends "ab" once, then s.clear() re-enters here with clearing
        // true and an empty s, and the call returns at once.
        override fun afterTextChanged(s: Editable?) {
            if (clearing || s.isNullOrEmpty()) return
            val text = s.toString()
            sendText(text)
            clearing = true
            s.clear()
            clearing = false
        }
    }

    /**
     * DEL down is sent as backspace even on an empty field, and ENTER down as the device's enter
     * key. Both are consumed even while inactive, so the field never handles them; other keys and
     * key-up events return false.
     */
    private val keyListener = android.view.View.OnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            sendDelete()
            true
        } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (isActive()) device.sendFunctionKey(FunctionKey.kEnter)
            true
        } else {
            false
        }
    }

    fun setDeviceGroupController(group: DeviceGroupController?) {
        this.group = group
    }

    /**
     * Moving to another EditText first detaches both listeners from the old one, so only one field
     * feeds the device; attaching the same field again only updates the window.
     */
    fun attach(editText: EditText, window: Window?) {
        check(!released) { "DeviceInputController is already released" }
        if (this.editText !== editText) {
            this.editText?.removeTextChangedListener(watcher)
            this.editText?.setOnKeyListener(null)
            this.editText = editText
            editText.addTextChangedListener(watcher)
            editText.setOnKeyListener(keyListener)
        }
        attachWindow(window)
    }

    fun attachWindow(window: Window?) {
        if (window != null) {
            this.window = window
        }
    }

    fun start() {
        check(!released) { "DeviceInputController is already released" }
        started = true
        LdCLoudLog.i(TAG, "start: localKeyboard=$useLocalKeyboard")
    }

    /**
     * Listeners stay attached: text typed while stopped is still cleared from the field, but it is
     * dropped because sendText returns when inactive.
     */
    fun stop() {
        started = false
        hideKeyboard()
    }

    fun release() {
        if (released) return
        stop()
        editText?.removeTextChangedListener(watcher)
        editText?.setOnKeyListener(null)
        editText = null
        window = null
        group = null
        released = true
    }

    fun onStreamReady() {
        streamReady = true
    }

    /**
     * Turning the local keyboard off hides it at once; turning it on shows nothing until the next
     * onImeStatus.
     */
    fun setUseLocalKeyboard(useLocalKeyboard: Boolean) {
        this.useLocalKeyboard = useLocalKeyboard
        if (!useLocalKeyboard) hideKeyboard()
    }

    fun updateTouchPosition(x: Float, y: Float) {
        lastTouchX = x
        lastTouchY = y
    }

    /**
     * The device's input method opened or closed: with the local keyboard on, the phone keyboard
     * follows it.
     */
    fun onImeStatus(imeStatus: IMEStatus) {
        if (!isActive() || !useLocalKeyboard) return
        if (imeStatus.show_soft_input) showKeyboard() else hideKeyboard()
    }

    /**
     * Keys from the host: delete and enter go to the device; back stays with the host.
     * @return true when the key was sent to the device
     */
    fun onKeyEvent(event: KeyEvent?): Boolean {
        // Unlike the field's key listener, this returns false while inactive, leaving the key to
        // the host. Enter and volume keys go to the device only, not to the group.
        if (event == null || !isActive()) return false
        if (event.action != KeyEvent.ACTION_DOWN) return false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                sendDelete()
                true
            }
            KeyEvent.KEYCODE_ENTER -> {
                device.sendFunctionKey(FunctionKey.kEnter)
                true
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                device.sendFunctionKey(FunctionKey.kVolumeUp)
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                device.sendFunctionKey(FunctionKey.kVolumeDown)
                true
            }
            else -> false
        }
    }

    private fun isActive() = started && !released

    private fun sendText(text: String) {
        if (!isActive()) return
        val code = device.sendText(text)
        LdCLoudLog.d(TAG, "sendText: length=${text.length}, code=$code")
        group?.sendText(text)
    }

    /**
     * Backspace goes to the device and, when a group controller is set, to the group too.
     */
    private fun sendDelete() {
        if (!isActive()) return
        device.sendFunctionKey(FunctionKey.kBackspace)
        group?.sendDeleteKey()
    }

    /**
     * With no window, the input mode is left unchanged, but the show request is still made.
     */
    private fun showKeyboard() {
        val field = editText ?: return
        field.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val field = editText ?: return
        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(field.windowToken, 0)
    }
}
