package com.ld.lib_common.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.ruffian.library.widget.RRadioButton

/**
 * A card-type radio button whose label can be drawn shifted sideways (the first and last buttons
 * of a CircleRadioGroup move theirs outwards so the row looks centred).
 */
class CommonOffsetRRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RRadioButton(context, attrs) {

    private var offsetX = 0f

    fun setOffsetText(text: CharSequence?, offsetX: Float) {
        this.offsetX = offsetX
        this.text = text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(offsetX, 0f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
