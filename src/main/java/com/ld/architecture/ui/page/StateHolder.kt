package com.ld.architecture.ui.page

import androidx.lifecycle.ViewModel

/**
 * A page's UI state (its State fields), kept in a ViewModel so it survives recreation.
 */
open class StateHolder : ViewModel()
