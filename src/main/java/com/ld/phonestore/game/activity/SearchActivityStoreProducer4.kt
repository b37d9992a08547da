package com.ld.phonestore.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class SearchActivityStoreProducer4(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Returns the activity's own store, so ViewModels live as long as the activity scope.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
