/*
 * Resumes DataStoreImpl.readFile, with public slots for a store and a FileInputStream beside
 * result and label; invokeSuspend records the result, sets label's sign bit, and calls readFile on
 * the owner with itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

import java.io.FileInputStream;

public final class ReadFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public DataStoreImpl savedStore;
   public FileInputStream savedInput;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public ReadFileContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.readFile(this);
   }
}
