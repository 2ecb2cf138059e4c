/*
 * Kotlin property delegate that asks an AddTextAllStyleController for a new model build after each
 * assignment. ObservableProperty calls afterChange on every set without comparing old and new
 * values, so assigning the same value again still requests a rebuild.
 */
package ixvelio.app.valvotec.screen.editor.addtext;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

public final class AddTextAllStyleRebuildProperty<T> extends ObservableProperty<T> {
    public final int index;
    public final AddTextAllStyleController $tmp0;

    /**
     * index only selects a switch branch in afterChange, and every branch makes the same call.
     */
    public AddTextAllStyleRebuildProperty(T defaultValues, AddTextAllStyleController addTextAllStyleController, int i) {
        super(defaultValues);
        this.$tmp0 = addTextAllStyleController;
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
            default:
                tmp0.requestModelBuild();
                return;
        }
    }
}
