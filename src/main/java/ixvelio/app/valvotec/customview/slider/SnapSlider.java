/*
 * Extends BaseSlider with a baseline value, initialValue, from which the active track can be
 * drawn. It also exposes the base slider's styling state through getters and setters. The
 * constructor reads android:value from XML and records the resulting first value as the baseline.
 * getActiveRange then spans from the baseline to the current value when the baseline lies above
 * valueFrom; otherwise it spans from valueFrom or the lowest thumb to the highest. Many setters
 * skip unchanged input, update the matching paint or drawable, then either invalidate or call
 * updateWidgetLayout. Tick and track tints keep separate active and inactive lists, and the
 * combined getters require those lists to be equal.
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

public class SnapSlider extends BaseSlider {

    /**
     * Baseline captured at construction. Nothing in this class reassigns it after the constructor,
     * so setValue moves the thumb but not this starting point.
     */
    public float initialValue;

    public SnapSlider(
            @NonNull Context context,
            @Nullable AttributeSet attrs
    ) {
        super(context, attrs);
        // Only android:value is requested, so index 0 of the returned array refers to it. hasValue
        // covers XML that leaves it out, in which case the base class's current value stays.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.value});
        if (a.hasValue(0)) {
            setValue(a.getFloat(0, 0));
        }
        // Read after the optional setValue, so the baseline equals the XML value when one is
        // given.
        initialValue = getValue();
        // Recycled only once both reads are done; the TypedArray must not be touched after this.
        a.recycle();
    }

    // When the initial value lies above the start, the active track spans from the initial value to the current one.
    @Override
    public float[] getActiveRange() {
        // With initialValue at or below valueFrom, the track covers the thumbs' span. For example,
        // on a 0..100 range a thumb at 60 and another at 20 give the positions for 20 and 60.
        if (initialValue <= getValueFrom()) {
            float maxValue = Collections.max(getValues());
            float minValue = Collections.min(getValues());
            // A lone thumb has equal min and max, so the start is forced to valueFrom. For
            // example, a single thumb at 30 gives positions for 0 and 30 on a 0..100 range.
            if (values.size() == 1) {
                minValue = valueFrom;
            }
            float left = normalizeValue(minValue);
            float right = normalizeValue(maxValue);
            // In right-to-left layouts the pair is returned with the right-hand position first.
            return isRtl() ? new float[]{right, left} : new float[]{left, right};
        } else {
            // Only the first value counts here. For example, initialValue 50 and value 20 give min
            // 20 and max 50, so the track runs between them on whichever side of the baseline the
            // thumb sits.
            List<Float> values = Arrays.asList(initialValue, (float) getValue());
            float maxValue = Collections.max(values);
            float minValue = Collections.min(values);
            float left = normalizeValue(minValue);
            float right = normalizeValue(maxValue);
            return isRtl() ? new float[]{right, left} : new float[]{left, right};
        }
    }

    public int getActiveThumbIndex() {
        return activeThumbIdx;
    }

    public int getFocusedThumbIndex() {
        return focusedThumbIdx;
    }

    public int getHaloRadius() {
        return haloRadius;
    }

    @NonNull
    public ColorStateList getHaloTintList() {
        return haloColor;
    }

    public int getLabelBehavior() {
        return labelBehavior;
    }

    public float getStepSize() {
        return stepSize;
    }

    /**
     * Elevation, stroke and fill are held by thumbDrawable, not by fields of this class.
     */
    public float getThumbElevation() {
        return thumbDrawable.getElevation();
    }

    public int getThumbRadius() {
        return thumbRadius;
    }

    public ColorStateList getThumbStrokeColor() {
        return thumbDrawable.getStrokeColor();
    }

    public float getThumbStrokeWidth() {
        return thumbDrawable.getStrokeWidth();
    }

    @NonNull
    public ColorStateList getThumbTintList() {
        return thumbDrawable.getFillColor();
    }

    public int getTickActiveRadius() {
        return tickActiveRadius;
    }

    @NonNull
    public ColorStateList getTickActiveTintList() {
        return tickColorActive;
    }

    public int getTickInactiveRadius() {
        return tickInactiveRadius;
    }

    @NonNull
    public ColorStateList getTickInactiveTintList() {
        return tickColorInactive;
    }

    @NonNull
    public ColorStateList getTickTintList() {
        // Throws unless both tick lists are equal; setTickTintList makes them so.
        if (!tickColorInactive.equals(tickColorActive)) {
            throw new IllegalStateException("The inactive and active ticks are different colors. Use the getTickColorInactive() and getTickColorActive() methods instead.");
        }
        return tickColorActive;
    }

    @NonNull
    public ColorStateList getTrackActiveTintList() {
        return trackColorActive;
    }

    public int getTrackHeight() {
        return trackHeight;
    }

    @NonNull
    public ColorStateList getTrackInactiveTintList() {
        return trackColorInactive;
    }

    public int getTrackSidePadding() {
        return trackSidePadding;
    }

    @NonNull
    public ColorStateList getTrackTintList() {
        // Same rule as the tick tint: only valid while the active and inactive track lists are
        // equal.
        if (!trackColorInactive.equals(trackColorActive)) {
            throw new IllegalStateException(
                    "The inactive and active parts of the track are different colors. Use the getInactiveTrackColor() and getActiveTrackColor() methods instead.");
        }
        return trackColorActive;
    }

    public int getTrackWidth() {
        return trackWidth;
    }

    /**
     * Returns entry 0 of getValues(); an empty list makes List.get throw
     * IndexOutOfBoundsException.
     */
    public float getValue() {
        List<Float> values = getValues();
        return values.get(0);
    }

    @Override
    public float getValueFrom() {
        return valueFrom;
    }

    @Override
    public float getValueTo() {
        return valueTo;
    }

    public void setCustomThumbDrawable(int drawableResId) {
        Drawable thumbDrawable = getResources().getDrawable(drawableResId);
        setCustomThumbDrawable(thumbDrawable);
    }

    public void setCustomThumbDrawable(@NonNull Drawable drawable) {
        // mutate() followed by newDrawable() from the constant state yields a separate instance.
        // Because of that, the bounds set below do not resize the caller's drawable.
        Drawable d = drawable.mutate().getConstantState().newDrawable();
        adjustCustomThumbDrawableBounds(d);
        customThumbDrawable = d;
        // Any per-value custom drawables are dropped, leaving only this one stored.
        customThumbDrawablesForValues.clear();
        this.postInvalidate();
    }

    public void setFocusedThumbIndex(int index) {
        // The index must address an existing value; with two values, only 0 and 1 pass.
        if (index < 0 || index >= values.size()) {
            throw new IllegalArgumentException("index out of range");
        }
        this.focusedThumbIdx = index;
        // Keyboard focus goes to the accessibility virtual view with the same index as the thumb.
        accessibilityHelper.requestKeyboardFocusForVirtualView(index);
        postInvalidate();
    }

    @Override
    public void setHaloRadius(int radius) {
        if (radius != haloRadius) {
            haloRadius = radius;
            Drawable background = getBackground();
            // A RippleDrawable background gets the new radius directly; any other background only
            // gets a redraw posted.
            if (getBackground() instanceof RippleDrawable
                    && background instanceof RippleDrawable) {
                ((RippleDrawable) background).setRadius(haloRadius);
            } else {
                postInvalidate();
            }
        }
    }

    public void setHaloRadiusResource(int haloRadiusResId) {
        setHaloRadius(getResources().getDimensionPixelSize(haloRadiusResId));
    }

    @Override
    public void setHaloTintList(@NonNull ColorStateList haloColor) {
        if (!haloColor.equals(this.haloColor)) {
            this.haloColor = haloColor;
            Drawable background = getBackground();
            if (getBackground() instanceof RippleDrawable
                    && background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(haloColor);
            } else {
                Paint paint = haloPaint;
                // getColorForState resolves the list to a single colour for the view's current
                // state.
                paint.setColor(getColorForState(haloColor));
                // An alpha of 63 out of 255 draws the halo at roughly a quarter opacity.
                paint.setAlpha(63);
                invalidate();
            }
        }
    }

    @Override
    public void setLabelBehavior(int labelBehavior) {
        if (this.labelBehavior != labelBehavior) {
            this.labelBehavior = labelBehavior;
            // A layout pass is requested rather than just a redraw.
            requestLayout();
        }
    }

    public void setLabelFormatter(@Nullable LabelFormatter formatter) {
    }

    public void setStepSize(float stepSize) {
        // Only negative sizes are rejected; 0 passes, and this method does not check whether the
        // step divides the range.
        if (stepSize < 0.0F) {
            throw new IllegalArgumentException(
                    String.format(
                            "The stepSize(%s) must be 0, or a factor of the valueFrom(%s)-valueTo(%s) range",
                            stepSize, valueFrom, valueTo));
        }
        // Unchanged sizes return without setting dirtyConfig or posting a redraw.
        if (this.stepSize != stepSize) {
            this.stepSize = stepSize;
            dirtyConfig = true;
            postInvalidate();
        }
    }

    @Override
    public void setThumbElevation(float elevation) {
        thumbDrawable.setElevation(elevation);
    }

    public void setThumbElevationResource(int elevation) {
        setThumbElevation(getResources().getDimension(elevation));
    }

    @Override
    public void setThumbRadius(int radius) {
        if (radius != thumbRadius) {
            thumbRadius = radius;
            MaterialShapeDrawable thumbDrawable = this.thumbDrawable;
            ShapeAppearanceModel.Builder builder = ShapeAppearanceModel.builder();
            // All corners are rounded at the thumb radius, and the bounds square is twice that.
            // For example, radius 12 gives a 24 by 24 thumb.
            builder.setAllCorners(CornerFamily.ROUNDED, thumbRadius);
            thumbDrawable.setShapeAppearanceModel(builder.build());
            thumbDrawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);
            // Custom thumb drawables, shared and per-value, get their bounds recomputed for the
            // new radius before relayout.
            if (customThumbDrawable != null) {
                adjustCustomThumbDrawableBounds(customThumbDrawable);
            }
            for (Drawable d : customThumbDrawablesForValues) {
                adjustCustomThumbDrawableBounds(d);
            }
            updateWidgetLayout();
        }
    }

    public void setThumbRadiusResource(int radius) {
        setThumbRadius(getResources().getDimensionPixelSize(radius));
    }

    @Override
    public void setThumbStrokeColor(@Nullable ColorStateList thumbStrokeColor) {
        thumbDrawable.setStrokeColor(thumbStrokeColor);
        postInvalidate();
    }

    public void setThumbStrokeColorResource(int thumbStrokeColorResourceId) {
        // A resource id of 0 is ignored, leaving the current stroke colour.
        if (thumbStrokeColorResourceId != 0) {
            setThumbStrokeColor(
                    AppCompatResources.getColorStateList(
                            getContext(), thumbStrokeColorResourceId));
        }
    }

    @Override
    public void setThumbStrokeWidth(float thumbStrokeWidth) {
        thumbDrawable.setStrokeWidth(thumbStrokeWidth);
        postInvalidate();
    }

    public void setThumbStrokeWidthResource(int thumbStrokeWidthResourceId) {
        // As with the stroke colour, id 0 leaves the width unchanged.
        if (thumbStrokeWidthResourceId != 0) {
            setThumbStrokeWidth(getResources().getDimension(thumbStrokeWidthResourceId));
        }
    }

    public void setThumbTintList(@NonNull ColorStateList thumbColor) {
        MaterialShapeDrawable thumbDrawable = this.thumbDrawable;
        // Skips the redraw when the fill already equals the new list.
        if (!thumbColor.equals(thumbDrawable.getFillColor())) {
            thumbDrawable.setFillColor(thumbColor);
            invalidate();
        }
    }

    @Override
    public void setTickActiveRadius(int tickActiveRadius) {
        if (this.tickActiveRadius != tickActiveRadius) {
            this.tickActiveRadius = tickActiveRadius;
            // The stroke width is the diameter, so radius 3 gives a stroke width of 6.
            activeTicksPaint.setStrokeWidth(this.tickActiveRadius * 2);
            updateWidgetLayout();
        }
    }

    @Override
    public void setTickActiveTintList(@NonNull ColorStateList tickColorActive) {
        if (!tickColorActive.equals(this.tickColorActive)) {
            this.tickColorActive = tickColorActive;
            activeTicksPaint.setColor(getColorForState(tickColorActive));
            invalidate();
        }
    }

    @Override
    public void setTickInactiveRadius(int tickInactiveRadius) {
        if (this.tickInactiveRadius != tickInactiveRadius) {
            this.tickInactiveRadius = tickInactiveRadius;
            // Same diameter rule as the active ticks.
            inactiveTicksPaint.setStrokeWidth(this.tickInactiveRadius * 2);
            updateWidgetLayout();
        }
    }

    @Override
    public void setTickInactiveTintList(@NonNull ColorStateList tickColorInactive) {
        if (!tickColorInactive.equals(this.tickColorInactive)) {
            this.tickColorInactive = tickColorInactive;
            inactiveTicksPaint.setColor(getColorForState(tickColorInactive));
            invalidate();
        }
    }

    public void setTickTintList(@NonNull ColorStateList tickColor) {
        // Both setters receive the same list, so getTickTintList's equality check passes
        // afterwards.
        setTickInactiveTintList(tickColor);
        setTickActiveTintList(tickColor);
    }

    public void setTickVisible(boolean visible) {
        if (tickVisible != visible) {
            tickVisible = visible;
            postInvalidate();
        }
    }

    @Override
    public void setTrackActiveTintList(@NonNull ColorStateList trackColorActive) {
        if (!trackColorActive.equals(this.trackColorActive)) {
            this.trackColorActive = trackColorActive;
            activeTrackPaint.setColor(getColorForState(trackColorActive));
            invalidate();
        }
    }

    @Override
    public void setTrackHeight(int trackHeight) {
        if (this.trackHeight != trackHeight) {
            this.trackHeight = trackHeight;
            // Both track paints take the full height as stroke width, so the active and inactive
            // parts keep the same thickness.
            inactiveTrackPaint.setStrokeWidth(this.trackHeight);
            activeTrackPaint.setStrokeWidth(this.trackHeight);
            updateWidgetLayout();
        }
    }

    @Override
    public void setTrackInactiveTintList(@NonNull ColorStateList trackColorInactive) {
        if (!trackColorInactive.equals(this.trackColorInactive)) {
            this.trackColorInactive = trackColorInactive;
            inactiveTrackPaint.setColor(getColorForState(trackColorInactive));
            invalidate();
        }
    }

    public void setTrackTintList(@NonNull ColorStateList colorStateList) {
        // As with ticks, this makes getTrackTintList stop throwing.
        setTrackInactiveTintList(colorStateList);
        setTrackActiveTintList(colorStateList);
    }

    public void setValue(float value) {
        // Passes just this value to setValues; getValue reads it back as the first entry.
        setValues(value);
    }

    public void setValueFrom(float valueFrom) {
        // There is no check against valueTo and no equality test, so every call sets dirtyConfig
        // and posts a redraw.
        this.valueFrom = valueFrom;
        dirtyConfig = true;
        postInvalidate();
    }

    public void setValueTo(float valueTo) {
        // Same unconditional handling as setValueFrom, with no check against valueFrom.
        this.valueTo = valueTo;
        dirtyConfig = true;
        postInvalidate();
    }

}
