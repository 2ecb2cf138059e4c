package inject;

/**
 * Stand-in for Dagger's Factory (a javax.inject Provider) as the copied di/scope providers name it:
 * the one member they call.
 */
public interface Factory {
    Object get();
}
