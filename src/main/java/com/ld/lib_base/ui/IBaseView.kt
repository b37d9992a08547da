package com.ld.lib_base.ui

import android.os.Bundle

/**
 * The steps a base screen runs while it is created; each has an empty default, so a screen
 * overrides only the steps it needs.
 */
interface IBaseView {

    /** Layout resource set as the content view; 0 when the screen builds its own view. */
    fun getLayoutId(): Int = 0

    /** Runs before the content view is set. */
    fun initCommentView() {}

    fun initView(savedInstanceState: Bundle?) {}

    fun initData() {}

    fun restoreState(savedInstanceState: Bundle?) {}

    fun initListener() {}

    /** Fragments: listeners set once the view exists. */
    fun initListeners() {}

    /** Fragments: reads the arguments once the view exists. */
    fun initArgs(savedInstanceState: Bundle?) {}

    /** Fragments: first load when the fragment becomes visible. */
    fun onLazyLoad() {}
}
