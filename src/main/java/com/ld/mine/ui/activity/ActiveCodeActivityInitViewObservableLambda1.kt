package com.ld.mine.ui.activity

import event.EventBuilder
import com.ld.mine.R

class ActiveCodeActivityInitViewObservableLambda1(
    private val activity: ActiveCodeActivity
) : () -> Unit {
    override fun invoke() {
        activity.showMessage(activity.getString(R.string.mine_active_successful))
        // Safe call: nothing is cleared when the edit field has no text object.
        activity.binding.input.text?.clear()

        EventBuilder.instance().post(11, 0)
    }
}
