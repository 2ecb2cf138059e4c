package ixvelio.app.valvotec.screen.editor.main.menu.main;

import ei.ObservableProperty;

import ii.KProperty;

import yc.Intrinsics;

// Rebuilds the menu models whenever one of the controller's observed properties changes.
public final class ControllerPropertyObserver extends ObservableProperty {
    /**
     * Selects a branch in afterChange; every branch currently does the same thing, so any value
     * behaves like the default.
     */
    public final int kind;
    public final EditorMainMenuEpoxyController controller;

    public ControllerPropertyObserver(Object initialValue, EditorMainMenuEpoxyController controller, int kind) {
        super(initialValue);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        int kind = this.kind;
        EditorMainMenuEpoxyController controller = this.controller;

        switch (kind) {
            case 0:
                Intrinsics.i(property, "property");
                controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.i(property, "property");
                controller.requestModelBuild();
                return;
            default:
                Intrinsics.i(property, "property");
                controller.requestModelBuild();
        }
    }
}
