/*
 * Makes the fragment's empty-list view visible without changing the adapter.
 */
package com.ld.yunphone.fragment

import android.view.View

class ShowEmptyList(
        private val fragment: BackupDataFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.emptyScrollView.visibility = View.VISIBLE
    }
}
