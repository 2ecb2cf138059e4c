/*
 * Observer for a delegated property that asks its owning Epoxy controller to rebuild its models
 * whenever the property is assigned. Each instance holds a selector id and the controller.
 * afterChange runs after every assignment, checks that the property reference is non-null, then
 * calls requestModelBuild. Changing any observed value therefore schedules a fresh list build.
 */
package ixvelio.app.valvotec.screen.home.view;

import com.airbnb.epoxy.EpoxyController;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection rawtypes*/
public final class ControllerPropertyObserver extends ObservableProperty {

   public final int id;
   public final HomeCutoutEpoxyController owner;

   public ControllerPropertyObserver(final HomeCutoutEpoxyController controller, final int id) {
      // The observed value starts as null until it is first assigned.
      super(null);
      this.id = id;
      this.owner = controller;
   }

   public final void afterChange(KProperty property, Object oldValue, Object newValue) {

      int id = this.id;

      EpoxyController controller = this.owner;

      switch (id) {
         case 0:
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
            break;
         case 1:
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
            break;
         default:
            Intrinsics.checkNotNullParameter(property, "property");
            controller.requestModelBuild();
      }

   }
}
