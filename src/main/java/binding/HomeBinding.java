/*
 * Binds the home fragment layout: a menu button, a pro badge image, the logo, an Epoxy feed list,
 * an add-photo view and a ViewStub. inflate passes the caller's parent and attach flag straight to
 * LayoutInflater, then looks up each child. stubTutorial points at the stub itself; once the stub
 * is inflated it removes itself from the tree, and the field then refers to a view outside the
 * hierarchy.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/**
 * The home tab (R.layout.fragment_home): the header's menu button and premium chip, the logo, the
 * template feed, the add-photo button and the one-time tutorial stub.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton ibMenu;
    public final ImageView ivProBadgeSetting;
    public final ImageView imgLogo;
    public final EpoxyRecyclerView rcvHomeService;
    public final View vAddPhoto;
    public final ViewStub stubTutorial;

    /**
     * Stores each reference unchanged; no lookups or checks happen here.
     */
    public HomeBinding(ConstraintLayout rootView, ImageButton ibMenu, ImageView ivProBadgeSetting, ImageView imgLogo,
                       EpoxyRecyclerView rcvHomeService, View vAddPhoto, ViewStub stubTutorial) {
        this.rootView = rootView;
        this.ibMenu = ibMenu;
        this.ivProBadgeSetting = ivProBadgeSetting;
        this.imgLogo = imgLogo;
        this.rcvHomeService = rcvHomeService;
        this.vAddPhoto = vAddPhoto;
        this.stubTutorial = stubTutorial;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The ConstraintLayout cast and the lookups need this layout's own root, which
        // LayoutInflater returns only when attachToParent is false or parent is null; otherwise it
        // returns parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, attachToParent);
        // ib_menu must be an ImageButton, the two image ids ImageViews, rcv_home_service an
        // EpoxyRecyclerView and stub_tutorial a ViewStub, or the inferred casts throw here.
        return new HomeBinding((ConstraintLayout) root, root.findViewById(R.id.ib_menu), root.findViewById(R.id.iv_pro_badge_setting),
                root.findViewById(R.id.img_logo), root.findViewById(R.id.rcv_home_service), root.findViewById(R.id.v_add_photo),
                root.findViewById(R.id.stub_tutorial));
    }
}
