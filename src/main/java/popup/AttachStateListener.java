/*
 * Dispatches view attach and detach callbacks to one of eight behaviours chosen by the kind code
 * given at construction. The target field holds the object each behaviour acts on, cast to the
 * type that behaviour expects. On attach it registers listeners (accessibility, draw or
 * global-layout), and on detach it removes them, disposes a composition or cancels a job, so the
 * same instance must stay on the view for both halves to pair up. Kinds 0, 1, 4 and 6 remove
 * themselves from the view when they fire, so they act once per registration.
 */
package popup;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.ViewCompat;

import java.util.Iterator;

import accessibility.AccessibilityListener;
import accessibility.AccessibilityListeners;

import draw.DrawCallback;

import runtime.CompositionHandle;

import sequences.SequenceUtils;

import ixvelio.app.valvotec.R;

import task.Job;

import tracker.LayoutTracker;

import viewtree.ParentGetter;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks. Values 0 to 6 have their own cases, and any other
     * value falls to the default, which casts target to LayoutTracker. If target is not of the
     * type the chosen kind casts to, the first callback that uses it throws ClassCastException.
     */
    public final int kind;
    /**
     * Object acted upon; its runtime type must match the cast used by the chosen kind in both
     * callbacks.
     */
    public final Object target;

    public AttachStateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int k = this.kind;
        Object object = this.target;
        // Kinds 0, 1, 3 and 4 do nothing on attach; all their work happens on detach.
        switch (k) {
            case 0:
            case 1:
                return;
            case 2: {
                androidx.compose.ui.platform.h0_2 accessibilityDelegate = (androidx.compose.ui.platform.h0_2) object;
                // Registers the listeners held in g and h with f; case 2 of detach removes the
                // same two, so repeated attach and detach cycles stay balanced.
                accessibilityDelegate.f.addAccessibilityStateChangeListener(accessibilityDelegate.g);
                accessibilityDelegate.f.addTouchExplorationStateChangeListener(accessibilityDelegate.h);
            }
            return;
            case 3:
            case 4:
                return;
            case 5: {
                final com.google.android.material.textfield.n_2 textFieldLayout = (com.google.android.material.textfield.n_2) object;
                final int w = com.google.android.material.textfield.n_2.w;
                final AccessibilityListener u = textFieldLayout.u;
                if (u != null) {
                    final AccessibilityManager t = textFieldLayout.t;
                    // Adds u only when both u and t are set and the target itself is attached; a
                    // target not yet in a window is skipped on this pass.
                    if (t != null && ViewCompat.isAttachedToWindow(textFieldLayout)) {
                        AccessibilityListeners.add(t, textFieldLayout.u);
                    }
                }
            }
            return;
            case 6: {
                final ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
                final DrawCallback drawCallback = (DrawCallback) object;
                viewTreeObserver2.addOnDrawListener(drawCallback);
                // Adds the draw callback and then unregisters this listener, so a later re-attach
                // does not add the callback a second time. Kind 6 on detach only unregisters this
                // listener.
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this);
            }
            return;
            default: {
                // Default kind registers the tracker's layoutListener with the view's current tree
                // observer; detach removes it from whichever observer the view has at that moment.
                view.getViewTreeObserver().addOnGlobalLayoutListener(((LayoutTracker) object).layoutListener);
            }
            return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int k = this.kind;
        Object object = this.target;
        switch (k) {
            case 0: {
                PremiumPurchaseBinding premiumPurchaseBinding = (PremiumPurchaseBinding) object;
                ViewTreeObserver viewTreeObserver = premiumPurchaseBinding.treeObserver;
                if (viewTreeObserver != null) {
                    // A stored observer can die when the view tree changes, and calls on a dead
                    // ViewTreeObserver throw IllegalStateException. It is therefore replaced with
                    // the view's live observer before the listener is removed.
                    if (!viewTreeObserver.isAlive()) {
                        premiumPurchaseBinding.treeObserver = view.getViewTreeObserver();
                    }
                    premiumPurchaseBinding.treeObserver.removeGlobalOnLayoutListener(premiumPurchaseBinding.globalLayoutListener);
                }
                // Unregistering here makes the cleanup run once per registration of this listener.
                view.removeOnAttachStateChangeListener(this);
            }
            return;
            case 1: {
                // Same cleanup as kind 0, applied to a SingleMenuPopup's stored observer and
                // layout listener.
                SingleMenuPopup singleMenuPopup = (SingleMenuPopup) object;
                ViewTreeObserver viewTreeObserver = singleMenuPopup.treeObserver;
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive()) {
                        singleMenuPopup.treeObserver = view.getViewTreeObserver();
                    }
                    singleMenuPopup.treeObserver.removeGlobalOnLayoutListener(singleMenuPopup.globalLayoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
            }
            return;
            case 2: {
                androidx.compose.ui.platform.h0_2 accessibilityDelegate = (androidx.compose.ui.platform.h0_2) object;
                // Removes any pending D posted through j before unregistering the two listeners,
                // so D cannot run after detach.
                accessibilityDelegate.j.removeCallbacks(accessibilityDelegate.D);
                accessibilityDelegate.f.removeAccessibilityStateChangeListener(accessibilityDelegate.g);
                accessibilityDelegate.f.removeTouchExplorationStateChangeListener(accessibilityDelegate.h);
            }
            return;
            case 3: {
                androidx.compose.ui.platform.a_2 composeView = (androidx.compose.ui.platform.a_2) object;
                boolean inPoolingContainer = false;
                // Walks the parent chain outward from the target's parent and stops at the first
                // View ancestor whose pooling-container tag is Boolean true. A missing or
                // non-Boolean tag counts as false, and non-View parents are passed over.
                final Iterator parents = SequenceUtils.generate(composeView.getParent(),
                        ParentGetter.INSTANCE).iterator();
                while (true) {
                    if (!parents.hasNext()) {
                        break;
                    }
                    final ViewParent viewParent = (ViewParent) parents.next();
                    if (viewParent instanceof View) {
                        final View view2 = (View) viewParent;
                        final Object tag = view2.getTag(
                                R.id.is_pooling_container_tag);
                        boolean booleanValue = false;
                        Boolean value;
                        if (tag instanceof Boolean) {
                            value = (Boolean) tag;
                        } else {
                            value = null;
                        }
                        if (value != null) {
                            booleanValue = value;
                        }
                        if (booleanValue) {
                            inPoolingContainer = true;
                            break;
                        }
                        continue;
                    }
                }
                // Outside a pooling container, the composition c is disposed, cleared and a layout
                // requested. Inside one, nothing is released, so c stays in place across the
                // detach.
                if (!inPoolingContainer) {
                    final CompositionHandle composition = composeView.c;
                    if (composition != null) {
                        composition.dispose();
                    }
                    composeView.c = null;
                    composeView.requestLayout();
                }
            }
            return;
            case 4: {
                // Unregisters first, then cancels the job with a null cause, so a detach cancels
                // the job once.
                view.removeOnAttachStateChangeListener(this);
                Job job = (Job) object;
                job.cancel(null);
            }
            return;
            case 5: {
                com.google.android.material.textfield.n_2 textFieldLayout = (com.google.android.material.textfield.n_2) object;
                int w = com.google.android.material.textfield.n_2.w;
                AccessibilityListener u = textFieldLayout.u;
                if (u != null) {
                    AccessibilityManager t = textFieldLayout.t;
                    // Detach removes u whenever t is set, without the attached check that the
                    // attach half applies.
                    if (t != null) {
                        AccessibilityListeners.remove(t,
                                u);
                    }
                }
            }
            return;
            case 6: {
                view.removeOnAttachStateChangeListener(this);
            }
            return;
            default: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(
                        ((LayoutTracker) object).layoutListener);
            }
        }
    }
}
