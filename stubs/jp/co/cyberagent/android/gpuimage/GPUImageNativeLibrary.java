// Stand-in for GPUImage's native library (not served here): adjustBitmap copies the current GL
// frame into the bitmap; with no OpenGL ES under Robolectric there is no frame, so it leaves the
// bitmap as it is.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public final class GPUImageNativeLibrary {
    public static void adjustBitmap(Bitmap bitmap) {
    }
}
