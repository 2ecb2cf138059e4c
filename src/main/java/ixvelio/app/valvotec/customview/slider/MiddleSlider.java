/*
 * Single-value slider built on BaseSlider whose active track runs between the value it held when
 * created and the current value. The constructor reads android:value, and the resulting value
 * becomes the anchor that getActiveRange measures from. Most other members read or write
 * BaseSlider state. Color and size setters skip the work when nothing changed and repaint with
 * invalidate or postInvalidate. Size changes also call updateWidgetLayout so the layout follows
 * the new thumb, tick or track size.
 */
package ixvelio.app.valvotec.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.slider.LabelFormatter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public class MiddleSlider extends BaseSlider {
    /**
     * Fixed at construction; later setValue calls move the thumb but never this anchor.
     */
    public final float initialValue;

    public MiddleSlider(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // Index 0 refers to android.R.attr.value, the only attribute requested.
        TypedArray styledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.value});
        // Without the attribute, the value BaseSlider already holds is kept and becomes the
        // anchor.
        if (styledAttributes.hasValue(0)) {
            setValue(styledAttributes.getFloat(0, 0.0f));
        }
        this.initialValue = getValue();
        // Recycled once the value has been read, as TypedArray requires.
        styledAttributes.recycle();
    }

    // When the initial value lies inside the range, the active track spans from it to the current value.
    @Override
    public float[] getActiveRange() {
        float valueFrom = getValueFrom();
        float initial = this.initialValue;
        // An anchor at or below valueFrom gives the usual fill: from valueFrom for one thumb, or
        // from the smallest value for several, up to the largest value. For a 0..100 range with
        // anchor 0 and value 30, the fill covers values 0 to 30.
        if (initial <= valueFrom) {
            float maxValue = ((Float) Collections.max(getValues())).floatValue();
            float minValue = ((Float) Collections.min(getValues())).floatValue();
            float start = normalizeValue(this.values.size() == 1 ? this.valueFrom : minValue);
            float end = normalizeValue(maxValue);
            boolean rtl = isRtl();
            float[] range = new float[2];
            // In right-to-left layouts the two positions are stored in reverse order.
            if (rtl) {
                range[0] = end;
                range[1] = start;
            } else {
                range[0] = start;
                range[1] = end;
            }
            return range;
        }
        // Otherwise the span lies between the anchor and the first value, whichever side of the
        // anchor it is on. With a -50..50 range and anchor 0, a value of -20 fills from -20 to 0,
        // and a value of 30 fills from 0 to 30. normalizeValue turns both ends into track
        // positions.
        List bounds = Arrays.asList(new Float[]{Float.valueOf(initial), Float.valueOf(getValue())});
        float upperValue = ((Float) Collections.max(bounds)).floatValue();
        float lowerPosition = normalizeValue(((Float) Collections.min(bounds)).floatValue());
        float upperPosition = normalizeValue(upperValue);
        boolean rtlLayout = isRtl();
        float[] activeRange = new float[2];
        if (rtlLayout) {
            activeRange[0] = upperPosition;
            activeRange[1] = lowerPosition;
        } else {
            activeRange[0] = lowerPosition;
            activeRange[1] = upperPosition;
        }
        return activeRange;
    }

    public int getActiveThumbIndex() {
        return this.activeThumbIdx;
    }

    public int getFocusedThumbIndex() {
        return this.focusedThumbIdx;
    }

    public int getHaloRadius() {
        return this.haloRadius;
    }

    @NonNull
    public ColorStateList getHaloTintList() {
        return this.haloColor;
    }

    public int getLabelBehavior() {
        return this.labelBehavior;
    }

    public float getStepSize() {
        return this.stepSize;
    }

    /**
     * Thumb elevation, stroke and fill live on thumbDrawable, so these getters read them back from
     * it rather than from fields.
     */
    public float getThumbElevation() {
        return this.thumbDrawable.getElevation();
    }

    public int getThumbRadius() {
        return this.thumbRadius;
    }

    public ColorStateList getThumbStrokeColor() {
        return this.thumbDrawable.getStrokeColor();
    }

    public float getThumbStrokeWidth() {
        return this.thumbDrawable.getStrokeWidth();
    }

    @NonNull
    public ColorStateList getThumbTintList() {
        return this.thumbDrawable.getFillColor();
    }

    public int getTickActiveRadius() {
        return this.tickActiveRadius;
    }

    @NonNull
    public ColorStateList getTickActiveTintList() {
        return this.tickColorActive;
    }

    public int getTickInactiveRadius() {
        return this.tickInactiveRadius;
    }

    @NonNull
    public ColorStateList getTickInactiveTintList() {
        return this.tickColorInactive;
    }

    @NonNull
    public ColorStateList getTickTintList() {
        // Throws when the active and inactive tick colors differ; after setTickTintList they are
        // equal, and this returns the shared list.
        if (!this.tickColorInactive.equals(this.tickColorActive)) {
            throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
        }
        return this.tickColorActive;
    }

    @NonNull
    public ColorStateList getTrackActiveTintList() {
        return this.trackColorActive;
    }

    public int getTrackHeight() {
        return this.trackHeight;
    }

    @NonNull
    public ColorStateList getTrackInactiveTintList() {
        return this.trackColorInactive;
    }

    public int getTrackSidePadding() {
        return this.trackSidePadding;
    }

    @NonNull
    public ColorStateList getTrackTintList() {
        // Same rule for the track: it is valid only once both track colors match, as they do after
        // setTrackTintList.
        if (!this.trackColorInactive.equals(this.trackColorActive)) {
            throw new IllegalStateException("The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
        }
        return this.trackColorActive;
    }

    public int getTrackWidth() {
        return this.trackWidth;
    }

    public float getValue() {
        // Returns the first entry of getValues, which is the single thumb's value; an empty list
        // throws.
        return ((Float) getValues().get(0)).floatValue();
    }

    @Override
    public float getValueFrom() {
        return this.valueFrom;
    }

    @Override
    public float getValueTo() {
        return this.valueTo;
    }

    public void setCustomThumbDrawable(int drawableRes) {
        // Loads the resource and hands it to the Drawable overload, which stores its own instance.
        setCustomThumbDrawable(getResources().getDrawable(drawableRes));
    }

    public void setFocusedThumbIndex(int index) {
        // Valid indices run from 0 to values.size() - 1; the accessibility helper moves keyboard
        // focus to the matching virtual view before a redraw is posted.
        if (index < 0 || index >= this.values.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        this.focusedThumbIdx = index;
        this.accessibilityHelper.requestKeyboardFocusForVirtualView(index);
        postInvalidate();
    }

    @Override
    public void setHaloRadius(int radius) {
        // With a RippleDrawable background the halo is the ripple, so only its radius changes and
        // no redraw is posted; otherwise the view paints the halo itself and needs a redraw.
        if (radius != this.haloRadius) {
            this.haloRadius = radius;
            Drawable background = getBackground();
            if (getBackground() instanceof RippleDrawable) {
                if (background instanceof RippleDrawable) {
                    ((RippleDrawable) background).setRadius(this.haloRadius);
                    return;
                }
            }
            postInvalidate();
        }
    }

    public void setHaloRadiusResource(int dimenRes) {
        setHaloRadius(getResources().getDimensionPixelSize(dimenRes));
    }

    @Override
    public void setHaloTintList(@NonNull ColorStateList colorStateList) {
        if (!colorStateList.equals(this.haloColor)) {
            this.haloColor = colorStateList;
            Drawable background = getBackground();
            if (getBackground() instanceof RippleDrawable) {
                if (background instanceof RippleDrawable) {
                    ((RippleDrawable) background).setColor(colorStateList);
                    return;
                }
            }
            // Without a ripple, the halo paint takes the color for the current drawable state at
            // alpha 63 of 255, about a quarter of full opacity.
            Paint haloPaint = this.haloPaint;
            haloPaint.setColor(getColorForState(colorStateList));
            haloPaint.setAlpha(63);
            invalidate();
        }
    }

    @Override
    public void setLabelBehavior(int labelBehavior) {
        // A different label behavior requests a layout pass rather than just a redraw.
        if (this.labelBehavior != labelBehavior) {
            this.labelBehavior = labelBehavior;
            requestLayout();
        }
    }

    public void setLabelFormatter(@Nullable LabelFormatter labelFormatter) {
    }

    public void setStepSize(float stepSize) {
        // Only a negative step is rejected here; zero is accepted.
        if (stepSize < 0.0f) {
            throw new IllegalArgumentException(String.format("The stepSize(%s) must be 0, or a factor of the valueFrom(%s)-valueTo(%s) range", Float.valueOf(stepSize), Float.valueOf(this.valueFrom), Float.valueOf(this.valueTo)));
        }
        // Setting the same step again does nothing. A new step raises dirtyConfig, the same flag
        // setValueFrom and setValueTo raise, and then posts a redraw.
        if (this.stepSize != stepSize) {
            this.stepSize = stepSize;
            this.dirtyConfig = true;
            postInvalidate();
        }
    }

    @Override
    public void setThumbElevation(float elevation) {
        this.thumbDrawable.setElevation(elevation);
    }

    public void setThumbElevationResource(int dimenRes) {
        setThumbElevation(getResources().getDimension(dimenRes));
    }

    @Override
    public void setThumbRadius(int radius) {
        if (radius != this.thumbRadius) {
            // The thumb shape is rebuilt as a square with every corner rounded by the thumb
            // radius, which draws a circle; radius 12 gives bounds of 0, 0, 24, 24.
            this.thumbRadius = radius;
            MaterialShapeDrawable thumbShape = this.thumbDrawable;
            ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
            shapeBuilder.setAllCorners(CornerFamily.ROUNDED, this.thumbRadius);
            thumbShape.setShapeAppearanceModel(shapeBuilder.build());
            int diameter = this.thumbRadius * 2;
            thumbShape.setBounds(0, 0, diameter, diameter);
            // The shared custom thumb drawable and each per-value one are refitted to the new size
            // before the layout is updated.
            Drawable drawable = this.customThumbDrawable;
            if (drawable != null) {
                adjustCustomThumbDrawableBounds(drawable);
            }
            for (Drawable thumbDrawable : (List<Drawable>) this.customThumbDrawablesForValues) {
                adjustCustomThumbDrawableBounds(thumbDrawable);
            }
            updateWidgetLayout();
        }
    }

    public void setThumbRadiusResource(int dimenRes) {
        setThumbRadius(getResources().getDimensionPixelSize(dimenRes));
    }

    @Override
    public void setThumbStrokeColor(@Nullable ColorStateList colorStateList) {
        this.thumbDrawable.setStrokeColor(colorStateList);
        postInvalidate();
    }

    public void setThumbStrokeColorResource(int colorRes) {
        // A resource id of 0 is ignored rather than clearing the stroke color.
        if (colorRes != 0) {
            setThumbStrokeColor(AppCompatResources.getColorStateList(getContext(), colorRes));
        }
    }

    @Override
    public void setThumbStrokeWidth(float strokeWidth) {
        this.thumbDrawable.setStrokeWidth(strokeWidth);
        postInvalidate();
    }

    public void setThumbStrokeWidthResource(int dimenRes) {
        // Same guard for the stroke width: 0 leaves it unchanged.
        if (dimenRes != 0) {
            setThumbStrokeWidth(getResources().getDimension(dimenRes));
        }
    }

    public void setThumbTintList(@NonNull ColorStateList colorStateList) {
        MaterialShapeDrawable thumbShape = this.thumbDrawable;
        // An equal list is skipped, so no redraw is requested for it.
        if (!colorStateList.equals(thumbShape.getFillColor())) {
            thumbShape.setFillColor(colorStateList);
            invalidate();
        }
    }

    @Override
    public void setTickActiveRadius(int radius) {
        if (this.tickActiveRadius != radius) {
            this.tickActiveRadius = radius;
            // Ticks are stroked, so the stroke width is the diameter: radius 3 gives a 6 px
            // stroke, and the layout is then updated.
            activeTicksPaint.setStrokeWidth(radius * 2);
            updateWidgetLayout();
        }
    }

    @Override
    public void setTickActiveTintList(@NonNull ColorStateList colorStateList) {
        if (!colorStateList.equals(this.tickColorActive)) {
            this.tickColorActive = colorStateList;
            activeTicksPaint.setColor(getColorForState(colorStateList));
            invalidate();
        }
    }

    @Override
    public void setTickInactiveRadius(int radius) {
        if (this.tickInactiveRadius != radius) {
            this.tickInactiveRadius = radius;
            inactiveTicksPaint.setStrokeWidth(radius * 2);
            updateWidgetLayout();
        }
    }

    @Override
    public void setTickInactiveTintList(@NonNull ColorStateList colorStateList) {
        if (!colorStateList.equals(this.tickColorInactive)) {
            this.tickColorInactive = colorStateList;
            inactiveTicksPaint.setColor(getColorForState(colorStateList));
            invalidate();
        }
    }

    public void setTickTintList(@NonNull ColorStateList colorStateList) {
        // Assigns the same list to both tick colors, which keeps getTickTintList from throwing.
        setTickInactiveTintList(colorStateList);
        setTickActiveTintList(colorStateList);
    }

    public void setTickVisible(boolean tickVisible) {
        if (this.tickVisible != tickVisible) {
            this.tickVisible = tickVisible;
            postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(@NonNull ColorStateList colorStateList) {
        if (!colorStateList.equals(this.trackColorActive)) {
            this.trackColorActive = colorStateList;
            activeTrackPaint.setColor(getColorForState(colorStateList));
            invalidate();
        }
    }

    @Override
    public void setTrackHeight(int height) {
        if (this.trackHeight != height) {
            this.trackHeight = height;
            // Both track paints share one stroke width equal to the height.
            inactiveTrackPaint.setStrokeWidth(height);
            activeTrackPaint.setStrokeWidth(this.trackHeight);
            updateWidgetLayout();
        }
    }

    @Override
    public void setTrackInactiveTintList(@NonNull ColorStateList colorStateList) {
        if (!colorStateList.equals(this.trackColorInactive)) {
            this.trackColorInactive = colorStateList;
            inactiveTrackPaint.setColor(getColorForState(colorStateList));
            invalidate();
        }
    }

    public void setTrackTintList(@NonNull ColorStateList colorStateList) {
        // Sets both track colors to one list, so getTrackTintList can return it afterwards.
        setTrackInactiveTintList(colorStateList);
        setTrackActiveTintList(colorStateList);
    }

    public void setValue(float value) {
        // Replaces all values with this single value.
        setValues(Float.valueOf(value));
    }

    public void setValueFrom(float valueFrom) {
        // Nothing is checked against valueTo or stepSize here; the new bound only raises
        // dirtyConfig and posts a redraw.
        this.valueFrom = valueFrom;
        this.dirtyConfig = true;
        postInvalidate();
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        this.dirtyConfig = true;
        postInvalidate();
    }

    public void setCustomThumbDrawable(@NonNull Drawable drawable) {
        // A new instance is created from the drawable's constant state, so setting its bounds here
        // leaves the caller's drawable as it was.
        Drawable thumbDrawable = drawable.mutate().getConstantState().newDrawable();
        adjustCustomThumbDrawableBounds(thumbDrawable);
        this.customThumbDrawable = thumbDrawable;
        // The per-value custom drawables are cleared, leaving this one as the only custom thumb
        // drawable stored.
        this.customThumbDrawablesForValues.clear();
        postInvalidate();
    }
}
