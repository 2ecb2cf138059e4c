// Stand-in for the slider base that the copied SnapSlider extends: Material Components' BaseSlider
// (package-private in the served material 1.6.0, so it can't be extended from here), with the
// members SnapSlider and its callers use. It keeps the values in valueFrom..valueTo (snapped to
// stepSize), draws a plain track, active range and thumb, moves the thumb with a touch and tells its
// change listeners (fromUser true from a touch, false from setValues) and, when the touch ends, its
// touch listeners.
package ixvelio.app.valvotec.customview.slider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.slider.BaseOnChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseSlider extends View {
    /** Told when the thumb is let go. */
    public interface TouchListener {
        void onStopTrackingTouch(SnapSlider slider);
    }

    public final List<BaseOnChangeListener<SnapSlider>> changeListeners = new ArrayList<>();
    public final List<TouchListener> touchListeners = new ArrayList<>();

    protected List<Float> values = new ArrayList<>();
    protected float valueFrom;
    protected float valueTo;
    protected float stepSize;
    protected boolean dirtyConfig;
    protected int activeThumbIdx = -1;
    protected int focusedThumbIdx;
    protected int labelBehavior;
    protected boolean tickVisible = true;
    protected int haloRadius;
    protected int thumbRadius;
    protected int tickActiveRadius;
    protected int tickInactiveRadius;
    protected int trackHeight;
    protected int trackSidePadding;
    protected int trackWidth;
    protected ColorStateList haloColor = ColorStateList.valueOf(0x3F6A4CFF);
    protected ColorStateList tickColorActive = ColorStateList.valueOf(Color.WHITE);
    protected ColorStateList tickColorInactive = ColorStateList.valueOf(Color.GRAY);
    protected ColorStateList trackColorActive = ColorStateList.valueOf(0xFF6A4CFF);
    protected ColorStateList trackColorInactive = ColorStateList.valueOf(0xFFD0D0D8);
    protected final Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint activeTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint inactiveTicksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint activeTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint inactiveTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final MaterialShapeDrawable thumbDrawable = new MaterialShapeDrawable();
    protected Drawable customThumbDrawable;
    protected final List<Drawable> customThumbDrawablesForValues = new ArrayList<>();
    protected final ExploreByTouchHelper accessibilityHelper;

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.stepSize});
        valueFrom = a.getFloat(0, 0f);
        valueTo = a.getFloat(1, 1f);
        stepSize = a.getFloat(2, 0f);
        a.recycle();
        values.add(valueFrom);
        float density = getResources().getDisplayMetrics().density;
        trackHeight = (int) (4 * density);
        trackSidePadding = (int) (16 * density);
        thumbRadius = (int) (10 * density);
        inactiveTrackPaint.setStrokeWidth(trackHeight);
        inactiveTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        inactiveTrackPaint.setColor(trackColorInactive.getDefaultColor());
        activeTrackPaint.setStrokeWidth(trackHeight);
        activeTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        activeTrackPaint.setColor(trackColorActive.getDefaultColor());
        thumbDrawable.setFillColor(trackColorActive);
        thumbDrawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);
        // This stub's helper exposes one virtual view holding only the first value and performs no
        // action, unlike Material's slider, whose helper has a node per value and moves a thumb on
        // set-progress and scroll actions.
        accessibilityHelper = new ExploreByTouchHelper(this) {
            @Override
            protected int getVirtualViewAt(float x, float y) {
                return 0;
            }

            @Override
            protected void getVisibleVirtualViews(List<Integer> ids) {
                ids.add(0);
            }

            @Override
            protected void onPopulateNodeForVirtualView(int id, AccessibilityNodeInfoCompat node) {
                node.setText(String.valueOf(values.get(0)));
                node.setBoundsInParent(new Rect(0, 0, Math.max(1, getWidth()), Math.max(1, getHeight())));
            }

            @Override
            protected boolean onPerformActionForVirtualView(int id, int action, Bundle arguments) {
                return false;
            }
        };
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
    }

    public abstract float[] getActiveRange();

    public abstract float getValueFrom();

    public abstract float getValueTo();

    public abstract void setHaloRadius(int radius);

    public abstract void setHaloTintList(ColorStateList color);

    public abstract void setLabelBehavior(int behavior);

    public abstract void setThumbElevation(float elevation);

    public abstract void setThumbRadius(int radius);

    public abstract void setThumbStrokeColor(ColorStateList color);

    public abstract void setThumbStrokeWidth(float width);

    public abstract void setTickActiveRadius(int radius);

    public abstract void setTickActiveTintList(ColorStateList color);

    public abstract void setTickInactiveRadius(int radius);

    public abstract void setTickInactiveTintList(ColorStateList color);

    public abstract void setTrackActiveTintList(ColorStateList color);

    public abstract void setTrackHeight(int height);

    public abstract void setTrackInactiveTintList(ColorStateList color);

    public List<Float> getValues() {
        return new ArrayList<>(values);
    }

    /**
     * This stub runs no check, sort or change test and tells listeners only the first value,
     * unlike Material, which throws IllegalArgumentException when no values are given, sorts them,
     * returns early when they equal the current ones and reports every value.
     */
    public void setValues(Float... newValues) {
        values = new ArrayList<>(Arrays.asList(newValues));
        dirtyConfig = true;
        for (BaseOnChangeListener<SnapSlider> listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange((SnapSlider) this, values.get(0), false);
        }
        postInvalidate();
    }

    protected float normalizeValue(float value) {
        float range = valueTo - valueFrom;
        float normal = range == 0 ? 0 : (value - valueFrom) / range;
        return isRtl() ? 1 - normal : normal;
    }

    protected boolean isRtl() {
        return ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    protected int getColorForState(ColorStateList colors) {
        return colors.getColorForState(getDrawableState(), colors.getDefaultColor());
    }

    protected void adjustCustomThumbDrawableBounds(Drawable drawable) {
        drawable.setBounds(0, 0, thumbRadius * 2, thumbRadius * 2);
    }

    protected void updateWidgetLayout() {
        requestLayout();
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(thumbRadius * 2, trackHeight) + getPaddingTop() + getPaddingBottom() + 2 * haloRadius;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(height, (int) (48 * getResources().getDisplayMetrics().density)), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackWidth = Math.max(0, w - 2 * trackSidePadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = trackSidePadding;
        canvas.drawLine(start, y, start + trackWidth, y, inactiveTrackPaint);
        float[] range = getActiveRange();
        canvas.drawLine(start + Math.min(range[0], range[1]) * trackWidth, y, start + Math.max(range[0], range[1]) * trackWidth, y, activeTrackPaint);
        Drawable thumb = customThumbDrawable != null ? customThumbDrawable : thumbDrawable;
        float x = start + normalizeValue(values.get(0)) * trackWidth;
        int save = canvas.save();
        canvas.translate(x - thumb.getBounds().width() / 2f, y - thumb.getBounds().height() / 2f);
        thumb.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // This stub sends no onStartTrackingTouch and always moves the first thumb, unlike
            // Material, which tells its touch listeners when tracking starts as well as stops and
            // moves the thumb nearest the touch.
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                activeThumbIdx = 0;
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumbTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumbTo(event.getX());
                activeThumbIdx = -1;
                for (TouchListener listener : new ArrayList<>(touchListeners)) {
                    listener.onStopTrackingTouch((SnapSlider) this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumbTo(float x) {
        float position = trackWidth == 0 ? 0 : Math.max(0, Math.min(1, (x - trackSidePadding) / trackWidth));
        if (isRtl()) {
            position = 1 - position;
        }
        float value = valueFrom + position * (valueTo - valueFrom);
        if (stepSize > 0) {
            value = valueFrom + Math.round((value - valueFrom) / stepSize) * stepSize;
        }
        value = Math.max(Math.min(valueFrom, valueTo), Math.min(Math.max(valueFrom, valueTo), value));
        if (value == values.get(0)) {
            return;
        }
        values.set(0, value);
        for (BaseOnChangeListener<SnapSlider> listener : new ArrayList<>(changeListeners)) {
            listener.onValueChange((SnapSlider) this, value, true);
        }
        invalidate();
    }
}
