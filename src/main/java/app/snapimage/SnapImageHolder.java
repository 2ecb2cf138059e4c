/*
 * Epoxy calls bindView with the inflated item view; until then image is null, and afterwards it
 * holds that view's ImageView.
 */
package app.snapimage;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.valvotec.R;

/** Holder of one picker grid image (R.layout.view_snap_image_view). */
public final class SnapImageHolder extends EpoxyHolder {
    public ImageView image;

    @Override
    protected void bindView(View itemView) {
        image = itemView.findViewById(R.id.image);
    }
}
