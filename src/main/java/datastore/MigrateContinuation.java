/*
 * Resumes DataStoreImpl.migrate, with one public slot for a store beside result and label;
 * invokeSuspend records the result, sets label's sign bit, and calls migrate on the owner with
 * itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

public final class MigrateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public DataStoreImpl savedStore;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public MigrateContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.migrate(this);
   }
}
