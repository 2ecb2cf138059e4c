// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor, the sibling of the copied
// app/libinfo pieces: reads a library version from the context.
package app.libinfo;

/**
 * Empty here; Firebase's VersionExtractor declares String extract(T context).
 */
public interface VersionExtractor {
}
