/*
 * Binds the template home layout: a back image, a menu button, a pro badge image and an Epoxy
 * list. inflate forwards the parent and attach flag to LayoutInflater, then looks each child up
 * and hands it to the public constructor, which only stores it. getRoot returns the
 * ConstraintLayout root typed as View.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/**
 * The cutout home (R.layout.fragment_home_template, the home-template variant of the merged
 * VariantBinding the code names): back, menu, the premium chip and the list.
 */
public final class HomeTemplateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final ImageButton ibMenu;
    public final ImageView ivProBadgeSetting;
    public final EpoxyRecyclerView rcvHomeService;

    public HomeTemplateBinding(ConstraintLayout rootView, ImageView back, ImageButton ibMenu, ImageView ivProBadgeSetting, EpoxyRecyclerView rcvHomeService) {
        this.rootView = rootView;
        this.back = back;
        this.ibMenu = ibMenu;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.rcvHomeService = rcvHomeService;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The ConstraintLayout cast and the lookups below need this layout's own root, which
        // LayoutInflater returns only when attachToParent is false or parent is null.
        View root = inflater.inflate(R.layout.fragment_home_template, parent, attachToParent);
        // back is looked up as an ImageView, not a button, and ib_menu must be an ImageButton, or
        // the inferred casts throw.
        return new HomeTemplateBinding((ConstraintLayout) root, root.findViewById(R.id.back), root.findViewById(R.id.ib_menu),
                root.findViewById(R.id.iv_pro_badge_setting), root.findViewById(R.id.rcv_home_service));
    }
}
