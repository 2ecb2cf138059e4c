/*
 * A context element subtype that declares no members of its own.
 */
package dispatch;

import kotlin.coroutines.CoroutineContext;

public interface MarkerElement extends CoroutineContext.Element {
}
