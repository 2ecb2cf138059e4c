/*
 * Resumes DataStoreImpl.writeFile. It has public slots for a store, a File and two
 * FileOutputStreams beside result and label; invokeSuspend records the result, sets label's sign
 * bit, and calls writeFile on the owner with null and itself.
 */
package datastore;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.FileOutputStream;

public final class WriteFileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public DataStoreImpl savedStore;
   public File savedFile;
   public FileOutputStream savedStream;
   public FileOutputStream savedOutput;
   public Object result;
   public int label;
   public final DataStoreImpl owner;

   public WriteFileContinuation(DataStoreImpl owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the state machine as resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.writeFile(null, this);
   }
}
