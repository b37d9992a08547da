package com.ld.yunphone.activity

import kotlin.jvm.internal.Lambda

// Callback from BuyRecordActivity's view observable that hands the event back to the activity.
internal class BuyRecordObservableAction(private val activity: com.ld.yunphone.activity.BuyRecordActivity) :
    Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        // Carries no payload, so the activity's onViewObservableEvent does all handling of each
        // event.
        activity.onViewObservableEvent()
    }
}
