/*
 * Editor view model that holds the BitmapStore passed in at construction; no further behaviour is
 * defined here.
 */
package app.dialog;

import app.core.BitmapStore;
import app.viewmodel.EditorViewModel;

public final class ExportService extends EditorViewModel {

   public final BitmapStore bitmapStore;

   public ExportService(final BitmapStore bitmapStore) {
      this.bitmapStore = bitmapStore;
   }
}
