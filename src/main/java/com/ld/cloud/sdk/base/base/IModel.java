package com.ld.cloud.sdk.base.base;

import kotlin.Metadata;

@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"},
   d2 = {"Lcom/ld/cloud/sdk/base/base/IModel;", "", "clear", "", "lib_base_release"},
   xi = 48
)
public interface IModel {
   void clear();
}
