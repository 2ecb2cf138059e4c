package datastore;

/**
 * Stand-in for DataStore's internal initializer scope (androidx.datastore.core, internal in 1.0.0),
 * the type of ReadAllContinuation.savedScope; nothing is called on it.
 */
public final class ReadAllScope {
}
