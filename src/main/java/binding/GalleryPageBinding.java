/*
 * Binds the gallery page: a permission panel with allow and settings buttons, plus two Epoxy lists
 * for albums and images. inflate creates a detached root, looks up the five children and passes
 * them to the public constructor, which only stores them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The sheets' Gallery page (R.layout.editor_sub_menu_gallery): the permission panel, the album strip, the image grid. */
public final class GalleryPageBinding implements ViewBinding {
    public final View rootView;
    public final LinearLayout llPermission;
    public final View btnAllow;
    public final View btnSettings;
    public final EpoxyRecyclerView rcvAlbum;
    public final EpoxyRecyclerView rcvImage;

    public GalleryPageBinding(View rootView, LinearLayout llPermission, View btnAllow, View btnSettings, EpoxyRecyclerView rcvAlbum, EpoxyRecyclerView rcvImage) {
        this.rootView = rootView;
        this.llPermission = llPermission;
        this.btnAllow = btnAllow;
        this.btnSettings = btnSettings;
        this.rcvAlbum = rcvAlbum;
        this.rcvImage = rcvImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static GalleryPageBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.editor_sub_menu_gallery, null, false);
        // llPermission is cast to LinearLayout and the two lists to EpoxyRecyclerView by
        // inference, so those ids must have those types in the layout; the allow and settings
        // buttons stay plain Views.
        return new GalleryPageBinding(root, root.findViewById(R.id.llPermission), root.findViewById(R.id.btnAllow),
                root.findViewById(R.id.btnSettings), root.findViewById(R.id.rcvAlbum), root.findViewById(R.id.rcvImage));
    }
}
