package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;
import v4.ViewBinding;

public final class LayerMenuBinding implements ViewBinding {

    public final LayerActionItemView layerAction;
    public final View rootView;

    public final TextView label;

    public final shared.HomeSearchItemBinding searchItem;
    public final EditorMenuThumbnailImageView thumbnail;

    public final NestedScrollView scrollView;
    public final TextView title;
    public final ImageView icon;
    public final ImageView secondaryIcon;

    /**
     * Only some arguments are stored; the first and second LayerActionItemView, the third and
     * fourth LayerActionItemView, and the EpoxyRecyclerView are dropped, and layerAction is the
     * third LayerActionItemView argument.
     */
    public LayerMenuBinding(View view, ImageView imageView, LayerActionItemView layerActionItemView, TextView textView, ImageView imageView2, shared.HomeSearchItemBinding homeSearchItemBinding, LayerActionItemView layerActionItemView2, LayerActionItemView layerActionItemView3, LayerActionItemView layerActionItemView4, EditorMenuThumbnailImageView editorMenuThumbnailImageView, EpoxyRecyclerView epoxyRecyclerView, NestedScrollView nestedScrollView, TextView textView2) {
        this.rootView = view;
        this.icon = imageView;
        this.title = textView;
        this.secondaryIcon = imageView2;
        this.searchItem = homeSearchItemBinding;
        this.layerAction = layerActionItemView3;
        this.thumbnail = editorMenuThumbnailImageView;
        this.scrollView = nestedScrollView;
        this.label = textView2;
    }
}
