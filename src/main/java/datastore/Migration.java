/*
 * Three suspending calls on current data: a check whether to migrate, the migration itself, and a
 * cleanup.
 */
package datastore;

import kotlin.coroutines.Continuation;

public interface Migration {
   Object cleanUp(Continuation continuation);

   Object migrate(Object currentData, Continuation continuation);

   Object shouldMigrate(Object currentData, Continuation continuation);
}
