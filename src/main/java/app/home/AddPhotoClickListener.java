/*
 * Dispatches a click for a home fragment, with the index fixed at construction choosing what
 * happens: index 0 logs an add-photo analytics event and opens the image picker, and any other
 * index does nothing.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import ixvelio.app.valvotec.screen.home.home.HomeFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AddPhotoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int index;

    public AddPhotoClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        int index = this.index;
        switch (index) {
            case 0: {
                int requestNone = HomeFragment.REQUEST_NONE;
                fragment.getImagePicker();
                Bundle bundle = new Bundle();
                // An empty Bundle is passed, so the event carries no parameters, and it is logged
                // before the picker opens.
                FirebaseAnalytics.getInstance(view.getContext()).logEvent("HOMEPAGE_CLICK_ADD_PHOTO", bundle);
                HomeFragment.showImagePicker(fragment);
                break;
            }
            default: {
                int requestNone = HomeFragment.REQUEST_NONE;
                break;
            }
        }
    }
}
