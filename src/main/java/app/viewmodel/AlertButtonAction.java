/*
 * The dialog reads getLabel and calls onConfirm; type records which button this is and is not read
 * within this class.
 */
package app.viewmodel;

import android.app.Dialog;

import app.dialog.DialogAction;
import kotlin.jvm.functions.Function0;

/**
 * A button of BaseActivity's alert: type 0 is OK, 1 is Cancel. A null label hides the button; a
 * null action only closes the dialog.
 */
public final class AlertButtonAction implements DialogAction {
    public final String label;
    public final Function0 action;
    public final int type;

    public AlertButtonAction(String label, Function0 action, int type) {
        this.label = label;
        this.action = action;
        this.type = type;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    @Override
    public final void onConfirm(Dialog dialog) {
        // The dialog has already been dismissed when this runs.
        if (action != null) {
            // The action's return value is discarded, and the dialog passed in is not used.
            action.invoke();
        }
    }
}
