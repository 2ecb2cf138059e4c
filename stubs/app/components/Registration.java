// Stand-in for Firebase's Component (app/libinfo/PlatformInfoComponent traces its factory).
package app.components;

/**
 * Holds only the factory, whereas Firebase's Component also carries its provided interfaces,
 * dependencies and type.
 */
public class Registration {
    public final InstanceFactory factory;

    public Registration(InstanceFactory factory) {
        this.factory = factory;
    }
}
