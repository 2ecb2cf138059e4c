/*
 * One class handles both buttons of an InfoDialogFragment: kind 0 is the positive button and any
 * other kind is the negative one. Each click first dismisses the fragment, then runs the matching
 * DialogAction, if one is set, passing it the fragment's Dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements View.OnClickListener {
   public final InfoDialogFragment dialog;
   public final int kind;

   public DialogButtonClickListener(InfoDialogFragment dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      InfoDialogFragment dialog;
      int requestCode;
      switch(this.kind) {
         case 0:
            dialog = this.dialog;
            requestCode = InfoDialogFragment.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            DialogAction positiveAction = dialog.positiveAction;
            // A missing action is allowed; the click then only dismisses the fragment.
            if (positiveAction != null) {
               positiveAction.onConfirm(dialog.getDialog());
            }
            break;
         default:
            dialog = this.dialog;
            requestCode = InfoDialogFragment.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            dialog.dismiss();
            DialogAction negativeAction = dialog.negativeAction;
            if (negativeAction != null) {
               negativeAction.onConfirm(dialog.getDialog());
            }
      }
   }
}
