/*
 * A dialog themed with a dark status bar and owned by the premium purchase fragment; pressing back
 * finishes the fragment's hosting activity rather than only closing the dialog.
 */
package app.valvotec.premium;

import android.app.Dialog;
import android.content.Context;

import ixvelio.app.valvotec.R;

public final class PremiumDialog extends Dialog {
    public final PremiumPurchaseDialog fragment;

    public PremiumDialog(PremiumPurchaseDialog premiumPurchaseDialog, Context context) {
        super(context, R.style.Theme_IxveLio_DarkStatusBar);
        this.fragment = premiumPurchaseDialog;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        this.fragment.requireActivity().finish();
    }
}
