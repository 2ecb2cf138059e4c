/*
 * Backs a delegated property of a BaseListEpoxyController and requests an Epoxy model rebuild
 * after each assignment. Kind 0, kind 1 and any other number take separate branches that all do
 * the same thing, so the kind passed to the constructor does not change the outcome.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;


import kotlin.jvm.internal.Intrinsics;

public final class GraphicPropertyObserver extends ObservableProperty {
    // Selects which observed property of the controller this instance belongs to.
    public final int kind;
    public final BaseListEpoxyController controller;

    public GraphicPropertyObserver(Object initialValue, BaseListEpoxyController controller, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EpoxyController controller = this.controller;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                // This runs even when the new value equals the old one, because afterChange is
                // called after every assignment.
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
