package com.ld.lib_common.cache

import app.account.UserManager

/** Keys of the cached data in MmkvStore; per-user data carries the user id. */
object CacheKeys {

    /** The signed-in user's device list (PhoneRsp as JSON), as the device list last loaded it. */
    @JvmStatic
    fun phoneListKey(): String = "phone_list_" + UserManager.getInstance().userId
}
