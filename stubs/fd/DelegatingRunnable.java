// Stand-in for a minified merged Runnable lambda class (fd.DelegatingRunnable): kind 29 is the
// SnackBar's dismiss timer, which dismisses the snack it holds; the tree builds no other kind.
package fd;

import ixvelio.app.valvotec.customview.SnackBar;

public final class DelegatingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelegatingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 29) {
            ((SnackBar) target).dismiss();
        }
    }
}
