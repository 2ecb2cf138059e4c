/*
 * Backs a delegated property of GalleryCategoryController and asks that controller to rebuild its
 * Epoxy models after each assignment to the property. The kind number picks a branch, but both
 * branches do the same work, so every kind leads to a model rebuild.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;


import kotlin.jvm.internal.Intrinsics;

public final class GalleryCategoryPropertyObserver extends ObservableProperty {
    // Selects which observed property of the controller this instance belongs to.
    public final int kind;
    public final GalleryCategoryController categoryController;

    public GalleryCategoryPropertyObserver(Object initialValue, GalleryCategoryController categoryController, int kind) {
        super(initialValue);
        this.kind = kind;
        this.categoryController = categoryController;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EpoxyController categoryController = this.categoryController;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                // This also runs when the new value equals the old one, so even a repeated
                // assignment requests a rebuild.
                categoryController.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                categoryController.requestModelBuild();
                return;
        }
    }
}
