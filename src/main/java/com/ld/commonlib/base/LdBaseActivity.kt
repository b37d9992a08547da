package com.ld.commonlib.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import common.base.IViewLifecycle

/**
 * Base of the game library's screens: the binding named by the type argument is inflated
 * (IViewLifecycle.initLayout) and shown, then onInitView, onInitData and onInitListener run.
 */
abstract class LdBaseActivity<VB : ViewBinding> : AppCompatActivity(), IViewLifecycle {
    protected lateinit var mViewBind: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBind = initLayout(layoutInflater, null, false)
        setContentView(mViewBind.root)
        onInitLifecycle(savedInstanceState)
    }
}
