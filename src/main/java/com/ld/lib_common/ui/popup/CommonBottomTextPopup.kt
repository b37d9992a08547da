/*
 * Shows a bottom popup with a given title and body text and a close icon that dismisses it. The
 * layout is set in init, and the texts and close listener are applied in onViewCreated, once the
 * base popup hands over the created view.
 */
package com.ld.lib_common.ui.popup

import android.content.Context
import android.view.View
import com.ld.lib_base.ui.ViewBindingBasePopup
import com.ld.lib_common.R
import com.ld.lib_common.databinding.CommonPopBottomTextBinding

class CommonBottomTextPopup(context: Context, private var title: String, private var content: String) :
    ViewBindingBasePopup<CommonPopBottomTextBinding>(
        context, CommonPopBottomTextBinding::bind
    ) {
    init {
        setContentView(R.layout.common_pop_bottom_text)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initConfig()
        initListener()
    }

    /**
     * 初始化设置
     */
    private fun initConfig(){
        binding.apply {
            tvTitle.text=title
            tvContent.text=content
        }
    }

    /**
     * 初始化点击事件
     */
    private fun initListener() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 关闭
     */
    private fun onCloseClick(view: View) {
        // Only dismisses the popup; the clicked view is not used.
        dismiss()
    }

}
