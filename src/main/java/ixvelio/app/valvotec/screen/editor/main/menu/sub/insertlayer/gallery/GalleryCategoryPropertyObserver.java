package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

import com.airbnb.epoxy.EpoxyController;

import ei.ObservableProperty;

import reflect.bridge.KProperty;

import ph.s_2;

import yc.Intrinsics;

/**
 * Rebuilds the category controller's models whenever the observed property changes.
 */
public final class GalleryCategoryPropertyObserver extends ObservableProperty {
    // Selects which observed property of the controller this instance belongs to.
    public final int kind;
    public final GalleryCategoryController categoryController;

    public GalleryCategoryPropertyObserver(s_2 initialValue, GalleryCategoryController categoryController, int kind) {
        super(initialValue);
        this.kind = kind;
        this.categoryController = categoryController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EpoxyController categoryController = this.categoryController;
        // Both branches do the same thing, so kind only tells instances apart and any value
        // triggers a rebuild.
        switch (kind) {
            case 0:
                Intrinsics.i(property, "property");
                categoryController.requestModelBuild();
                return;
            default:
                Intrinsics.i(property, "property");
                categoryController.requestModelBuild();
                return;
        }
    }
}
