package com.brinonex.ld.net.bean

/**
 * One page of a list answer.
 */
class BasePage<T> {
    var total: Int = 0
    var current: Int = 0
    var size: Int = 0
    var records: List<T>? = null
}
