package com.ld.yunphone.view;

import android.view.View;

import com.ld.lib_common.bean.CardTypeOrder;

import kotlin.Metadata;

/**
 * 切换安卓版本监听
 */
@Metadata(
   mv = {1, 6, 0},
   k = 1,
   d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u001c\u0010\u0002\u001a\u00020\u00032\b\u0010\u0004\u001a\u0004\u0018\u00010\u00052\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H&\u00a8\u0006\b"},
   d2 = {"Lcom/ld/yunphone/view/AndroidVersionOnChangeListener;", "", "onChange", "", "view", "Landroid/view/View;", "typesBean", "Lcom/ld/lib_common/bean/CardTypeOrder$TypesBean;", "module_yunphone_wholeRelease"},
   xi = 48
)
public interface OnTypeChangeListener {
   void onChange(View view, CardTypeOrder.TypesBean typesBean);
}
