/*
 * Turns a CorruptionException into a value of any type.
 */
package datastore;

import androidx.datastore.core.CorruptionException;

public interface Transformer {
   Object transform(CorruptionException exception);
}
