/*
 * Inflates the image picker layout and collects its views into final fields in one step. Callers
 * get everything from inflate, then read the fields, and use getRoot's inflated top view as
 * content.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The image picker (R.layout.activity_image_picker): back, album name, image grid and the album list overlay. */
public final class ImagePickerBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvBack;
    public final View layoutTitle;
    public final TextView tvAlbumName;
    public final EpoxyRecyclerView rvImages;
    public final View layoutAlbum;
    public final EpoxyRecyclerView rvAlbums;

    public ImagePickerBinding(View rootView, TextView tvBack, View layoutTitle, TextView tvAlbumName, EpoxyRecyclerView rvImages, View layoutAlbum, EpoxyRecyclerView rvAlbums) {
        this.rootView = rootView;
        this.tvBack = tvBack;
        this.layoutTitle = layoutTitle;
        this.tvAlbumName = tvAlbumName;
        this.rvImages = rvImages;
        this.layoutAlbum = layoutAlbum;
        this.rvAlbums = rvAlbums;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImagePickerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns the layout's own root, detached, so the
        // caller must place it itself. Without a parent, the root's layout params from the XML are
        // not applied.
        View root = inflater.inflate(R.layout.activity_image_picker, null, false);
        // Each findViewById searches under root and yields null when the id is absent. A missing
        // view therefore shows up later as a null field, not as an error here.
        return new ImagePickerBinding(root, root.findViewById(R.id.tvBack), root.findViewById(R.id.layoutTitle),
                root.findViewById(R.id.tvAlbumName), root.findViewById(R.id.rvImages), root.findViewById(R.id.layoutAlbum),
                root.findViewById(R.id.rvAlbums));
    }
}
