/*
 * Holds the views of a layer menu panel, and its inflate method fills in the background layer menu
 * straight inside a given parent. The constructor sets the final fields. inflate passes only the
 * title to the constructor and then fills the mutable background-menu fields by looking up IDs on
 * the parent. For inflated bindings getRoot returns that parent.
 */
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

    public final s7.HomeSearchItemBinding searchItem;
    public final EditorMenuThumbnailImageView thumbnail;

    public final NestedScrollView scrollView;
    public final TextView title;
    public final ImageView icon;
    public final ImageView secondaryIcon;

    /**
     * Arguments are matched by position: the third LayerActionItemView argument becomes
     * layerAction, the first TextView becomes title and the second becomes label.
     */
    public LayerMenuBinding(View view, ImageView imageView, LayerActionItemView layerActionItemView, TextView textView, ImageView imageView2, s7.HomeSearchItemBinding homeSearchItemBinding, LayerActionItemView layerActionItemView2, LayerActionItemView layerActionItemView3, LayerActionItemView layerActionItemView4, EditorMenuThumbnailImageView editorMenuThumbnailImageView, EpoxyRecyclerView epoxyRecyclerView, NestedScrollView nestedScrollView, TextView textView2) {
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

    @Override
    public View getRoot() {
        return rootView;
    }

    /** The background layer menu's views (R.layout.editor_menu_background, merged into EditorMenuBackgroundView). */
    public TextView btnDone;
    public View btnReplace;
    public TextView generateBackground;
    public View icRegenerateBg;
    public LayerUnlockBinding llUnlock;
    public View optionDelete;
    public LayerActionItemView optionLock;
    public View optionTransform;
    public ImageView preview;
    public EpoxyRecyclerView rvColor;
    public NestedScrollView scroller;

    /**
     * The two-argument inflate attaches the layout's children to parent, which a merge root
     * requires, so parent must not be null. Only title goes through the constructor, so the other
     * final fields stay null for inflated bindings and callers use the mutable fields set below.
     */
    public static LayerMenuBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        inflater.inflate(ixvelio.app.valvotec.R.layout.editor_menu_background, parent);
        LayerMenuBinding binding = new LayerMenuBinding(parent, null, null, (TextView) parent.findViewById(ixvelio.app.valvotec.R.id.title), null, null, null, null, null, null, null, null, null);
        // findViewById is generic, so each result is cast as it is assigned, and a view of the
        // wrong type throws ClassCastException on that line. These lookups do not throw for absent
        // IDs the way EditorActionBinding.bind does; a missing ID just leaves its field null.
        binding.btnDone = parent.findViewById(ixvelio.app.valvotec.R.id.btn_done);
        binding.btnReplace = parent.findViewById(ixvelio.app.valvotec.R.id.btn_replace);
        binding.generateBackground = parent.findViewById(ixvelio.app.valvotec.R.id.generate_background);
        binding.icRegenerateBg = parent.findViewById(ixvelio.app.valvotec.R.id.ic_regenerate_bg);
        binding.llUnlock = new LayerUnlockBinding(parent.findViewById(ixvelio.app.valvotec.R.id.ll_unlock));
        binding.optionDelete = parent.findViewById(ixvelio.app.valvotec.R.id.option_delete);
        binding.optionLock = parent.findViewById(ixvelio.app.valvotec.R.id.option_lock);
        binding.optionTransform = parent.findViewById(ixvelio.app.valvotec.R.id.option_transform);
        binding.preview = parent.findViewById(ixvelio.app.valvotec.R.id.preview);
        binding.rvColor = parent.findViewById(ixvelio.app.valvotec.R.id.rv_color);
        binding.scroller = parent.findViewById(ixvelio.app.valvotec.R.id.scroller);
        return binding;
    }
}
