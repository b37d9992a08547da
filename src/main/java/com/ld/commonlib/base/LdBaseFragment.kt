package com.ld.commonlib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import common.base.IViewLifecycle

/**
 * Base of the game library's pages: the binding named by the type argument is inflated
 * (IViewLifecycle.initLayout) as the view; once it is created onInitView, onInitData and
 * onInitListener run.
 */
abstract class LdBaseFragment<VB : ViewBinding> : Fragment(), IViewLifecycle {
    protected lateinit var mViewBind: VB

    /** The page's log tag (its class name). */
    protected val TAG: String = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBind = initLayout(inflater, container, false)
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitLifecycle(savedInstanceState)
    }
}
