package com.ld.game.entry

/**
 * The host's signed-in session as the store sends it: uid (sessionId) and token (sign).
 */
class Session(var sessionId: String? = null, var sign: String? = null)
