/*
 * Holds one SharedMaps instance, created when the class is first initialized.
 */
package registry;

public abstract class SharedState {

    public static final SharedMaps defaults = new SharedMaps();
}
