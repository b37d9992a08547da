/*
 * A singleton factory that returns a new PriceListAdapter on every invocation.
 */
package com.ld.purchase.ui.activity

import com.ld.purchase.adapter.PriceListAdapter

internal object PriceListAdapterProvider : () -> PriceListAdapter {
    override fun invoke(): PriceListAdapter = PriceListAdapter()
}
