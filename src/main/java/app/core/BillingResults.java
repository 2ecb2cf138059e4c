/*
 * Saves a bitmap as a temporary PNG through the held BitmapStore on the IO dispatcher, suspending
 * the caller via cont, and yields the saved file's path, or null when the write failed.
 */
package app.core;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public final class BillingResults {
    public final BitmapStore imageSaver;

    public BillingResults(BitmapStore imageSaver) {
        this.imageSaver = imageSaver;
    }

    public static Object saveImage(BillingResults results, Bitmap bitmap, Continuation cont) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), (scope, c) -> {
            android.net.Uri uri = results.imageSaver.saveTempBitmap(bitmap, "", Bitmap.CompressFormat.PNG);
            return uri == null ? null : uri.getPath();
        }, cont);
    }

}
