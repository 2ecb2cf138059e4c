/*
 * Binds to a view the caller already has and looks up the unlock button once, in the constructor.
 * If root lacks ll_lock_btn_unlock, the field stays null.
 */
package binding;

import android.view.View;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The locked-layer bar of the layer menus (R.layout.layer_unlock): its unlock button. */
public final class LayerUnlockBinding implements ViewBinding {
    public final View root;
    public final View llLockBtnUnlock;

    public LayerUnlockBinding(View root) {
        this.root = root;
        this.llLockBtnUnlock = root.findViewById(R.id.ll_lock_btn_unlock);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
