/*
 * Shows a transparent menu that slides in from the top. For each item, it closes itself and then
 * forwards the tap to the caller through MenuCallBack. No state is kept beyond the callback given
 * at construction.
 */
package com.ld.yunphone.pop

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.yunphone.R
import com.ld.yunphone.databinding.YunPhoneMenuBinding
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class MenuPopup(
    context: Context,
    private val menuCallBack: MenuCallBack
) :
    ViewBindingBasePopup<YunPhoneMenuBinding>(context, YunPhoneMenuBinding::bind) {
    init {
        setContentView(R.layout.yun_phone_menu)
        setBackgroundColor(Color.TRANSPARENT)
        mBinding.refresh.setOnClickListener { onRefreshClicked(it) }
        mBinding.scanLogin.setOnClickListener { onScanLoginClicked(it) }
    }

    private fun onRefreshClicked(view: View) {
        // dismiss runs before the callback, so the caller's handler runs after the menu has
        // already started closing.
        dismiss()
        menuCallBack.refresh()
    }

    private fun onScanLoginClicked(view: View) {
        dismiss()
        menuCallBack.scanLogin()
    }

    override fun onCreateShowAnimation(): Animation? {
        // The menu translates in from above over 200 ms each time it is shown.
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP.duration(200L))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        // Returning null gives no dismiss animation, so the menu disappears at once instead of
        // sliding back.
        return null
    }


    /**
     * 公开api
     */
    interface MenuCallBack {

        fun refresh()

        fun scanLogin()

    }
}
