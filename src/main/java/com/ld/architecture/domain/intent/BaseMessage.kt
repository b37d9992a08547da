package com.ld.architecture.domain.intent

/**
 * A message a page hands to a [com.ld.architecture.domain.dispatcher.MviDispatcher].
 */
open class BaseMessage
