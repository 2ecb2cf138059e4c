/*
 * Inflates the main activity layout and exposes its root ConstraintLayout, the bottom navigation
 * and the fragment host. The activity can then set the root as content and connect the navigation
 * to the host.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

public final class MainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView navHost;

    /**
     * Holds MainActivity's root, its bottom navigation and the navigation host.
     */
    public MainBinding(ConstraintLayout rootView, BottomNavigationView bottomNav, FragmentContainerView navHost) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.navHost = navHost;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The cast assumes activity_main's top element is a ConstraintLayout. Any other root type
        // throws ClassCastException here, before the binding exists.
        return new MainBinding(
                (ConstraintLayout) root,
                root.findViewById(R.id.bottomNav),
                root.findViewById(R.id.navHost));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
