/*
 * Supplies UploadFileViewModel instances through a no-argument function, built with the lifecycle
 * library's new-instance factory.
 */
package com.ld.cloud.sdk.drive.fragment

import androidx.lifecycle.ViewModelProvider
import com.ld.cloud.sdk.drive.viewmodel.UploadFileViewModel

internal object UploadFileViewModelCreator :
    () -> UploadFileViewModel {
    override fun invoke(): UploadFileViewModel {
        // The factory builds the instance through its no-argument constructor, so repeated calls
        // never share one ViewModel.
        return ViewModelProvider.NewInstanceFactory().create(UploadFileViewModel::class.java)
    }
}
