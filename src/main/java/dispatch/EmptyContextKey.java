package dispatch;

import coroutines.CoroutineContextKey;

/**
 * Stateless key; keys here are compared with ==, so use INSTANCE.
 */
public final class EmptyContextKey implements CoroutineContextKey {
    public static final EmptyContextKey INSTANCE = new EmptyContextKey();
}
