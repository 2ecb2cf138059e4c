/*
 * Resumes ScanState.scan: invokeSuspend records the resumed value, sets the sign bit of label,
 * then calls scan on the owner again, handing over itself with that result and label.
 */
package continuation;

import kotlin.coroutines.Continuation;

public final class ScanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public Object result;
      public int label;
      public final ScanState owner;

   public ScanContinuation(ScanState owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.scan(0L, 0L, this);
   }
}
