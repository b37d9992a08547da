/*
 * All three hooks default to no-ops, so implementers override only the ones they need.
 */
package com.ld.cloud.sdk.base.internal

interface ICallback {
    fun onFinish() {
    }

    fun onFirst() {
    }

    fun internalStart() {
    }
}
