/*
 * Resumes DataStoreImpl.writeValue, with public slots for a store and two objects; invokeSuspend
 * records the result, sets the sign bit of label, and calls writeValue on the owner with two nulls
 * and itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

public final class WriteValueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public DataStoreImpl savedStore;
   public Object savedFirst;
   public Object savedSecond;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public WriteValueContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.writeValue(null, null, this);
   }
}
