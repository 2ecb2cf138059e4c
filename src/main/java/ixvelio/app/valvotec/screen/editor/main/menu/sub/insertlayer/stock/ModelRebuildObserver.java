/*
 * Adapts a Kotlin observable property so that every assignment asks an Epoxy controller to rebuild
 * its models. The property's initial value is an empty list. After each change, afterChange uses
 * the integer type code given at construction to choose which concrete controller class to cast
 * to.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import ixvelio.app.valvotec.screen.picker.AlbumPickerController;

public final class ModelRebuildObserver extends ObservableProperty {
    public final int controllerType;

    public final EpoxyController controller;

    public ModelRebuildObserver(EpoxyController controller, int controllerType) {
        super(java.util.Collections.emptyList());
        this.controllerType = controllerType;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int type = this.controllerType;
        EpoxyController controller = this.controller;
        // Type 0 expects a StockCollectionController, type 1 a StockPhotoController, and any other
        // value an AlbumPickerController. If the controller passed in has a different class, the
        // cast throws ClassCastException.
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                ((StockCollectionController) controller).requestModelBuild();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                ((StockPhotoController) controller).requestModelBuild();
                break;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                ((AlbumPickerController) controller).requestModelBuild();
                break;
        }
    }
}
