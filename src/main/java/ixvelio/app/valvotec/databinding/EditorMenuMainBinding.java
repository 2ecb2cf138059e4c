/*
 * Holds the editor main menu's views after its layout is merged into a given parent. The parent
 * itself serves as the root, and every lookup runs against it.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyRecyclerView;
import v4.ViewBinding;

/** The editor's main menu (merged into EditorMenuMainView): the layer list and its three action buttons. */
public final class EditorMenuMainBinding implements ViewBinding {
    public final View rootView;
    public final EditorMainMenuEpoxyRecyclerView rcvLayer;
    public final View btnInsert;
    public final View btnResize;
    public final View btnAddText;

    public EditorMenuMainBinding(View rootView, EditorMainMenuEpoxyRecyclerView rcvLayer, View btnInsert, View btnResize, View btnAddText) {
        this.rootView = rootView;
        this.rcvLayer = rcvLayer;
        this.btnInsert = btnInsert;
        this.btnResize = btnResize;
        this.btnAddText = btnAddText;
    }

    public static EditorMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the layout to it, so the
        // layout's children become the parent's.
        inflater.inflate(R.layout.editor_menu_main, parent);
        // Lookups run on the parent after inflation; an id absent from it leaves that field null.
        return new EditorMenuMainBinding(parent, parent.findViewById(R.id.rcv_layer), parent.findViewById(R.id.btn_insert),
                parent.findViewById(R.id.btn_resize), parent.findViewById(R.id.btn_add_text));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
