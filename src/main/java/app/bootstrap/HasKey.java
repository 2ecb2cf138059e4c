/*
 * Contract for objects that expose a UniqueId as their key.
 */
package app.bootstrap;

public interface HasKey {

    UniqueId getKey();
}
