/*
 * Shows a share popup with three invite buttons. A click on any of them passes the clicked view to
 * the caller's InviteCallBack and then dismisses the popup.
 */
package com.ld.lib_common.popup

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.R
import com.ld.lib_common.databinding.CommonSharePopupBinding

class InvitePopup(context: Context, private val inviteCallBack: InviteCallBack
): ViewBindingBasePopup<CommonSharePopupBinding>(context, CommonSharePopupBinding::bind) {

    init {
        setContentView(R.layout.common_share_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        getBinding().rtWechatFriends.setOnClickListener {
            inviteCallBack.invite(it)
            dismiss()
        }
        getBinding().rtWechatMoments.setOnClickListener {
            inviteCallBack.invite(it)
            dismiss()
        }
        getBinding().rtQqFriends.setOnClickListener {
            inviteCallBack.invite(it)
            dismiss()
        }
    }


    /**
     * Receives the clicked view itself, so that one implementation can tell the three options
     * apart by the view it is given.
     */
    interface InviteCallBack {
        fun invite(view: View)
    }
}
