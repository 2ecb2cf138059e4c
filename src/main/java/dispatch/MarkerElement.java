package dispatch;

import coroutines.CoroutineContextElement;

/**
 * Declares no members; implementing it only marks a context element type.
 */
public interface MarkerElement extends CoroutineContextElement {
}
