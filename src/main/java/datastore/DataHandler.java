package datastore;

import coroutines.Continuation;
import functions.SuspendFunction2;

/**
 * getData exposes the data as a Flow, and handle runs a suspending transform against it.
 */
public interface DataHandler {
   flow.Flow getData();

   Object handle(SuspendFunction2 transform, Continuation continuation);
}
