/*
 * Reacts to global-layout passes for one of eight targets picked by the kind code. It either
 * re-shows or dismisses popups depending on whether their anchor is still visible, or runs setup
 * that needs a finished layout. Kinds 4, 5, 6 and the default unregister this listener inside the
 * callback, so they handle one pass. Kinds 0, 1 and 3 stay registered and react to every pass.
 */
package popup;

import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.j0_2;
import androidx.appcompat.widget.k0_2;
import androidx.appcompat.widget.p0_2;
import androidx.appcompat.widget.r0_2;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import holder.DialogHolder;
import holder.LayoutHolder;

import slider.ColorPickerView;

import widget.LayoutAwareView;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int k = this.kind;
        Object object = this.target;
        switch (k) {
            case 0: {
                PremiumPurchaseBinding premiumPurchaseBinding = (PremiumPurchaseBinding) object;
                // Acts only while the popup is showing, has at least one menu, and the first
                // entry's window.y flag is false. If the anchor is gone or not shown, the popup is
                // dismissed; otherwise every menu window is shown again.
                if (premiumPurchaseBinding.isShowing() &&
                        premiumPurchaseBinding.menus.size() > 0
                        && !((MenuEntry) premiumPurchaseBinding.menus.get(0)).window.y) {
                    View view = premiumPurchaseBinding.shownAnchor;
                    if (view == null || !view.isShown()) {
                        premiumPurchaseBinding.dismiss();
                    } else {
                        for (MenuEntry entry : (ArrayList<MenuEntry>) premiumPurchaseBinding.menus) {
                            entry.window.show();
                        }
                    }
                }
            }
            return;
            case 1: {
                SingleMenuPopup singleMenuPopup = (SingleMenuPopup) object;
                // Single-window form of kind 0, guarded by popupWindow.y.
                if (singleMenuPopup.isShowing() && !singleMenuPopup.popupWindow.y) {
                    View view = singleMenuPopup.shownAnchor;
                    if (view == null || !view.isShown()) {
                        singleMenuPopup.dismiss();
                    } else {
                        singleMenuPopup.popupWindow.show();
                    }
                }
            }
            return;
            case 2: {
                r0_2 spinner = (r0_2) object;
                if (!spinner.getInternalPopup().a()) {
                    final int textDirection = k0_2.b(spinner);
                    final int textAlignment = k0_2.a(spinner);
                    spinner.f.j(textDirection, textAlignment);
                }
                final ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                // The observer comes from the spinner itself; when it is null the final j0_2.a
                // call is skipped.
                if (viewTreeObserver != null) {
                    j0_2.a(viewTreeObserver, this);
                }
            }
            return;
            case 3: {
                p0_2 listPopup = (p0_2) object;
                View view = listPopup.G;
                // Visible means the anchor G is attached and getGlobalVisibleRect, which writes
                // into E, returns true. It returns false when the anchor is fully clipped. When
                // visible, r() runs before show().
                boolean visible = ViewCompat.isAttachedToWindow(view) && view.getGlobalVisibleRect(listPopup.E);
                if (!visible) {
                    listPopup.dismiss();
                } else {
                    listPopup.r();
                    listPopup.show();
                }
            }
            return;
            case 4: {
                LayoutHolder layoutHolder = (LayoutHolder) object;
                ViewTreeObserver viewTreeObserver = layoutHolder.rootView.getViewTreeObserver();
                // Only unregisters, so the listener does no more work after the first layout pass
                // it sees.
                viewTreeObserver.removeGlobalOnLayoutListener(this);
            }
            return;
            case 5: {
                DialogHolder dialogHolder = (DialogHolder) object;
                ViewTreeObserver viewTreeObserver = dialogHolder.rootView.getViewTreeObserver();
                viewTreeObserver.removeGlobalOnLayoutListener(this);
            }
            return;
            case 6: {
                LayoutAwareView layoutAwareView = (LayoutAwareView) object;
                ViewTreeObserver viewTreeObserver = layoutAwareView.getViewTreeObserver();
                // Unregisters before calling onLayoutReady, so the hook runs once even if it
                // triggers another layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                layoutAwareView.onLayoutReady();
            }
            return;
            default: {
                ColorPickerView colorPickerView = (ColorPickerView) object;
                ViewTreeObserver viewTreeObserver = colorPickerView.getViewTreeObserver();
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                // Runs after the first layout so measured sizes are known, then samples the colour
                // at the picker's centre. Example: a 400 by 300 view starts from (200, 150), which
                // passes through e_2.w before getColorAt reads it.
                final int centerX = colorPickerView.getMeasuredWidth() / 2;
                final int centerY = colorPickerView.getMeasuredHeight() / 2;
                final Point center = com.bumptech.glide.e_2.w(colorPickerView, new Point(centerX, centerY));
                final int color = colorPickerView.getColorAt(center.x, center.y);
                // The selected and initial colours both take the sampled value, and listeners are
                // notified once at the end.
                colorPickerView.selectedColor = color;
                colorPickerView.initialColor = color;
                new Point(center.x, center.y);
                final int x = center.x;
                final int y = center.y;
                final View selector = colorPickerView.selector;
                // Centres the selector on the point by subtracting half its measured size; a
                // 40-pixel-wide selector at x = 200 is placed at 180.
                selector.setX(x - selector.getMeasuredWidth() * 0.5f);
                selector.setY(y - selector.getMeasuredHeight() * 0.5f);
                colorPickerView.notifyColorChanged(colorPickerView.selectedColor);
            }
            return;
        }
    }
}
