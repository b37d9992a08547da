/*
 * Exposes ActWebViewBinding.inflate as a one-argument function value, so code expecting
 * (LayoutInflater) -> Any? can build this page's view binding.
 */
package com.ld.yunphone.activity

import android.view.LayoutInflater
import com.ld.yunphone.databinding.ActWebViewBinding
import kotlin.jvm.internal.FunctionReferenceImpl

// 指向 ActWebViewBinding.inflate 的函数引用，用于创建页面的 ViewBinding
internal class ActWebViewInflater : FunctionReferenceImpl(
    1, ActWebViewBinding::class.java, "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/ld/yunphone/databinding/ActWebViewBinding;", 0
), (LayoutInflater) -> Any? {

    override fun invoke(inflater: LayoutInflater): ActWebViewBinding {
        return ActWebViewBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val INSTANCE = ActWebViewInflater()
    }
}
