package com.ld.lib_base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A [ViewBindingFragment] that loads on first sight: initView runs when the view is created,
 * initData and initViewObservable on the first resume while visible (once per view).
 */
abstract class ViewBindingLazyFragment<VM : BaseViewModel<*>, VB : ViewBinding> @JvmOverloads constructor(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    isShareActVM: Boolean = false
) : ViewBindingFragment<VM, VB>(inflate, isShareActVM) {

    private var isLoaded = false

    override fun onViewReady() {
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && !isHidden) {
            isLoaded = true
            initData()
            initViewObservable()
        }
    }
}
