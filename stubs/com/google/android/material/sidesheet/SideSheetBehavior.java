// Stand-in for Material's SideSheetBehavior (added after the served material 1.6.0) under its
// minified field names as app/bridge2/TaggedHolder reads them: l the sheet's width, m the parent's
// width, n the inner margin.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public int l;
    public int m;
    public int n;
}
