package com.ld.xdcloudphone

import com.ld.lib_base.application.BaseApplication
import com.ld.lib_common.utils.SdkManageUtils

/**
 * The program's Application (manifest android:name): BaseApplication running the SDK init chain
 * of SdkManageUtils, unless a test has already given a lighter chain.
 */
class XdApplication : BaseApplication() {
    override fun onCreate() {
        if (initChain == null) initChain = SdkManageUtils::initSdk
        super.onCreate()
    }
}
