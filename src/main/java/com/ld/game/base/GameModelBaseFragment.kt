package com.ld.game.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ld.architecture.ui.page.BaseStateFragment
import com.ld.architecture.ui.page.StateHolder

/**
 * Base of the game store's fragments: inflates [getLayoutId], then runs [onInitView],
 * [onInitData], [onOutput], [onInput] once the view exists. [findViewById] looks in that view.
 */
abstract class GameModelBaseFragment<SH : StateHolder> : BaseStateFragment<SH>() {

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView()
        onInitData()
        onOutput()
        onInput()
    }

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    open fun onInitView() {}

    open fun onInitData() {}

    open fun onOutput() {}

    open fun onInput() {}
}
