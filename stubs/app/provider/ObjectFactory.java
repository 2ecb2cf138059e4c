// Stand-in for a factory interface (app/libinfo/DeferredAction creates a digest or a service).
package app.provider;

public interface ObjectFactory {
    Object create();
}
