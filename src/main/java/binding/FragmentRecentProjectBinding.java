/*
 * Holds the recent-projects fragment's views: the select toggle, the select-mode menu with its
 * select-all checkbox and delete text, the upgrade panel with its text and button, an Epoxy list,
 * the empty and deleted panels and a TextView named divider. inflate builds it from the layout,
 * while the public constructor takes views supplied directly. getRoot returns the ConstraintLayout
 * root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import v4.ViewBinding;

import ixvelio.app.valvotec.R;

/**
 * Views of fragment_recent_project: Select, the select-mode menu (Select all, Delete), the upgrade
 * banner with its text and button, the projects grid, the empty text and the "deleted" banner
 * with its text.
 */
public final class FragmentRecentProjectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView select;
    public final View layoutMenu;
    public final CheckBox selectAll;
    public final TextView delete;
    public final View layoutUpgradePro;
    public final TextView tvUpgradePro;
    public final TextView tvActionUpgradeProButton;
    public final EpoxyRecyclerView rcvList;
    public final View layoutEmpty;
    public final View layoutDeleted;
    public final TextView divider;

    /**
     * Stores the twelve arguments as given; nothing is checked, so a null from a missing id stays
     * null.
     */
    public FragmentRecentProjectBinding(ConstraintLayout rootView, TextView select, View layoutMenu, CheckBox selectAll, TextView delete, View layoutUpgradePro, TextView tvUpgradePro, TextView tvActionUpgradeProButton, EpoxyRecyclerView rcvList, View layoutEmpty, View layoutDeleted, TextView divider) {
        this.rootView = rootView;
        this.select = select;
        this.layoutMenu = layoutMenu;
        this.selectAll = selectAll;
        this.delete = delete;
        this.layoutUpgradePro = layoutUpgradePro;
        this.tvUpgradePro = tvUpgradePro;
        this.tvActionUpgradeProButton = tvActionUpgradeProButton;
        this.rcvList = rcvList;
        this.layoutEmpty = layoutEmpty;
        this.layoutDeleted = layoutDeleted;
        this.divider = divider;
    }

    public static FragmentRecentProjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, even when attachToParent is true, so root is this
        // layout's own top view and never parent; a non-null parent still supplies layout params
        // for the root.
        View root = inflater.inflate(R.layout.fragment_recent_project, parent, false);
        // Attaching happens by hand after inflation, so the cast and lookups below always search
        // the fragment layout. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments follow the constructor's order; layout_deleted is bound as a plain View and
        // divider as a TextView.
        return new FragmentRecentProjectBinding(
                (ConstraintLayout) root,
                root.findViewById(R.id.select),
                root.findViewById(R.id.layout_menu),
                root.findViewById(R.id.select_all),
                root.findViewById(R.id.delete),
                root.findViewById(R.id.layout_upgrade_pro),
                root.findViewById(R.id.tv_upgrade_pro),
                root.findViewById(R.id.tv_action_upgrade_pro_button),
                root.findViewById(R.id.rcv_list),
                root.findViewById(R.id.layout_empty),
                root.findViewById(R.id.layout_deleted),
                root.findViewById(R.id.divider));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
