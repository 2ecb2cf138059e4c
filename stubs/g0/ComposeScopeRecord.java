// Stand-in for Compose runtime's RecomposeScopeImpl under the minified package g0: the composition it
// belongs to and the instances and dependencies it tracks.
package g0;

public class ComposeScopeRecord {
    public Composition composition;
    public Object trackedInstances;
    public Object trackedDependencies;

    /** The owning composition (Compose runtime's CompositionImpl); set when its scopes need re-checking. */
    public static class Composition {
        public boolean pendingInvalidScopes;
    }
}
