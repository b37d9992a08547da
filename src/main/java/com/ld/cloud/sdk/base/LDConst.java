package com.ld.cloud.sdk.base;

import kotlin.Metadata;

/**
 * @Description: Configuration constants
 */
@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0007X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0007X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n"},
   d2 = {"Lcom/ld/cloud/sdk/base/LDConst;", "", "()V", "DEFAULT_ERROR_CODE", "", "DEFAULT_ERROR_DATA_NULL", "KEY_PAY_INFO", "", "KEY_USER_INFO", "SP_NAME", "lib_base_release"},
   xi = 48
)
public final class LDConst {
   public static final String SP_NAME = "ld_pref";
   public static final String KEY_PAY_INFO = "KEY_LD_PAY_INFO";
   public static final String KEY_USER_INFO = "KEY_LD_USER_INFO";
   public static final int DEFAULT_ERROR_CODE = -10000;
   public static final int DEFAULT_ERROR_DATA_NULL = -10001;
   public static final LDConst INSTANCE;

   private LDConst() {
   }

   static {
      INSTANCE = new LDConst();
   }
}
