/*
 * Inflates the shadow sub menu into a container and collects its controls from that container. As
 * with the outline menu, the views land directly in parent, so parent serves as the binding root
 * and every lookup searches it. Editor code then reaches the preset direction views and the
 * sliders through the fields.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.customview.slider.SnapSlider;
import v4.ViewBinding;

/**
 * The shadow sub menu (R.layout.editor_sub_menu_shadow, a merge): its action bar, colours, the four
 * preset directions, intensity, blur, distance and the signed direction slider.
 */
public final class ShadowBinding implements ViewBinding {
    public final View rootView;
    public final EditorActionBinding viewTop;
    public final NestedScrollView scrollView;
    public final EpoxyRecyclerView rvColor;
    public final View icShadowBelow;
    public final View icShadowRight;
    public final View icShadowBelowRight;
    public final View icShadowBelowLeft;
    public final Slider sliderIntensity;
    public final Slider sliderBlur;
    public final Slider sliderDistance;
    /**
     * sliderDirection is a SnapSlider rather than a material Slider, so its listener and value API
     * are that class's, not Slider's.
     */
    public final SnapSlider sliderDirection;

    private ShadowBinding(ViewGroup root) {
        this.rootView = root;
        this.viewTop = EditorActionBinding.bind(root.findViewById(R.id.view_top));
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.rvColor = root.findViewById(R.id.rv_color);
        this.icShadowBelow = root.findViewById(R.id.ic_shadow_below);
        this.icShadowRight = root.findViewById(R.id.ic_shadow_right);
        this.icShadowBelowRight = root.findViewById(R.id.ic_shadow_below_right);
        this.icShadowBelowLeft = root.findViewById(R.id.ic_shadow_below_left);
        this.sliderIntensity = root.findViewById(R.id.slider_intensity);
        this.sliderBlur = root.findViewById(R.id.slider_blur);
        this.sliderDistance = root.findViewById(R.id.slider_distance);
        this.sliderDirection = root.findViewById(R.id.slider_direction);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShadowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The merge layout requires a non-null parent with attachment, which this two-argument
        // call gives. Every lookup then searches all of parent, so a same-named id such as
        // slider_blur elsewhere in parent could be found first.
        inflater.inflate(R.layout.editor_sub_menu_shadow, parent);
        return new ShadowBinding(parent);
    }
}
