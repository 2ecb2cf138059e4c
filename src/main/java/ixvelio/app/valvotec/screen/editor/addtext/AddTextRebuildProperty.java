/*
 * Kotlin property delegate that requests a model build from an AddTextController after each
 * assignment. ObservableProperty invokes afterChange without checking equality, so even setting an
 * unchanged value triggers a rebuild.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class AddTextRebuildProperty<T> extends ObservableProperty<T> {
    public final int index;
    public final AddTextController $tmp0;

    /**
     * index picks among branches 0, 1, 2 and default, all of which call requestModelBuild.
     */
    public AddTextRebuildProperty(T defaultValues, AddTextController addTextController, int i) {
        super(defaultValues);
        this.$tmp0 = addTextController;
        this.index = i;
    }

    // Every observed property asks the controller to rebuild its models.
    @Override
    public final void afterChange(KProperty<?> prop, T oldValue, T newValue) {
        int i = this.index;
        EpoxyController tmp0 = this.$tmp0;
        switch (i) {
            case 0:
                tmp0.requestModelBuild();
                return;
            case 1:
                tmp0.requestModelBuild();
                return;
            case 2:
                tmp0.requestModelBuild();
                return;
            default:
                tmp0.requestModelBuild();
                return;
        }
    }
}
