package com.ld.architecture.domain.dispatcher

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * One-way page logic: pages hand intents in with [input]; the dispatcher handles each one in its
 * scope ([handleEvent]) and hands results out with [handleMessage] to every page observing through
 * [output] (on the main thread, while the page's lifecycle lasts). A result is delivered once, to
 * the observers present when it is sent.
 */
open class MviDispatcher<E> : ViewModel() {
    private val results = MutableSharedFlow<E>(extraBufferCapacity = 64)

    fun output(owner: LifecycleOwner, observer: (E) -> Unit) {
        owner.lifecycleScope.launch {
            results.collect { observer(it) }
        }
    }

    fun input(event: E) {
        viewModelScope.launch { handleEvent(event) }
    }

    /** Handles one intent; by default the intent itself is the result. */
    open suspend fun handleEvent(event: E) {
        handleMessage(event)
    }

    /** Sends a result to the observers. */
    protected suspend fun handleMessage(event: E) {
        results.emit(event)
    }
}
