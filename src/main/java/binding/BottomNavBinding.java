/*
 * Holds a layout's ConstraintLayout root and the bottom navigation bar inside it, set once in the
 * constructor; getRoot returns that root.
 */
package binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import v4.ViewBinding;

public final class BottomNavBinding implements ViewBinding {
    public final BottomNavigationView bottomNav;
    public final ConstraintLayout rootView;

    public BottomNavBinding(ConstraintLayout root, BottomNavigationView bottomNav) {
        this.rootView = root;
        this.bottomNav = bottomNav;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
