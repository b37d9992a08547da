package com.ld.architecture.domain.message;

import com.ld.architecture.domain.dispatcher.MviDispatcher;
import com.ld.architecture.domain.intent.BaseMessage;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@Metadata(
   k = 1,
   mv = {1, 6, 0},
   d1 = {"\0\u001a\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\b&\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u0002H\u00010\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0019\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00028\0H\u0094@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\b\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\t"},
   d2 = {"Lcom/ld/architecture/domain/message/BasePageMessenger;", "M", "Lcom/ld/architecture/domain/intent/BaseMessage;", "Lcom/ld/architecture/domain/dispatcher/MviDispatcher;", "()V", "onHandle", "", "event", "(Lcom/ld/architecture/domain/intent/BaseMessage;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "lib_architecture_release"},
   xi = 48
)
public abstract class BasePageMessenger<M extends BaseMessage> extends MviDispatcher {
   // Routes the dispatcher's untyped event to the typed handler.
   @Override
   public Object handleEvent(Object event, Continuation continuation) {
      return this.onHandle((M) event, continuation);
   }

   protected Object onHandle(M event, Continuation<? super Unit> continuation) {
      Object result = this.handleMessage(event, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
