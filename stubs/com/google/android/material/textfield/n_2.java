// Stand-in for Material's TextInputLayout end-icon holder under its minified name
// (popup/AttachStateListener): the accessibility manager and the touch-exploration listener it
// registers while attached.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;

import accessibility.AccessibilityListener;

public class n_2 extends LinearLayout {
    public static int w;
    public AccessibilityListener u;
    public AccessibilityManager t;

    public n_2(Context context) {
        super(context);
    }
}
