/*
 * Stores whether the user is new as a boolean in MMKV under a fixed key, overwriting any earlier
 * value.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_common.bean.GlobalData
import storage.MmkvStore

internal object NewUserFlagSetter : (GlobalData?) -> Unit {
    override fun invoke(globalData: GlobalData?) {
        // Only isNewUser equal to 1 stores true; null data, a null flag, 0 or 2 all store false.
        if (globalData?.isNewUser == 1) {
            MmkvStore.getInstance().putBoolean("key_is_newbie", true)
        } else {
            MmkvStore.getInstance().putBoolean("key_is_newbie", false)
        }
    }
}
