/*
 * A Kotlin observable property delegate bound to a TabEpoxyController. Kotlin calls afterChange
 * after each new value has been stored, and the delegate then asks the controller for a model
 * rebuild. Epoxy then rebuilds the models from the controller's current state. The kind value
 * picks a branch, but every branch runs the same two steps, so kind has no effect on behaviour.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view;

import com.airbnb.epoxy.EpoxyController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

// Rebuilds the tab controller's models whenever the observed value changes.
public final class TabRebuildObserver<T> extends ObservableProperty<T> {
    public final int kind;
    public final TabEpoxyController controller;

    public TabRebuildObserver(T defaultValues, TabEpoxyController controller, int kind) {
        super(defaultValues);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty<?> property, T oldValue, T newValue) {
        // Cases 0, 1 and default are identical: check the property for null, then request the
        // build.
        int kind = this.kind;
        EpoxyController controller = this.controller;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}
