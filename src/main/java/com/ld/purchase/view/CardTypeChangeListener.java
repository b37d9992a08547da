/*
 * Callback that receives the view and the CardTypeOrder.TypesBean of an onChange event.
 */
package com.ld.purchase.view;

import android.view.View;

import com.ld.lib_common.bean.CardTypeOrder;

/**
 * 安卓版本切换监听事件
 */
public interface CardTypeChangeListener {
    void onChange(View view, CardTypeOrder.TypesBean typesBean);
}
