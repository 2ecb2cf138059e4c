package app.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import app.core.BillingResults;
import app.core.BitmapStore;
import app.network.ApiService;

import app.viewmodel.m_2;

import vk.y1_2;

public final class ImageEditor extends m_2 {
    public Uri imageUri;
    public final BitmapStore imageSource;
    public final ApiService processor;
    public final BillingResults exporter;
    public final y1_2 uiState;

    public ImageEditor(BitmapStore imageSource, ApiService processor, BillingResults exporter) {
        this.imageSource = imageSource;
        this.processor = processor;
        this.exporter = exporter;
        uiState = ke.m_2.b(new SharedUiModel(null, null, null, null, null, null, null, null, false, false, null));
    }

    // Swaps in new editing bitmaps and recycles the previous ones; bits in defaults select the default
    // values of cropRect (0x10), shouldReset (0x20) and shouldHandleCrop (0x40).
    public static void updateBitmaps(ImageEditor editor, Bitmap bitmap, String bitmapPath, Bitmap maskBitmap,
            String maskBitmapPath, Rect cropRect, boolean shouldReset, boolean shouldHandleCrop, int defaults) {
        // Each defaults bit replaces its argument with null or false. For example, 0x30 gives a
        // null rect and reset false, while handleCrop keeps its argument.
        Rect rect = (defaults & 0x10) != 0 ? null : cropRect;
        boolean reset = (defaults & 0x20) != 0 ? false : shouldReset;
        boolean handleCrop = (defaults & 0x40) != 0 ? false : shouldHandleCrop;
        yc.g_2.i(bitmap, "bitmap");
        yc.g_2.i(bitmapPath, "bitmapPath");
        yc.g_2.i(maskBitmap, "maskBitmap");
        yc.g_2.i(maskBitmapPath, "maskBitmapPath");
        y1_2 state = editor.uiState;
        // The old bitmaps are read before the update, so recycling afterwards frees the replaced
        // ones and not the new ones.
        Bitmap currentBitmap = ((SharedUiModel) state.getValue()).editingBitmap;
        Bitmap currentMaskBitmap = ((SharedUiModel) state.getValue()).editingMaskBitmap;
        Object expected;
        SharedUiModel updated;
        // Retries until the compare-and-set succeeds. Keep mask 1155 (0x483) preserves both
        // original paths, progressLoading and rmbgUri, and sets everything else from the
        // arguments.
        do {
            expected = state.getValue();
            updated = SharedUiModel.copy((SharedUiModel) expected, null, null, bitmap, maskBitmap, rect, bitmapPath,
                    maskBitmapPath, null, reset, handleCrop, null, 1155);
        } while (!state.h(expected, updated));
        // Recycling happens only after the new bitmaps have been published in the state.
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        if (currentMaskBitmap != null) {
            currentMaskBitmap.recycle();
        }
    }

    // Releases the editing bitmaps.
    @Override
    public final void b() {
        // The state still references these bitmaps after they are recycled, so they must not be
        // drawn once this has run.
        SharedUiModel value = (SharedUiModel) uiState.getValue();
        Bitmap currentBitmap = value.editingBitmap;
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        Bitmap currentMaskBitmap = value.editingMaskBitmap;
        if (currentMaskBitmap != null) {
            currentMaskBitmap.recycle();
        }
    }

    public final void startLoad() {
        // Returns without waiting; the work runs in StartLoadTask.
        sd.i_2.t0(com.bumptech.glide.e_2.B(this), null, 0, new StartLoadTask(this, null), 3);
    }

    public final void loadBitmaps(String bitmapPath, String maskBitmapPath, Rect cropRect, boolean shouldHandleCrop) {
        // Paths are checked before launch, so a null fails at the call site rather than inside the
        // task.
        yc.g_2.i(bitmapPath, "bitmapPath");
        yc.g_2.i(maskBitmapPath, "maskBitmapPath");
        sd.i_2.t0(com.bumptech.glide.e_2.B(this), null, 0,
                new LoadBitmapsTask(this, bitmapPath, maskBitmapPath, cropRect, shouldHandleCrop, null), 3);
    }
}
