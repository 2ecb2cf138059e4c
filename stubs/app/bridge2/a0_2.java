// Stand-in for Glide's MultiModelLoaderFactory under its minified name (app/network2/DataHolder's
// loader factory is handed one; app/bridge2/TaggedHolder asks it for a Uri loader). No loaders are
// registered here, so build finds none.
package app.bridge2;

public class a0_2 {
    /** The loader for models of modelClass giving dataClass; Glide's registry, empty here. */
    public u_2 build(Class<?> modelClass, Class<?> dataClass) {
        // Always throws, as nothing is ever registered here; Glide throws its
        // NoModelLoaderAvailableException only when no entry handles the pair, and otherwise
        // returns the matching loader.
        throw new IllegalStateException("No model loader registered for " + modelClass.getName() + " -> " + dataClass.getName());
    }
}
