/*
 * Resumes DataStoreImpl.getValue. It keeps two untyped public slots beside result and label;
 * invokeSuspend records the result, sets label's sign bit, and calls getValue on the owner with
 * itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

public final class GetValueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedFirst;
   public Object savedSecond;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public GetValueContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.getValue(this);
   }
}
