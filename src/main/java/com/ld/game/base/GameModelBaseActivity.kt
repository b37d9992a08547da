package com.ld.game.base

import android.os.Bundle
import android.view.WindowManager
import com.ld.architecture.ui.page.BaseStateActivity
import com.ld.architecture.ui.page.StateHolder

/**
 * Base of the game store's screens: sets [getLayoutId] as content, then runs the page hooks in
 * order: [onInitView] (find views), [onInitData] (read extras, first requests), [onOutput]
 * (observe results), [onInput] (listeners). [mStates] is the page's [StateHolder].
 */
abstract class GameModelBaseActivity<SH : StateHolder> : BaseStateActivity<SH>() {

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        onInitView()
        onInitData()
        onOutput()
        onInput()
    }

    open fun onInitView() {}

    open fun onInitData() {}

    open fun onOutput() {}

    open fun onInput() {}

    /**
     * true lets the content extend into a display cutout (notch); false keeps it out of it.
     */
    fun setNotchScreenStatus(useNotch: Boolean) {
        val attributes = window.attributes
        attributes.layoutInDisplayCutoutMode = if (useNotch) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
        }
        window.attributes = attributes
    }
}
