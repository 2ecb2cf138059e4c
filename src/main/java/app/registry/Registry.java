/*
 * Gives every caller one shared DefaultRegistry, created when the interface is initialized.
 */
package app.registry;

public interface Registry {
    DefaultRegistry INSTANCE = new DefaultRegistry();
}
