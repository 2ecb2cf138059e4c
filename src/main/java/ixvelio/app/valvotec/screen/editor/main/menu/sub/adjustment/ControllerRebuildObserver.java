/*
 * Kotlin observable-property delegate that holds a list and asks the adjustment menu's Epoxy
 * controller to rebuild its models after each assignment.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.adjustment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ControllerRebuildObserver extends ObservableProperty {

	public final int index;

	public final AdjustMenuEpoxyController controller;

    public ControllerRebuildObserver(List list, AdjustMenuEpoxyController controller, int i) {
        super(list);
        this.index = i;
        this.controller = controller;
    }

	@Override
	public final void afterChange(
		KProperty property,
		Object oldValue,
		Object newValue
	) {
		Intrinsics.checkNotNullParameter(property, "property");
		// Runs for every write, even of an equal list, since old and new values are not compared.
		controller.requestModelBuild();
	}

}
