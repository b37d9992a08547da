package com.ld.phonestore.event

/**
 * EventBus event: the open game detail page turns to its forum section.
 */
class JumpPlateEvent
