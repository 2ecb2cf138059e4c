/*
 * Binds the views of a stub layout once it is inflated: it looks up the close image and the
 * add-photo button, and wires each to a fragment click handler with its own index, 4 for the
 * button and 5 for the close image.
 */
package app.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.home.HomeFragment;

import views.ViewFinder;

import gg.ViewExtensions;

public final class HomeStubInflateListener implements ViewStub.OnInflateListener {
    public final HomeFragment fragment;

    public HomeStubInflateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        int requestNone = HomeFragment.REQUEST_NONE;
        HomeFragment fragment = this.fragment;
        // Tracks the view currently being looked up, so the exception names whichever one was
        // absent first.
        int missingId = R.id.close;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.close, inflated);
        if (imageView != null) {
            missingId = R.id.vAddPhoto;
            ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) ViewFinder.findChildViewById(R.id.vAddPhoto, inflated);
            if (extendedFloatingActionButton != null) {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) inflated;
                ViewExtensions.setOnClick(extendedFloatingActionButton, new HomeFragmentClickHandler(fragment, 4));
                ViewExtensions.setOnClick(imageView, new HomeFragmentClickHandler(fragment, 5));
                return;
            }
        }
        // A missing view is reported by its resource name.
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
