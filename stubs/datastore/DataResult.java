package datastore;

/**
 * Stand-in for DataStore's internal State (androidx.datastore.core, internal in 1.0.0): the base of
 * the copied FailedResult and the type of an update's last-seen state.
 */
public abstract class DataResult {
}
