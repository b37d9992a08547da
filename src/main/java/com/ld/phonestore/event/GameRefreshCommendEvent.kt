package com.ld.phonestore.event

/**
 * EventBus event: the open game detail page reloads its comments (e.g. after a comment was posted).
 */
class GameRefreshCommendEvent
