/*
 * Wraps a ComponentActivity as a function that returns the activity's ViewModelStore on each call.
 */
package com.ld.phonestore.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
