/*
 * Inflates the recent project popup menu and keeps its three item views so the code showing the
 * menu can attach handlers for edit, duplicate and delete.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import v4.ViewBinding;

import ixvelio.app.valvotec.R;

/**
 * Views of recent_project_popup_menu: the open, duplicate and delete items of a project's menu.
 */
public final class RecentProjectPopupMenuBinding implements ViewBinding {
    public final View rootView;
    public final TextView tvEdit;
    public final TextView tvDuplicate;
    public final TextView tvDelete;

    public RecentProjectPopupMenuBinding(View rootView, TextView tvEdit, TextView tvDuplicate, TextView tvDelete) {
        this.rootView = rootView;
        this.tvEdit = tvEdit;
        this.tvDuplicate = tvDuplicate;
        this.tvDelete = tvDelete;
    }

    public static RecentProjectPopupMenuBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is detached and the caller must place it. The width and height
        // declared on the XML root are not applied without a parent.
        View root = inflater.inflate(R.layout.recent_project_popup_menu, null, false);
        return new RecentProjectPopupMenuBinding(
                root,
                root.findViewById(R.id.tv_edit),
                root.findViewById(R.id.tv_duplicate),
                root.findViewById(R.id.tv_delete));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
