package com.ld.network.entity

/**
 * Answer codes the network layer treats specially.
 */
enum class HttpError(val code: Int, val message: String) {
    /** The session token is no longer valid: the user must sign in again. */
    TOKEN_EXPIRE(-100, "token invalid"),

    /** Request failed without an answer (see ApiErrorResponse). */
    UNKNOWN(-3, "unknown error"),
}
