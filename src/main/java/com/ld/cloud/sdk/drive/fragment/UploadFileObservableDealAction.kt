/*
 * Lets an UploadFileFragment's dealUploadInfo be passed as a no-argument callback, calling it once
 * per invocation.
 */
package com.ld.cloud.sdk.drive.fragment

internal class UploadFileObservableDealAction(private val fragment: UploadFileFragment) :
    () -> Unit {
    override fun invoke() {
        deal()
    }

    private fun deal() {
        fragment.dealUploadInfo()
    }
}
