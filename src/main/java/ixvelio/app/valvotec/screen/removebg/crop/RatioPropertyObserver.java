/*
 * Observable property delegate that asks the ratio Epoxy controller to rebuild its models after
 * each change of the observed value.
 */
package ixvelio.app.valvotec.screen.removebg.crop;


import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;


public final class RatioPropertyObserver extends ObservableProperty {
    public final int kind;
    public final RatioEpoxyController controller;

    public RatioPropertyObserver(Object defaultValues, RatioEpoxyController ratioEpoxyController, int i) {
        super(defaultValues);
        this.kind = i;
        this.controller = ratioEpoxyController;
    }

    @Override // kotlin.properties.ObservableProperty
    protected final void afterChange(KProperty templateCategory, Object obj, Object obj2) {
        // All three kinds run the same steps, so kind tells instances apart but does not change
        // what they do.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                // Runs after every assignment, even when the new value equals the old one, because
                // afterChange does not compare obj and obj2.
                this.controller.requestModelBuild();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                this.controller.requestModelBuild();
                return;
            default:
                Intrinsics.checkNotNullParameter(templateCategory, "property");
                this.controller.requestModelBuild();
                return;
        }
    }
}
