/*
 * Contract for a dialog button: it supplies a label and runs onConfirm with the host Dialog.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogAction {
   String getLabel();

   void onConfirm(Dialog dialog);
}
