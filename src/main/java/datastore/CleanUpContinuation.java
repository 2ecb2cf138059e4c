/*
 * Resumes DataStoreImpl.cleanUp, with one public slot for a store next to result and label;
 * invokeSuspend records the result, sets label's sign bit, and calls cleanUp on the owner with
 * itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

public final class CleanUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public DataStoreImpl savedStore;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public CleanUpContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.cleanUp(this);
   }
}
