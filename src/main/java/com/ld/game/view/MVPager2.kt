package com.ld.game.view

/**
 * The body is empty, so every message passed here is discarded.
 */
fun log(message: String) {
}
