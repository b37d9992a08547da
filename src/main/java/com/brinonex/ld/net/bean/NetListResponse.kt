/*
 * Envelope whose data is one page of a list answer.
 */
package com.brinonex.ld.net.bean

class NetListResponse<T> : NetResponse<BasePage<T>>()
