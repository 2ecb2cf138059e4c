package app.dialog;

import a1.j1_2;
import app.util.m_2;
import app.tracking.InputTracker;
import app.tracking.TrackedScreen;
import app.tracking.TrackingEvent;
import oh.j_2;

public final class CustomPopupTracker implements TrackedScreen, InputTracker {
   public final CustomSizeDialogFragment owner;

   public CustomPopupTracker(CustomSizeDialogFragment owner) {
      this.owner = owner;
   }

   public final TrackingEvent clickEvent(String fieldType) {
      // Named from the screen name plus the _CLICK_INPUT suffix. field_type records which field
      // was clicked.
      String eventName = j1_2.A(this.getScreenName(), "_CLICK_INPUT");
      j_2[] params = new j_2[]{new j_2("field_type", fieldType)};
      return new TrackingEvent(eventName, m_2.l(params));
   }

   @Override
   public final String getScreenName() {
      CustomSizeDialogFragment owner = this.owner;
      // The prefix comes from the owner's first delegated property, so the screen name follows the
      // owner.
      String prefix = (String)owner.trackingPrefix.getValue(owner, CustomSizeDialogFragment.delegatedProperties[0]);
      return j1_2.A(prefix, "_CUSTOM_POPUP");
   }
}
