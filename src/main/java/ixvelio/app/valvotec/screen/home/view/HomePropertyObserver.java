/*
 * Delegated list property that asks a BaseHomeEpoxyController to rebuild its models after the list
 * is reassigned. propertyId selects one of five switch branches, and every branch makes the same
 * requestModelBuild call.
 */
package ixvelio.app.valvotec.screen.home.view;

import java.util.List;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class HomePropertyObserver extends ObservableProperty {
    public final int propertyId;
    public final BaseHomeEpoxyController controller;

    /**
     * The initial list requests no rebuild, since only later assignments reach afterChange.
     * Changing a list's contents in place without reassigning it does not reach afterChange
     * either.
     */
    public HomePropertyObserver(List initialValue, BaseHomeEpoxyController controller, int propertyId) {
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
            case 3:
                this.controller.requestModelBuild();
                break;
            default:
                this.controller.requestModelBuild();
                break;
        }
    }
}
