package app.core;

import android.graphics.Bitmap;

import builders.CoroutineLauncher;
import coroutines.Continuation;
import dispatch.DispatcherHolder;

public final class BillingResults {
    public final BitmapStore imageSaver;

    public BillingResults(BitmapStore imageSaver) {
        this.imageSaver = imageSaver;
    }

    public static Object saveImage(BillingResults results, Bitmap bitmap, Continuation cont) {
        // The bitmap is saved on the IO dispatcher rather than the caller's thread.
        return CoroutineLauncher.withContext(cont, DispatcherHolder.IO, new SaveBitmapToPath(results, bitmap, "", null));
    }

}
