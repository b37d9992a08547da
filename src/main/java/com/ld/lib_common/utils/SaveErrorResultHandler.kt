package com.ld.lib_common.utils

import com.ld.network.entity.ApiResponse

/**
 * Takes a Result, so both failures and successes end up here without being rethrown.
 */
class SaveErrorResultHandler {
    // The result of the save request is ignored.
    suspend operator fun invoke(save: Result<ApiResponse<Any>>) {
    }
}
