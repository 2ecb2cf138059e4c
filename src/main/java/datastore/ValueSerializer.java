/*
 * Reads and writes one value over byte streams through suspending calls, and supplies a default
 * value; readFrom may throw CorruptionException and writeTo IOException.
 */
package datastore;

import kotlin.coroutines.Continuation;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ValueSerializer {
   Object getDefaultValue();

   Object readFrom(InputStream input, Continuation continuation) throws CorruptionException;

   Object writeTo(Object value, OutputStream output, Continuation continuation) throws IOException;
}
