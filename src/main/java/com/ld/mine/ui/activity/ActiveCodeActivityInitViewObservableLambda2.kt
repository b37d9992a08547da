package com.ld.mine.ui.activity

class ActiveCodeActivityInitViewObservableLambda2(
    private val activity: ActiveCodeActivity
) : (Int?, String?) -> Unit {
    /**
     * p1 is ignored; p2 goes to showMessage unchanged, even when null.
     */
    override fun invoke(p1: Int?, p2: String?) {
        activity.showMessage(p2)
    }
}
