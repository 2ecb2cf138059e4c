package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.util.m_2;
import app.bootstrap.c0_2;
import oh.j_2;
import yc.g_2;

/**
 * kind 0 picks the standard tier, and any other kind picks the pro tier.
 */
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
      j_2[] params;
      String serviceMode;
      Bundle bundle;
      switch(this.kind) {
         case 0:
            defaultValue = DownloadImageSelectionDialog.DEFAULT_VALUE;
            g_2.i(dialog, "this$0");
            params = new j_2[2];
            serviceMode = dialog.getServiceMode();
            new Bundle();
            bundle = new Bundle();
            // session_id is always sent as an empty string from this dialog.
            bundle.putString("session_id", "");
            params[0] = new j_2("tier", "standard");
            params[1] = new j_2("service_mode", serviceMode);
            // tier and service_mode go into the same bundle as session_id before logging.
            bundle.putAll(m_2.l(params));
            lb.a_2.a().a.zzy("POPUP_SELECT_TIER_TAP", bundle);
            // Sends data=free under the SimpleDownloadImageFragment key, then dismisses; the pro
            // branch sends data=pro.
            c0_2.Z(m_2.l(new j_2("data", "free")), "SimpleDownloadImageFragment", dialog);
            dialog.dismiss();
            break;
         default:
            defaultValue = DownloadImageSelectionDialog.DEFAULT_VALUE;
            g_2.i(dialog, "this$0");
            params = new j_2[2];
            serviceMode = dialog.getServiceMode();
            new Bundle();
            bundle = new Bundle();
            bundle.putString("session_id", "");
            params[0] = new j_2("tier", "pro");
            params[1] = new j_2("service_mode", serviceMode);
            bundle.putAll(m_2.l(params));
            lb.a_2.a().a.zzy("POPUP_SELECT_TIER_TAP", bundle);
            c0_2.Z(m_2.l(new j_2("data", "pro")), "SimpleDownloadImageFragment", dialog);
            dialog.dismiss();
      }
   }
}
