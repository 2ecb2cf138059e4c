/*
 * Resumes the static DataStoreImpl.update. It has public slots for a value, a store and a
 * Dispatcher beside result and label; invokeSuspend records the result, sets label's sign bit, and
 * calls update with the owner, null and itself.
 */
package datastore;

import kotlin.coroutines.Continuation;
import dispatch.Dispatcher;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object savedValue;
   public DataStoreImpl savedStore;
   public Dispatcher savedDispatcher;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public UpdateContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return DataStoreImpl.update(this.owner, null, this);
   }
}
