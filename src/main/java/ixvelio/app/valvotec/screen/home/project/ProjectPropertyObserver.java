/*
 * Delegated property holder that asks a ProjectController to rebuild its models after a value is
 * reassigned. propertyId only picks a switch branch, and every branch, including default, makes
 * the same requestModelBuild call.
 */
package ixvelio.app.valvotec.screen.home.project;

import java.io.Serializable;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class ProjectPropertyObserver extends ObservableProperty {
    public final int propertyId;
    public final ProjectController controller;

    /**
     * The initial value goes straight to ObservableProperty and requests no rebuild, because
     * afterChange runs only on later assignments.
     */
    public ProjectPropertyObserver(Serializable initialValue, ProjectController controller, int propertyId) {
        super(initialValue);
        this.propertyId = propertyId;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property1, Object obj, Object obj2) {
        // Every observed property rebuilds the models when it changes.
        switch (this.propertyId) {
            case 0:
                this.controller.requestModelBuild();
                break;
            case 1:
                this.controller.requestModelBuild();
                break;
            case 2:
                this.controller.requestModelBuild();
                break;
            default:
                this.controller.requestModelBuild();
                break;
        }
    }
}
