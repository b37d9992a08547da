/*
 * Shows a screen with a text field and a submit button, routed by ARouter at
 * "/module_yun_phone/initiate". Submit hands the field's text to the view model's initiate(), and
 * the top bar's back view goes through onBackPressed().
 */
package com.ld.yunphone.activity

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.ld.lib_base.ui.ViewBindingActivity
import com.ld.yunphone.databinding.ActInitiateBinding
import com.ld.yunphone.viewmodel.InitiateViewModel

@Route(path = "/module_yun_phone/initiate")
class InitiateActivity : ViewBindingActivity<InitiateViewModel, ActInitiateBinding>(ActInitiateBinding::inflate) {

    override fun getImmersionTitleBar(): View {
        return mBinding.topBar
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.topBar.getBackView().setOnClickListener {
            onBackClick(it)
        }
        mBinding.btnSubmit.setOnClickListener {
            onSubmitClick(mBinding,it)
        }
    }

    private fun onBackClick(view: View?){
       // Uses onBackPressed(), so any back handling in the base activity still runs.
       // PushFilesActivity calls finish() directly instead.
       onBackPressed()
    }

    private fun onSubmitClick(binding: ActInitiateBinding, view: View?){
        // The current text is passed as-is, and an empty field still reaches initiate().
        mViewModel.initiate(binding.etInput.text.toString())
    }

}
