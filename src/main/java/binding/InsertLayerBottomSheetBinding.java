/*
 * Inflates the insert and background bottom sheet layout and wraps its titles, navigation buttons,
 * pager and tab row in one immutable holder. Callers obtain it through inflate, then wire
 * listeners and adapters through the fields. getRoot hands back whatever view inflate returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;
import v4.ViewBinding;

/**
 * The insert and background sheets (R.layout.insert_layer_bottom_sheet): the titles, back, close,
 * expand and done buttons, the page pager and the bottom tab row.
 */
public final class InsertLayerBottomSheetBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;
    public final TextView titleFullScreen;
    public final ImageView ivBack;
    public final ImageView ivClose;
    /**
     * btnExpand and btnDone are typed as plain View, so any widget with those ids fits. Callers
     * can use only View methods, such as click listeners, on them without a cast.
     */
    public final View btnExpand;
    public final View btnDone;
    public final ViewPager2 viewpager;
    public final LinearLayout llBottomTab;
    public final EpoxyRecyclerView rcvTab;

    public InsertLayerBottomSheetBinding(View rootView, TextView title, TextView titleFullScreen, ImageView ivBack, ImageView ivClose,
                                         View btnExpand, View btnDone, ViewPager2 viewpager, LinearLayout llBottomTab, EpoxyRecyclerView rcvTab) {
        this.rootView = rootView;
        this.title = title;
        this.titleFullScreen = titleFullScreen;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.btnExpand = btnExpand;
        this.btnDone = btnDone;
        this.viewpager = viewpager;
        this.llBottomTab = llBottomTab;
        this.rcvTab = rcvTab;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, inflate returns parent rather than the sheet's own root, so
     * root is the parent and each findViewById searches all of it. With false, it returns the
     * sheet's root, sized with parent's layout params but not added to it.
     */
    public static InsertLayerBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.insert_layer_bottom_sheet, parent, attachToParent);
        return new InsertLayerBottomSheetBinding(root, root.findViewById(R.id.title), root.findViewById(R.id.titleFullScreen),
                root.findViewById(R.id.ivBack), root.findViewById(R.id.ivClose), root.findViewById(R.id.btnExpand),
                root.findViewById(R.id.btnDone), root.findViewById(R.id.viewpager), root.findViewById(R.id.llBottomTab),
                root.findViewById(R.id.rcvTab));
    }
}
