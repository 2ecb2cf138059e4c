/*
 * Handles the saved-image screen's buttons in SaveImageActivity: kind 0 closes, 1 starts a new
 * image, 2 shares, and any other kind goes home. Each branch logs a POPUP_SAVED_IMAGE_CLICK_*
 * event carrying the session and image ids from the activity's lazily built SaveData, with null
 * ids logged as empty strings. It then performs its action. Close, new image and go home finish
 * the activity, while share keeps it open and hands the saved file to a chooser.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.navigation.MainActivityIntents;
import kotlin.Lazy;
import ixvelio.app.valvotec.dialog.SaveImageActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SaveImageClickListener implements View.OnClickListener {
   public final int kind;
   public final SaveImageActivity activity;

   public SaveImageClickListener(SaveImageActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String empty = "";
      SaveImageActivity self = this.activity;
      switch(this.kind) {
         case 0: {
            int requestCode = SaveImageActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(self, "this$0");
            // Close calls finish before logging; finish only marks the activity to close, so
            // reading saveData afterwards in this same call still works.
            self.finish();
            Lazy saveData = self.saveData;
            // The first getValue on the Lazy builds SaveData, and later calls return that same
            // instance, so the repeated calls read one object.
            String sessionId = ((SaveImageActivity.SaveData)saveData.getValue()).sessionId;
            String imageId = ((SaveImageActivity.SaveData)saveData.getValue()).imageId;
            new Bundle();
            Bundle bundle = new Bundle();
            // Null ids become "" so the event always has both keys; for example, sessionId null
            // and imageId "a1" log session_id="" and image_id="a1".
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId != null ? imageId : empty);
            app.analytics.Analytics.getAnalytics().logEvent("POPUP_SAVED_IMAGE_CLICK_CLOSE", bundle);
            return;
         }
         case 1: {
            int requestCode = SaveImageActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(self, "this$0");
            Lazy saveData = self.saveData;
            String sessionId = ((SaveImageActivity.SaveData)saveData.getValue()).sessionId;
            String imageId = ((SaveImageActivity.SaveData)saveData.getValue()).imageId;
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId != null ? imageId : empty);
            app.analytics.Analytics.getAnalytics().logEvent("POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE", bundle);
            // New image and go home both open MainActivity through the same intent builder and
            // differ only in the flag: true here, false for go home. The following finish removes
            // this screen from the back stack.
            self.startActivity(MainActivityIntents.newIntent(self, true));
            self.finish();
            return;
         }
         case 2: {
            int requestCode = SaveImageActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(self, "this$0");
            Lazy saveData = self.saveData;
            String sessionId = ((SaveImageActivity.SaveData)saveData.getValue()).sessionId;
            String imageId = ((SaveImageActivity.SaveData)saveData.getValue()).imageId;
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId != null ? imageId : empty);
            app.analytics.Analytics.getAnalytics().logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle);
            // Sharing needs a saved Uri; if there is none, the event is still logged but no
            // chooser opens.
            Uri savedUri = ((SaveImageActivity.SaveData)saveData.getValue()).saveImageResult.getSavedUri();
            if (savedUri != null) {
               Intent intent = new Intent();
               intent.setAction("android.intent.action.SEND");
               intent.putExtra("android.intent.extra.STREAM", savedUri);
               intent.setType("image/*");
               // This branch does not finish the activity, so the user comes back to this screen
               // after sharing.
               self.startActivity(Intent.createChooser(intent, null));
            }
            return;
         }
         default: {
            int requestCode = SaveImageActivity.REQUEST_CODE;
            Intrinsics.checkNotNullParameter(self, "this$0");
            Lazy saveData = self.saveData;
            String sessionId = ((SaveImageActivity.SaveData)saveData.getValue()).sessionId;
            String imageId = ((SaveImageActivity.SaveData)saveData.getValue()).imageId;
            new Bundle();
            Bundle bundle = new Bundle();
            bundle.putString("session_id", sessionId == null ? "" : sessionId);
            bundle.putString("image_id", imageId != null ? imageId : empty);
            app.analytics.Analytics.getAnalytics().logEvent("POPUP_SAVED_IMAGE_CLICK_GO_HOME", bundle);
            self.startActivity(MainActivityIntents.newIntent(self, false));
            self.finish();
            return;
         }
      }
   }
}
