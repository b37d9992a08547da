package com.ld.cloud.sdk.base.internal

object ParamChecker {
    /**
     * Throws when a required value is null or an empty string.
     */
    @JvmStatic
    fun check(value: Any?, name: String) {
        if (value == null || (value is CharSequence && value.isEmpty())) {
            throw LDException("$name must not be empty")
        }
    }
}
