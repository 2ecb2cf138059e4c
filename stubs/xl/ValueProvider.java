// Stand-in for the minified provider of a default value that app/bootstrap/Logger.resolveValue falls back to.
package xl;

public interface ValueProvider {
    int defaultValue();
}
