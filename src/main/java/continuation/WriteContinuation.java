/*
 * Resumes Store.write. Beside result and label it has public slots for two longs and a Store;
 * invokeSuspend records the result, sets label's sign bit, and calls write on the owner again with
 * itself.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class WriteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public long savedFirst;
      public long savedSecond;
      public Store savedStore;
      public Object result;
      public int label;
      public final Store owner;

   public WriteContinuation(Store owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.write(0L, 0L, this);
   }
}
