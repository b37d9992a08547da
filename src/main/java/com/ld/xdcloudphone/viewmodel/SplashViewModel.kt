package com.ld.xdcloudphone.viewmodel

import com.ld.lib_base.ui.BaseModel
import com.ld.lib_base.ui.BaseViewModel
import storage.MmkvStore

class SplashViewModel : BaseViewModel<BaseModel>() {

    /**
     * True until the privacy agreement has been accepted once; PrivacyPopup clears "key_is_guide"
     * when the user agrees.
     */
    fun needsAgreement(): Boolean = MmkvStore.getInstance().getBooleanOrDefault("key_is_guide", true)
}
