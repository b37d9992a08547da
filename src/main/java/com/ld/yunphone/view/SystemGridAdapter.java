/*
 * Grid adapter that renders CardTypeOrder.TypesBean items through a SystemGridBinder, its only
 * registered item binder.
 */
package com.ld.yunphone.view;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ld.lib_common.bean.CardTypeOrder;

public final class SystemGridAdapter extends BaseBinderAdapter {
    public SystemGridAdapter() {
        super(null, 1, null);
        addItemBinder(CardTypeOrder.TypesBean.class, new SystemGridBinder(), null);
    }
}
