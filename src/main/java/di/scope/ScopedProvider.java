/*
 * Wraps a provider so its get result is computed once and then cached. It uses double-checked
 * locking on the instance, with a sentinel object marking the unset state.
 */
package di.scope;

import inject.Factory;

public final class ScopedProvider implements Factory {
  public static final Object UNINITIALIZED = new Object();

  public volatile Factory factory;

  public volatile Object value = UNINITIALIZED;

  public ScopedProvider(Provider factory) {
    this.factory = factory;
  }

  public static Factory of(Provider delegate) {
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    return new ScopedProvider(delegate);
  }

  @Override
  public Object get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = factory.get();

          // The lock is reentrant, so a factory that calls back into this get on the same thread
          // may already have stored a value. A matching value is accepted; a different one throws.
          Object currentInstance = value;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". "
                    + "This is likely due to a circular dependency.");
          }
          value = result;

          // The factory is no longer needed once the value is cached.
          factory = null;
        }
      }
    }
    return result;
  }
}
