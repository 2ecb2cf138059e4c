/*
 * Resumes ScanState.read: invokeSuspend records the resumed value, sets the sign bit of label,
 * then calls read on the owner again with itself, so that call receives this result and label.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public Object result;
      public int label;
      public final ScanState owner;

   public ReadContinuation(ScanState owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.read(0L, this);
   }
}
