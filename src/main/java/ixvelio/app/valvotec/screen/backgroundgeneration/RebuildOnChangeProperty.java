package ixvelio.app.valvotec.screen.backgroundgeneration;

import java.io.Serializable;

/**
 * Observable property that asks the controller to rebuild its models whenever the value changes.
 */
public final class RebuildOnChangeProperty extends ei.a_2 {
    public RebuildOnChangeProperty(Serializable serializable, BackgroundGenerationController controller, int propertyIndex) {
        super(serializable);
        this.propertyIndex = propertyIndex;
        this.controller = controller;
    }


    public final BackgroundGenerationController controller;
    public final int propertyIndex;

    @Override
    public final void afterChange(
            ii.u_2 property,
            Object oldValue,
            Object newValue
    ) {
        // Every index triggers the same rebuild, so a property change at any index, known or not,
        // causes the controller to rebuild its models.
        switch(propertyIndex){
            case 0: yc.g_2.i(property, "property");
                controller.requestModelBuild();
                return;
            case 1: yc.g_2.i(property, "property");
                controller.requestModelBuild();
                return;
            case 2: yc.g_2.i(property, "property");
                controller.requestModelBuild();
                return;
            case 3: yc.g_2.i(property, "property");
                controller.requestModelBuild();
                return;
            case 4: yc.g_2.i(property, "property");
                controller.requestModelBuild();
                return;
            default: yc.g_2.i(property, "property");
                controller.requestModelBuild();
                return;
        }
    }
}
