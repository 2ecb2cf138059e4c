/*
 * Epoxy Carousel created from a Context alone, with a null attribute set and no snap helper
 * factory.
 */
package ixvelio.app.valvotec.screen.home.view;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

public final class HomeCarousel extends Carousel {

    public HomeCarousel(Context context) {
        super(context, null);
    }

    // No snap helper: the carousel scrolls freely.
    @Override
    public Carousel.SnapHelperFactory getSnapHelperFactory() {
        return null;
    }
}
