// Stand-in for kotlin-reflect's CompositeAnnotations (several annotation lists read as one) as the
// copied app/bridge2/TaggedHolder builds it.
package annotations;

import java.util.List;

public final class CompositeAnnotations implements Annotations {
    public final List<Annotations> delegates;

    /** The int the copied call passes (its compiled form's extra argument) is not read. */
    public CompositeAnnotations(List<Annotations> delegates, int unused) {
        this.delegates = delegates;
    }
}
