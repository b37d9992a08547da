package com.ld.cloud.sdk.drive.fragment

// Dispatches to the fragment depending on whether the file is contained.
internal class UploadFileEndTipAction(private val fragment: UploadFileFragment) : (Boolean) -> Unit {
    /**
     * Exactly one of the two fragment callbacks runs per invocation.
     */
    override fun invoke(contain: Boolean) {
        if (contain) {
            fragment.onFileContained()
        } else {
            fragment.onFileNotContained()
        }
    }
}
