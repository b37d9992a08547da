/*
 * Binder-based adapter whose constructor registers AndroidVersionGridBinder for
 * CardTypeOrder.TypesBean items, passing null as the third argument.
 */
package com.ld.purchase.view;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ld.lib_common.bean.CardTypeOrder;

public final class SystemGridAdapter extends BaseBinderAdapter {

    public SystemGridAdapter() {
        super();
        addItemBinder(
                CardTypeOrder.TypesBean.class,
                new AndroidVersionGridBinder(),
                null
        );
    }
}
