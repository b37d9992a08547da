/*
 * Test screen with two buttons: one inflates a ViewStub and keeps the resulting view, the other
 * finds an ExperienceCardView in that view and sets its card text. The second button has no effect
 * until the first has inflated successfully, because inflatedView stays null until then.
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.view.View
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.lib_base.utils.LogUtils
import com.ld.yunphone.R
import com.ld.yunphone.adapter.ExperienceCardView
import com.ld.yunphone.databinding.YunPhoneActTestBinding
import com.ld.yunphone.viewmodel.HomeViewModel

class TestActivity : ViewBindingActivity<HomeViewModel, YunPhoneActTestBinding>(YunPhoneActTestBinding::inflate) {
    /**
     * Holds the view from the first successful stub inflation; it stays null before that.
     */
    private var inflatedView: View? = null

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.btnInitViewStub.setOnClickListener {
            // A ViewStub can only be inflated once; later attempts fail and just show it again
            runCatching {
                inflatedView = mBinding.viewStub.inflate()
            }.onFailure {
                LogUtils.log("" + it.message)
                mBinding.viewStub.visibility = View.VISIBLE
            }
        }
        mBinding.btnSetViewStub.setOnClickListener {
            // The ?. calls skip the update if the stub is not yet inflated or no view has that id.
            inflatedView?.findViewById<ExperienceCardView>(R.id.experience_card_view)?.setExperienceCard("", "")
        }
    }

    override fun initViewObservable() {
    }
}
