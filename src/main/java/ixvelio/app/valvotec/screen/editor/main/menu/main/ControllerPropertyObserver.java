/*
 * Holds a property value and, after each assignment, asks the owning EditorMainMenuEpoxyController
 * to rebuild its models. ObservableProperty stores the new value before calling afterChange and
 * never compares it with the old one, so assigning an equal value still requests a rebuild.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

// Rebuilds the menu models whenever one of the controller's observed properties changes.
public final class ControllerPropertyObserver<T> extends ObservableProperty<T> {
    public final int kind;
    public final EditorMainMenuEpoxyController controller;

    public ControllerPropertyObserver(T initialValue, EditorMainMenuEpoxyController controller, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty<?> property, T oldValue, T newValue) {
        int kind = this.kind;
        EditorMainMenuEpoxyController controller = this.controller;

        // Every kind takes the same steps: check that property is non-null, then request a
        // rebuild, so the value of kind changes nothing here.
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
        }
    }
}
