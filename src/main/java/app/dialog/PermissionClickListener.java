/*
 * Handles the permission popup's two buttons: kind 0 is cancel and any other kind is "go to
 * settings". Both log a Firebase Analytics event with an empty bundle, using the clicked view's
 * context, then dismiss the dialog. Only the settings branch then runs the dialog's callback.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
   public final int kind;
   public final PermissionDialog dialog;

   public PermissionClickListener(PermissionDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      PermissionDialog dialog;
      int defaultCode;
      Bundle bundle;
      switch(this.kind) {
         case 0:
            dialog = this.dialog;
            defaultCode = PermissionDialog.defaultCode;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            bundle = new Bundle();
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(view.getContext()).logEvent("POPUP_PERMISSION_CLICK_CANCEL", bundle);
            dialog.dismiss();
            break;
         default:
            dialog = this.dialog;
            defaultCode = PermissionDialog.defaultCode;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            bundle = new Bundle();
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(view.getContext()).logEvent("POPUP_PERMISSION_CLICK_GO_SETTING", bundle);
            // Dismiss runs before the callback; a null callback leaves the click as
            // log-and-dismiss only.
            dialog.dismiss();
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = dialog.getCallback();
            if (callback != null) {
               callback.invoke();
            }
      }
   }
}
