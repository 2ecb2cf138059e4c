// Stand-in for the instance providers that app/libinfo/DeferredAction's kind 27 assembles a
// service from (javax.inject.Provider's role).
package app.inject;

public interface InstanceSource<T> {
    T get();
}
