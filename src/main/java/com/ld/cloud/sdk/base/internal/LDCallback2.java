package com.ld.cloud.sdk.base.internal;

import kotlin.Metadata;

@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\bf\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003J!\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00018\u00002\b\u0010\u0007\u001a\u0004\u0018\u00018\u0001H&\u00a2\u0006\u0002\u0010\b\u00a8\u0006\t"},
   d2 = {"Lcom/ld/cloud/sdk/base/internal/LDCallback2;", "T1", "T2", "Lcom/ld/cloud/sdk/base/internal/ICallback;", "done", "", "t1", "t2", "(Ljava/lang/Object;Ljava/lang/Object;)V", "lib_base_release"},
   xi = 48
)
public interface LDCallback2<T1, T2> extends ICallback {
   void done(T1 t1, T2 t2);

   @Metadata(
      k = 3,
      mv = {1, 6, 0},
      xi = 48
   )
   public static final class DefaultImpls {
      public static <T1, T2> void onFirst(LDCallback2<T1, T2> callback) {
         ICallback.DefaultImpls.onFirst(callback);
      }

      public static <T1, T2> void onFinish(LDCallback2<T1, T2> callback) {
         ICallback.DefaultImpls.onFinish(callback);
      }

      public static <T1, T2> void internalStart(LDCallback2<T1, T2> callback) {
         ICallback.DefaultImpls.internalStart(callback);
      }
   }
}
