/*
 * Resumes Store.collect: invokeSuspend stores the value it is resumed with in result, sets the
 * sign bit of label, and calls collect on the owning Store again, passing itself as the
 * continuation.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public long savedValue;
      public Store savedStore;
      public Object result;
      public int label;
      public final Store owner;

   public CollectContinuation(Store owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(0L, this);
   }
}
