package com.ld.game.entry

/**
 * The host's signed-in session as the store sends it: uid (sessionId), token (sign), and the
 * user's facts the store hands on to H5 games (nickName, avatarUrl, mobile, loginInfo).
 */
class Session(
    var sessionId: String? = null,
    var sign: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var mobile: String? = null,
    var loginInfo: String? = null
)
