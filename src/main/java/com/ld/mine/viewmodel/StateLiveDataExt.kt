package com.ld.mine.viewmodel

import com.ld.network.entity.ApiResponse
import com.ld.network.observer.StateLiveData

/**
 * setPendingValue as the view models call it; a model's ApiResponse<X?> is taken for a StateLiveData<X>
 * (a member of StateLiveData, once foundation adds one, wins over this).
 */
@Suppress("UNCHECKED_CAST")
fun <T> StateLiveData<T>.setPendingValue(value: ApiResponse<T?>?) {
    this.value = value as ApiResponse<T>?
}
