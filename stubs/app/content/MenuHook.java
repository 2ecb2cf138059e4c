// Stand-in for the menu providers a toolbar keeps (app/libinfo/DeferredAction dispatches
// menu preparation to a fragment manager's one, androidx.fragment.app.p0_2).
package app.content;

public interface MenuHook {
}
