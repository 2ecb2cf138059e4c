/*
 * Kotlin observable property delegate whose initial value is null and whose changes ask
 * HomeTopActionController to rebuild its Epoxy models.
 */
package ixvelio.app.valvotec.screen.home.view;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTopActionPropertyObserver extends ObservableProperty {
    public final HomeTopActionController controller;
    public final int kind;

    public HomeTopActionPropertyObserver(HomeTopActionController controller, int kind) {
        super(null);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty property, Object oldValue, Object newValue) {
        // Every kind takes the same path: a null check on property, then a model rebuild. Old and
        // new values are not compared, so setting the same value again still triggers a rebuild.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(property, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}
