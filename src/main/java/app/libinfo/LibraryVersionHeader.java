/*
 * Builds a header string of name/version tokens. The set passed at construction is joined once and
 * stored, while the holder's Set payload is read on every call and appended after it.
 */
package app.libinfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionHeader {
    public final String libraryList;
    public final DeferredAction holder;

    public LibraryVersionHeader(Set<LibraryVersion> set, DeferredAction deferredAction) {
        this.libraryList = joinLibraries(set);
        this.holder = deferredAction;
    }

    /**
     * Example: entries (core, 1.0) and (ui, 2.3) give "core/1.0 ui/2.3", in the set's iteration
     * order; an empty set gives the empty string.
     */
    public static String joinLibraries(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    // Appends the versions held by the shared set when it is not empty.
    public final String toHeaderString() {
        DeferredAction deferredAction = this.holder;
        Set set;
        synchronized (((Set) deferredAction.payload)) {
            set = Collections.unmodifiableSet((Set) deferredAction.payload);
        }
        // When the holder's set is empty, the fixed list is returned without a trailing space.
        if (set.isEmpty()) {
            return this.libraryList;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.libraryList);
        sb.append(' ');
        Set set2;
        synchronized (((Set) deferredAction.payload)) {
            set2 = Collections.unmodifiableSet((Set) deferredAction.payload);
        }
        sb.append(joinLibraries(set2));
        return sb.toString();
    }
}
