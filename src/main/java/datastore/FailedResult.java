/*
 * A DataResult that carries a Throwable; the constructor throws at once if that Throwable is null.
 */
package datastore;

import kotlin.jvm.internal.Intrinsics;

public final class FailedResult extends DataResult {
   public final Throwable finalException;

   public FailedResult(Throwable finalException) {
      super();
      Intrinsics.checkNotNullParameter(finalException, "finalException");
      this.finalException = finalException;
   }
}
