package com.ld.architecture.ui.state

import androidx.databinding.ObservableField

/**
 * true keeps ObservableField's default of not notifying when the same instance is set again.
 */
class State<T> @JvmOverloads constructor(value: T?, private val isDebouncing: Boolean = false) : ObservableField<T?>(value) {
    override fun set(value: T?) {
        // ObservableField does not notify when the same instance is set again, so force it unless debouncing
        val isUnchanged = get() === value
        super.set(value)
        if (isUnchanged && !isDebouncing) notifyChange()
    }
}
