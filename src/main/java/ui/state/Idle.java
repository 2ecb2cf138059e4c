/*
 * Stateless idle loading-state marker, shared through one instance created when the class loads.
 */
package ui.state;

public final class Idle implements LoadingState {
    public static final Idle instance;

    static {
        instance = new Idle();
    }
}
