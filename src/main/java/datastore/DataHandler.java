/*
 * Pairs a Flow of data with a suspending handle call that takes a transform.
 */
package datastore;

import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;

public interface DataHandler {
   kotlinx.coroutines.flow.Flow getData();

   Object handle(SuspendFunction2 transform, Continuation continuation);
}
