/*
 * Watches the custom-size dialog's text fields, with kind choosing the field's role. Kinds 0 and 1
 * (width and height) log a click-input event after each text change. Any other kind re-evaluates
 * the apply state on each change instead.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

public final class DimensionTextWatcher implements TextWatcher {
   public final CustomSizeDialogFragment owner;
   public final int kind;

   public DimensionTextWatcher(CustomSizeDialogFragment owner, int kind) {
      this.owner = owner;
      this.kind = kind;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      CustomSizeDialogFragment owner = this.owner;
      CustomSizeDialogFragment.Companion companion;
      switch(this.kind) {
         case 0:
            companion = CustomSizeDialogFragment.Companion;
            // This fires after every edit, not only the first, so typing "120" logs three width
            // events.
            owner.getViewModel().clickEvent("width").log();
            break;
         case 1:
            companion = CustomSizeDialogFragment.Companion;
            owner.getViewModel().clickEvent("height").log();
            break;
         default:
            break;
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      switch(this.kind) {
         case 0:
         case 1:
            break;
         case 2:
         default:
            // Case 2 and default share this branch, so any kind other than 0 or 1 triggers
            // updateApplyState.
            CustomSizeDialogFragment.updateApplyState(this.owner);
      }
   }
}
