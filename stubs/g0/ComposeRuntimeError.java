// Stand-in for Compose runtime's ComposeRuntimeError under the minified package g0.
package g0;

public final class ComposeRuntimeError extends IllegalStateException {
    public ComposeRuntimeError(String message) {
        super(message);
    }
}
