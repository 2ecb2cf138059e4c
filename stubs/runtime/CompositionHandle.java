// Stand-in for Compose's Composition under the name popup/AttachStateListener gives it.
package runtime;

public interface CompositionHandle {
    void dispose();
}
