package com.ld.commonlib.base

import androidx.lifecycle.ViewModel

/**
 * Base of the game library's view models.
 */
open class LdViewModel : ViewModel()
