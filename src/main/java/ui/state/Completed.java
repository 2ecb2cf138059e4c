/*
 * Stateless loading-state marker, shared through one instance created when the class loads.
 */
package ui.state;

public final class Completed implements LoadingState {
    public static final Completed instance;

    static {
        instance = new Completed();
    }
}
