/*
 * Holds a menu item's root view, three icons at start, centre and end, a thumbnail view and a text
 * label, each assigned from the constructor argument in the same position. getRoot returns the
 * first argument.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;
import v4.ViewBinding;

public final class ThumbnailMenuBinding implements ViewBinding {

    public final ImageView startIcon;

    public final ImageView centerIcon;

    public final ImageView endIcon;

    public final EditorMenuThumbnailImageView thumbnail;

    public final TextView label;
    public final View rootView;

    /**
     * The three ImageView arguments map by position: the first to startIcon, the second to
     * centerIcon and the third to endIcon.
     */
    public ThumbnailMenuBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, EditorMenuThumbnailImageView editorMenuThumbnailImageView, TextView textView) {
        this.rootView = view;
        this.startIcon = imageView;
        this.centerIcon = imageView2;
        this.endIcon = imageView3;
        this.thumbnail = editorMenuThumbnailImageView;
        this.label = textView;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
