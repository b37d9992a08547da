package com.ld.cloud.sdk.base;

import kotlin.Metadata;

@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"},
   d2 = {"Lcom/ld/cloud/sdk/base/LDSdkVersion;", "", "()V", "BUILD", "", "lib_base_release"},
   xi = 48
)
public final class LDSdkVersion {
   public static final String BUILD = "1.0.0";
   public static final LDSdkVersion INSTANCE;

   private LDSdkVersion() {
   }

   static {
      INSTANCE = new LDSdkVersion();
   }
}
