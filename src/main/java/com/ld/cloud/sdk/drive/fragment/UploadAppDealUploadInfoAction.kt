/*
 * Adapts an UploadAppFragment into a no-argument function, so each invocation runs the fragment's
 * dealUploadInfo.
 */
package com.ld.cloud.sdk.drive.fragment

internal class UploadAppDealUploadInfoAction(private val fragment: UploadAppFragment) :
    () -> Unit {
    override fun invoke() {
        deal()
    }

    private fun deal() {
        fragment.dealUploadInfo()
    }
}
