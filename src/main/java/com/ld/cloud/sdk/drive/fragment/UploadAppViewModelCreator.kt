/*
 * Supplies UploadAppViewModel instances through a no-argument function, built with the lifecycle
 * library's new-instance factory.
 */
package com.ld.cloud.sdk.drive.fragment

import androidx.lifecycle.ViewModelProvider
import com.ld.cloud.sdk.drive.viewmodel.UploadAppViewModel

internal object UploadAppViewModelCreator :
    () -> UploadAppViewModel {
    override fun invoke(): UploadAppViewModel {
        // NewInstanceFactory calls the no-argument constructor, so every invocation returns a
        // fresh instance not kept in any ViewModelStore.
        return ViewModelProvider.NewInstanceFactory().create(UploadAppViewModel::class.java)
    }
}
