package com.ld.cloud.sdk.base.internal;

import kotlin.Metadata;

@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u0018\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\bf\u0018\0*\u0004\b\0\u0010\u00012\u0012\u0012\u0006\u0012\u0004\u0018\u0001H\u0001\u0012\u0006\u0012\u0004\u0018\u00010\u00030\u0002J!\u0010\u0004\u001a\u00020\u00052\b\u0010\u0006\u001a\u0004\u0018\u00018\u00002\b\u0010\u0007\u001a\u0004\u0018\u00010\u0003H&\u00a2\u0006\u0002\u0010\b\u00a8\u0006\t"},
   d2 = {"Lcom/ld/cloud/sdk/base/internal/LDCallback;", "T1", "Lcom/ld/cloud/sdk/base/internal/LDCallback2;", "Lcom/ld/cloud/sdk/base/internal/LDException;", "done", "", "t", "e", "(Ljava/lang/Object;Lcom/ld/cloud/sdk/base/internal/LDException;)V", "lib_base_release"},
   xi = 48
)
public interface LDCallback<T1> extends LDCallback2<T1, LDException> {
   void done(T1 t, LDException e);

   @Metadata(
      k = 3,
      mv = {1, 6, 0},
      xi = 48
   )
   public static final class DefaultImpls {
      public static <T1> void onFirst(LDCallback<T1> callback) {
         LDCallback2.DefaultImpls.onFirst(callback);
      }

      public static <T1> void onFinish(LDCallback<T1> callback) {
         LDCallback2.DefaultImpls.onFinish(callback);
      }

      public static <T1> void internalStart(LDCallback<T1> callback) {
         LDCallback2.DefaultImpls.internalStart(callback);
      }
   }
}
