// Stand-in for the app's snack bar type (SnackBar and SnackBarBuilder name it PremiumPurchaseBinding,
// reflect/lazy/MultiLambda names it SnackBarType; no file holds it): value is the card's color
// resource, which SnackMessageView.setColor resolves.
package ixvelio.app.valvotec.customview;

import ixvelio.app.valvotec.R;

public enum SnackBarType {
    WARNING(R.color.snack_warning);

    public final int value;

    SnackBarType(int value) {
        this.value = value;
    }
}
