/*
 * Resumes DataStoreImpl.readAll. Besides result and label it has public slots for a store, two
 * objects, a Serializable, a ReadAllScope and an Iterator. invokeSuspend records the result, sets
 * the sign bit of label, and calls readAll on the owner with itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.Iterator;

public final class ReadAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public DataStoreImpl savedStore;
      public Object savedFirst;
      public Serializable savedState;
      public Object savedSecond;
      public ReadAllScope savedScope;
      public Iterator savedIterator;
      public Object result;
      public int label;
      public final DataStoreImpl owner;

   public ReadAllContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.readAll(this);
   }
}
