/*
 * Bundles, in final fields, a suspending request function, a Dispatcher passed in as a
 * DispatcherImpl, a fallback DataResult and the caller's coroutine context. Only callerContext is
 * checked for null; the constructor stores request, transformer and fallback unchecked, so any of
 * them may be null.
 */
package datastore;

import kotlin.coroutines.CoroutineContext;
import dispatch.Dispatcher;
import dispatch.DispatcherImpl;
import functions.SuspendFunction2;
import kotlin.jvm.internal.Intrinsics;

public final class RequestParams extends RequestBase {
      public final CoroutineContext callerContext;
      public final DataResult fallback;
      public final SuspendFunction2 request;
      public final Dispatcher transformer;

   public RequestParams(SuspendFunction2 request, DispatcherImpl transformer, DataResult fallback, CoroutineContext callerContext) {
      super();
      Intrinsics.checkNotNullParameter(callerContext, "callerContext");
      this.request = request;
      this.transformer = transformer;
      this.fallback = fallback;
      this.callerContext = callerContext;
   }
}
