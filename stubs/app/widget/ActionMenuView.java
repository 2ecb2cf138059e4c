// Stand-in for appcompat's ActionMenuView in the minified form app/libinfo/DeferredAction reads:
// the real view with its item click listener (A) and menu callback (v) as fields.
package app.widget;

import android.content.Context;

import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.q_2;

import popup.ArgumentsKt;

public class ActionMenuView extends androidx.appcompat.widget.ActionMenuView {
    public q_2 A;
    public ArgumentsKt v;
    public n_2 t;

    public ActionMenuView(Context context) {
        super(context);
    }
}
