/*
 * Exposes one shared map, RemoteSetupContinuation.INSTANCE, under five field names, so a change
 * made through any field is seen through all the others.
 */
package registry;

import java.util.Map;

import collections.RemoteSetupContinuation;

public final class SharedMaps {

    public final Map entries;
    public final Map index;
    public final Map items;
    public final Map mapping;
    public final Map table;

    public SharedMaps() {
        // All five fields point to the same shared instance.
        RemoteSetupContinuation instance = RemoteSetupContinuation.INSTANCE;
        this.entries = instance;
        this.index = this.entries;
        this.items = this.index;
        this.mapping = this.items;
        this.table = this.mapping;
    }
}
