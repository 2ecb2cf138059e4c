/*
 * Dialog button action for an error state. Type 0 reads the primary button text and any other type
 * the secondary text, resolving the resource id through the activity. onConfirm hands the error
 * state to the callback.
 */
package app.viewmodel;

import android.app.Dialog;
import android.content.Context;

import app.dialog.DialogAction;
import kotlin.jvm.functions.Function1;
import ui.state.ErrorContent;

public final class ErrorButtonAction implements DialogAction {
    public final int type;
    public final ErrorContent errorState;
    public final BaseActivity activity;
    public final Function1 callback;

    public ErrorButtonAction(
            ErrorContent errorContent,
            BaseActivity activity,
            Function1 function1,
            int type
    ) {
        this.type = type;
        this.errorState = errorContent;
        this.activity = activity;
        this.callback = function1;
    }

    /**
     * A null resource id yields an empty label; for example, type 1 with no secondary text gives
     * "".
     */
    @Override
    public final String getLabel() {
        Context context = activity;
        Number stringId;
        switch (type) {
            case 0:
                stringId = errorState.getPrimaryButtonText();
                break;
            default:
                stringId = errorState.getSecondaryButtonText();
                break;
        }
        String label = null;
        if (stringId != null) {
            label = context.getString(stringId.intValue());
        }
        return label != null ? label : "";
    }

    /**
     * Type 0 calls the callback without a null check, so a primary action needs a non-null
     * callback; other types skip a null callback.
     */
    @Override
    public final void onConfirm(Dialog dialog) {
        switch (type) {
            case 0:
                callback.invoke(errorState);
                return;
            default:
                if (callback != null) {
                    callback.invoke(errorState);
                }
                return;
        }
    }
}
