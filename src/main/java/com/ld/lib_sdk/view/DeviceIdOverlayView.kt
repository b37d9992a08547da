/*
 * A FrameLayout that inflates its content layout into itself and shows a device id in one
 * TextView. It falls back to the unavailable text until an id is set. getDisplayedText reads back
 * whatever that TextView currently shows.
 */
package com.ld.lib_sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ld.lib_sdk.R

/**
 * 画面上显示的设备 ID 角标
 */
class DeviceIdOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val valueView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.lib_sdk_view_device_id_overlay_content, this, true)
        // valueView can only be looked up after the inflate above has attached the content to this
        // view.
        valueView = findViewById(R.id.lib_sdk_device_id_value)
        foregroundGravity = Gravity.TOP or Gravity.START
        // Called in init so the view shows the unavailable text before any caller sets an id.
        setDeviceId(null)
    }

    /**
     * A null or blank id shows the "unavailable" text.
     */
    fun setDeviceId(deviceId: String?) {
        valueView.text = if (deviceId.isNullOrBlank()) {
            context.getString(R.string.lib_sdk_device_id_unavailable)
        } else {
            context.getString(R.string.lib_sdk_device_id_value, deviceId)
        }
        // The content description is the same fixed string whatever the id, so it does not include
        // the id itself.
        contentDescription = context.getString(R.string.lib_sdk_device_id_content_description)
    }

    fun getDisplayedText(): CharSequence = valueView.text
}
