/*
 * Adapts an UploadFileFragment into a no-argument function, so each invocation runs the fragment's
 * dealUploadInfo.
 */
package com.ld.cloud.sdk.drive.fragment

internal class UploadFileDealUploadInfoAction(private val fragment: UploadFileFragment) :
    () -> Unit {
    override fun invoke() {
        deal()
    }

    private fun deal() {
        fragment.dealUploadInfo()
    }
}
