/*
 * Resumes the static FlowContextKey.collect. It has public slots for a Serializable and an
 * Iterator next to result and label. invokeSuspend records the result, sets label's sign bit, and
 * calls collect with the owner key, null for the two middle arguments, and itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

import keys.FlowContextKey;

import java.io.Serializable;
import java.util.Iterator;

public final class CollectIterableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public Serializable savedState;
      public Iterator savedIterator;
      public Object result;
      public int label;
      public final FlowContextKey owner;

   public CollectIterableContinuation(FlowContextKey owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return FlowContextKey.collect(this.owner, null, null, this);
   }
}
