/*
 * Holds the views of a layer options panel as public final fields, all set once by the
 * constructor. These include layer action items inside a LinearLayout, a thumbnail, an icon, a
 * label, an Epoxy list inside a nested scroll view and a nested search item binding. getRoot
 * returns the first constructor argument.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.customview.LayerActionItemView;
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuThumbnailImageView;
import v4.ViewBinding;

public final class LayerListBinding implements ViewBinding {

    public final LayerActionItemView thirdAction;

    public final LayerActionItemView fifthAction;

    public final ImageView icon;

    public final LayerActionItemView fourthAction;
    public final View rootView;

    public final LinearLayout actionsLayout;

    public final LayerActionItemView secondAction;

    public final s7.HomeSearchItemBinding searchItem;

    public final LayerActionItemView firstAction;
    public final EditorMenuThumbnailImageView thumbnail;
    public final EpoxyRecyclerView recycler;

    public final NestedScrollView scrollView;

    public final TextView label;

    /**
     * Arguments are matched by position, not by the order of the field names. The fifth
     * LayerActionItemView argument becomes thirdAction, the sixth becomes fourthAction and the
     * ninth becomes fifthAction, so callers must pass views exactly in this parameter order.
     */
    public LayerListBinding(View view, LayerActionItemView layerActionItemView, ImageView imageView, LayerActionItemView layerActionItemView2, LayerActionItemView layerActionItemView3, ImageView imageView2, LayerActionItemView layerActionItemView4, LayerActionItemView layerActionItemView5, LinearLayout linearLayout, s7.HomeSearchItemBinding homeSearchItemBinding, LayerActionItemView layerActionItemView6, LayerActionItemView layerActionItemView7, LayerActionItemView layerActionItemView8, LayerActionItemView layerActionItemView9, LayerActionItemView layerActionItemView10, LayerActionItemView layerActionItemView11, EditorMenuThumbnailImageView editorMenuThumbnailImageView, EpoxyRecyclerView epoxyRecyclerView, NestedScrollView nestedScrollView, TextView textView) {
        this.rootView = view;
        this.firstAction = layerActionItemView;
        this.icon = imageView;
        this.secondAction = layerActionItemView2;
        this.thirdAction = layerActionItemView5;
        this.actionsLayout = linearLayout;
        this.searchItem = homeSearchItemBinding;
        this.fourthAction = layerActionItemView6;
        this.fifthAction = layerActionItemView9;
        this.thumbnail = editorMenuThumbnailImageView;
        this.recycler = epoxyRecyclerView;
        this.scrollView = nestedScrollView;
        this.label = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
