// Stand-in for Compose runtime's RememberObserver under the minified package g0; no member is called.
package g0;

public interface RememberObserver {
}
