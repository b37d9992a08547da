/*
 * Confirming the message popup dismisses the fragment's commonMsgPopup, and does nothing when it
 * is null.
 */
package com.ld.yunphone.fragment

import com.ld.lib_common.ui.popup.CommonMsgPopup

class MsgConfirmCallback(private val fragment: HomeFragment) : CommonMsgPopup.CommonMsgPopupCallBack {

    override fun msgConfirm() {

        fragment.commonMsgPopup?.dismiss()
    }
}
