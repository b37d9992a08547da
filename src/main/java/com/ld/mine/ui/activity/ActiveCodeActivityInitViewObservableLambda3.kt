package com.ld.mine.ui.activity

/**
 * Argument-free callback that only forwards to the activity's performAction.
 */
class ActiveCodeActivityInitViewObservableLambda3(
    private val activity: ActiveCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.performAction()
    }
}
