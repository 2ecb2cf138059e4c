// Stand-in for appcompat's AppCompatSpinner under its minified name (popup/LayoutListener): its
// drop-down popup, which is shown with the spinner's text direction and alignment.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Spinner;

public class r0_2 extends Spinner {
    public final SpinnerPopup f = new SpinnerPopup();

    public r0_2(Context context) {
        super(context);
    }

    public SpinnerPopup getInternalPopup() {
        return f;
    }

    public static class SpinnerPopup {
        public boolean showing;
        public int textDirection;
        public int textAlignment;

        public boolean a() {
            return showing;
        }

        /**
         * Stores both values and the flag only; AppCompatSpinner's popup opens its drop-down.
         */
        public void j(int textDirection, int textAlignment) {
            this.textDirection = textDirection;
            this.textAlignment = textAlignment;
            showing = true;
        }
    }
}
