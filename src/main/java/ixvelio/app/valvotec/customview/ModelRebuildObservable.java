/*
 * Property delegate that holds a value for a color epoxy controller. Each assignment through the
 * delegate triggers afterChange, which asks that controller to build its models again so the list
 * reflects the new value. Several properties can share this class and are told apart by variant.
 */
package ixvelio.app.valvotec.customview;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Observable property that asks the epoxy controller to rebuild its models after every change.
 */
public final class ModelRebuildObservable extends ObservableProperty {
    /**
     * Every branch of afterChange does the same work, so this value does not alter behavior.
     */
    public final int variant;
    public final ColorEpoxyController controller;

    /**
     * obj becomes the property's initial value; no model build is requested for it.
     */
    public ModelRebuildObservable(Serializable obj, ColorEpoxyController colorEpoxyController, int variant) {
        super(obj);
        this.variant = variant;
        this.controller = colorEpoxyController;
    }

    /**
     * ObservableProperty calls this after the new value is stored, so the requested build sees it;
     * the property argument must be non-null.
     */
    @Override // ObservableProperty
    public final void afterChange(KProperty templateCategory, Object oldValue, Object newValue) {
        int variant = this.variant;
        EpoxyController epoxyController = this.controller;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                epoxyController.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                epoxyController.requestModelBuild();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                epoxyController.requestModelBuild();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                epoxyController.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                epoxyController.requestModelBuild();
                return;
        }
    }
}
