/*
 * Holds the layer popup menu's five text actions, found once on the inflated root. Because the
 * constructor is private, inflate is the only way to build it.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/** The preview's layer "more" popup (R.layout.layer_popup_menu): duplicate, delete, bring to front, lock, send to back. */
public final class LayerPopupMenuBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvDuplicate;
    public final TextView tvDelete;
    public final TextView tvBringFront;
    public final TextView tvLock;
    public final TextView tvBringBack;

    /**
     * Each lookup runs against root; an id absent from it leaves that field null.
     */
    private LayerPopupMenuBinding(View root) {
        this.rootView = root;
        this.tvDuplicate = root.findViewById(R.id.tv_duplicate);
        this.tvDelete = root.findViewById(R.id.tv_delete);
        this.tvBringFront = root.findViewById(R.id.tv_bring_front);
        this.tvLock = root.findViewById(R.id.tv_lock);
        this.tvBringBack = root.findViewById(R.id.tv_bring_back);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayerPopupMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflate returns the parent as root when attaching to a non-null parent, otherwise the
        // layout's own top view, and the lookups search that view.
        return new LayerPopupMenuBinding(inflater.inflate(R.layout.layer_popup_menu, parent, attachToParent));
    }
}
