/*
 * Handles the two tier choices in DownloadImageSelectionDialog: kind 0 picks the standard tier and
 * any other kind picks pro. A tap logs POPUP_SELECT_TIER_TAP with the tier and the dialog's
 * service mode. It then posts the choice as a fragment result under key
 * "SimpleDownloadImageFragment", with "data" set to "free" or "pro", and dismisses the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final DownloadImageSelectionDialog dialog;

   public DialogClickListener(DownloadImageSelectionDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      DownloadImageSelectionDialog dialog = this.dialog;
      int defaultValue;
      Pair[] params;
      String serviceMode;
      Bundle bundle;
      switch(this.kind) {
         case 0:
            defaultValue = DownloadImageSelectionDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            params = new Pair[2];
            serviceMode = dialog.getServiceMode();
            new Bundle();
            bundle = new Bundle();
            // session_id is always logged as an empty string here; the bundleOf pairs are merged
            // in after it, so tier and service_mode share one bundle with it.
            bundle.putString("session_id", "");
            params[0] = new Pair("tier", "standard");
            params[1] = new Pair("service_mode", serviceMode);
            bundle.putAll(BundleKt.bundleOf(params));
            app.analytics.Analytics.getAnalytics().logEvent("POPUP_SELECT_TIER_TAP", bundle);
            // A result listener registered for "SimpleDownloadImageFragment" on the same
            // FragmentManager receives {data: "free"}; the logged tier name is "standard", but the
            // result value is "free".
            FragmentKt.setFragmentResult(dialog, "SimpleDownloadImageFragment", BundleKt.bundleOf(new Pair("data", "free")));
            dialog.dismiss();
            break;
         default:
            defaultValue = DownloadImageSelectionDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            params = new Pair[2];
            serviceMode = dialog.getServiceMode();
            new Bundle();
            bundle = new Bundle();
            bundle.putString("session_id", "");
            params[0] = new Pair("tier", "pro");
            params[1] = new Pair("service_mode", serviceMode);
            bundle.putAll(BundleKt.bundleOf(params));
            app.analytics.Analytics.getAnalytics().logEvent("POPUP_SELECT_TIER_TAP", bundle);
            // The pro branch follows the same flow, with "pro" in both the logged tier and the
            // result.
            FragmentKt.setFragmentResult(dialog, "SimpleDownloadImageFragment", BundleKt.bundleOf(new Pair("data", "pro")));
            dialog.dismiss();
      }
   }
}
