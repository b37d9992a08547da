/*
 * Builds a new WebViewFragment for the welfare page on every call, so no instance is shared.
 */
package com.ld.xdcloudphone.ui.activity

import androidx.fragment.app.Fragment
import com.ld.lib_common.ui.fragment.WebViewFragment

internal object WelfareFragmentFactory : () -> Fragment {
    override fun invoke(): Fragment {
        return WebViewFragment.newInstance("https://www.app-site.example/welfarecenter/")
    }
}
