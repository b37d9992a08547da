/*
 * Multi-type list adapter that renders each ExchangeRecordBean item through an
 * ExchangeRecordBinder, registered once at construction.
 */
package com.ld.yunphone.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ld.yunphone.bean.ExchangeRecordBean;

public final class ExchangeAdapter extends BaseBinderAdapter {
    public ExchangeAdapter() {
        addItemBinder(ExchangeRecordBean.class, new ExchangeRecordBinder(), null);
    }
}
