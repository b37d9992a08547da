package com.ld.cloud.sdk.base.internal;

import kotlin.Metadata;

@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u0014\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u0015\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0006\u00a8\u0006\u0007"},
   d2 = {"Lcom/ld/cloud/sdk/base/internal/LDCallback1;", "T1", "Lcom/ld/cloud/sdk/base/internal/ICallback;", "done", "", "t", "(Ljava/lang/Object;)V", "lib_base_release"},
   xi = 48
)
public interface LDCallback1<T1> extends ICallback {
   void done(T1 t);

   @Metadata(
      k = 3,
      mv = {1, 6, 0},
      xi = 48
   )
   public static final class DefaultImpls {
      public static <T1> void onFirst(LDCallback1<T1> callback) {
         ICallback.DefaultImpls.onFirst(callback);
      }

      public static <T1> void onFinish(LDCallback1<T1> callback) {
         ICallback.DefaultImpls.onFinish(callback);
      }

      public static <T1> void internalStart(LDCallback1<T1> callback) {
         ICallback.DefaultImpls.internalStart(callback);
      }
   }
}
