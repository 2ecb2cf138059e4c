/*
 * The initial value arrives as a Serializable and is cast to T with no runtime check, since T is
 * erased. afterChange runs after each write to the delegated property; it null-checks the property
 * reference, then calls requestModelBuild on the controller passed in.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration;

import java.io.Serializable;

/**
 * Observable property that asks the controller to rebuild its models whenever the value changes.
 */
public final class RebuildOnChangeProperty<T> extends kotlin.properties.ObservableProperty<T> {
    public RebuildOnChangeProperty(Serializable serializable, BackgroundGenerationController controller, int propertyIndex) {
        super((T) serializable);
        this.propertyIndex = propertyIndex;
        this.controller = controller;
    }


    public final BackgroundGenerationController controller;
    /**
     * propertyIndex only chooses a switch branch. All six branches do the same null check and
     * rebuild request, so its value does not change behaviour.
     */
    public final int propertyIndex;

    @Override
    public final void afterChange(
            kotlin.reflect.KProperty<?> property,
            T oldValue,
            T newValue
    ) {
        // There is no comparison of oldValue and newValue, so assigning an equal value still
        // requests a rebuild.
        switch(propertyIndex){
            case 0: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 1: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 2: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 3: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            case 4: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
            default: kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}
