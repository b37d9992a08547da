package com.ld.phonestore.game.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class SearchActivityFactoryProducer1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Reads the activity's default factory each time this is invoked, not at construction.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
