/*
 * A property delegate tied to a ResizeController. Its afterChange override runs on each value
 * change and asks the controller to rebuild its Epoxy models. The stored kind value selects one of
 * three branches, but each branch performs the same null check on property and then requests a
 * build. The value change itself therefore decides the rebuild, and kind does not.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import com.airbnb.epoxy.EpoxyController;

import ii.TemplateCategory;

import ph.DefaultValues;

import yc.Intrinsics;

import ei.ObservableDelegate;

// Rebuilds the resize controller's models whenever the observed value changes.
public final class ResizeRebuildObserver extends ObservableDelegate {
    public final int kind;
    public final ResizeController controller;

    public ResizeRebuildObserver(DefaultValues defaultValues, ResizeController resizeController, int i) {
        super(defaultValues);
        this.kind = i;
        this.controller = resizeController;
    }

    @Override // ei.ObservableDelegate
    public final void afterChange(TemplateCategory property, Object oldValue, Object newValue) {
        // Cases 0, 1 and default are identical, so any kind value leads to the same rebuild
        // request.
        int i = this.kind;
        EpoxyController epoxyController = this.controller;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                epoxyController.requestModelBuild();
                break;
        }
    }
}
