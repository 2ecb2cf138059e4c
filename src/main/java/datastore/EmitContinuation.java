/*
 * Resumes Collector.emit: invokeSuspend stores the resumed value in result, sets label's sign bit,
 * and calls emit on the collector with a null value and itself as the continuation.
 */
package datastore;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final Collector collector;

   public EmitContinuation(Collector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
