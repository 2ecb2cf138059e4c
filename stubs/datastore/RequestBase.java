package datastore;

/**
 * Stand-in for DataStore's internal Message (androidx.datastore.core, internal in 1.0.0): the base
 * of the copied RequestParams.
 */
public abstract class RequestBase {
}
