/*
 * Configures a GlobalData listener builder with only a success callback that records the new-user
 * flag; empty and error outcomes get no handler here.
 */
package com.ld.xdcloudphone.ui.activity

import com.ld.lib_common.bean.GlobalData
import com.ld.network.observer.StateLiveData

internal object NewUserFlagObserver : (StateLiveData<GlobalData>.ListenerBuilder) -> Unit {
    override fun invoke(builder: StateLiveData<GlobalData>.ListenerBuilder) {
        builder.onSuccess(NewUserFlagSetter)
    }
}
