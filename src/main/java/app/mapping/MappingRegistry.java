/*
 * Keeps a map from a coordinate-derived key to Mapping, plus an enabled flag and a random identity
 * token. register computes the key with ViewFinder.mappingKey from the mapping's coordinates and
 * stores the Mapping under it. Equality and hashing use only the token, so the collections and the
 * flag never affect them.
 */
package app.mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import entry.Mapping;

import model.MappingCoordinates;

import am.ViewFinder;

public final class MappingRegistry {

    public final boolean enabled;
    public final String token;
    public final HashSet keys;
    public final HashMap mappings;
    public final HashSet seen;
    public final ArrayList entries;

    public MappingRegistry(boolean enabled) {
        this.enabled = enabled;
        // Each instance draws a fresh random UUID string, so separately built registries differ in
        // practice even with identical contents.
        String output = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(output, "randomUUID().toString()");
        this.token = output;
        keys = new HashSet();
        mappings = new HashMap();
        seen = new HashSet();
        entries = new ArrayList();
    }


    public final void register(Mapping value) {
        final MappingCoordinates coordinates = value.coordinates;
        // Coordinates are passed in y, z, x order; a later Mapping with the same key replaces the
        // earlier one in mappings.
        String key = ViewFinder.mappingKey(coordinates.y, coordinates.z, coordinates.x);
        Intrinsics.checkNotNullParameter(key, "mapping");
        mappings.put(key, value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;

        if (this == other) {
            result = true;
        } else if (other!=null && MappingRegistry.class == other.getClass()) {
            MappingRegistry that = (MappingRegistry) other;
            if (!Intrinsics.areEqual(token, that.token)) {

                result = false;
            } else {
                result = true;
            }

        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }
}
