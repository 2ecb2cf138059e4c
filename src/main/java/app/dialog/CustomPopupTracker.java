/*
 * Builds analytics names for the custom-size popup. The screen name is the owner fragment's
 * tracking prefix plus "_CUSTOM_POPUP", and click events append "_CLICK_INPUT" to that name, with
 * the tapped field stored under "field_type".
 */
package app.dialog;

import android.os.Bundle;
import app.tracking.InputTracker;
import app.tracking.TrackedScreen;
import app.tracking.TrackingEvent;

public final class CustomPopupTracker implements TrackedScreen, InputTracker {
   public final CustomSizeDialogFragment owner;

   public CustomPopupTracker(CustomSizeDialogFragment owner) {
      this.owner = owner;
   }

   /**
    * With prefix "X" and field "width", the result is event "X_CUSTOM_POPUP_CLICK_INPUT" with
    * field_type=width; the caller decides when to log it.
    */
   public final TrackingEvent clickEvent(String fieldType) {
      String eventName = this.getScreenName() + "_CLICK_INPUT";
      Bundle params = new Bundle();
      params.putString("field_type", fieldType);
      return new TrackingEvent(eventName, params);
   }

   @Override
   public final String getScreenName() {
      CustomSizeDialogFragment owner = this.owner;
      String prefix = owner.getTrackingPrefix();
      return prefix + "_CUSTOM_POPUP";
   }
}
