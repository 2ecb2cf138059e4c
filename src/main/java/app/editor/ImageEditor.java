/*
 * Keeps the editor's image state in uiState and exposes further state and one-shot events as
 * flows. Loading, showing and start-up work run in coroutine tasks launched on the view model
 * scope, so these methods return at once. Each load remembers its paths so that a retry can repeat
 * it. Editing bitmaps are recycled when they are swapped out or when the view model is cleared.
 */
package app.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;

import app.core.BillingResults;
import app.core.BitmapStore;
import app.network.ApiService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import cutout.EditingResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import ui.state.ErrorState;
import ui.state.NoneState;

public final class ImageEditor extends ViewModel {
    public Uri imageUri;
    public final BitmapStore imageSource;
    public final ApiService processor;
    public final BillingResults exporter;
    public final MutableStateFlow<SharedUiModel> uiState;

    public ImageEditor(BitmapStore imageSource, ApiService processor, BillingResults exporter) {
        this.imageSource = imageSource;
        this.processor = processor;
        this.exporter = exporter;
        // Starts with every field null and both flags false until a load fills it.
        uiState = StateFlowKt.MutableStateFlow(new SharedUiModel(null, null, null, null, null, null, null, null, false, false, null));
    }

    /** The loaded (or cropped) image and mask, which the editor screen applies. */
    public final MutableStateFlow<EditingResult> resultState = StateFlowKt.MutableStateFlow(new EditingResult());
    public final MutableStateFlow<ErrorState> error = StateFlowKt.MutableStateFlow(NoneState.instance);
    /**
     * A replay of one means a collector that subscribes late still gets the most recent mask;
     * updateCrop, cutoutBitmap and originalBitmap are set up the same way.
     */
    public final MutableSharedFlow<Bitmap> updateMask = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Rect> updateCrop = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * No replay and one buffered slot that drops the oldest entry, so emitting never suspends and
     * a clear sent while no collector is present is lost.
     */
    public final MutableSharedFlow<kotlin.Unit> clearCanvas = SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    public final MutableSharedFlow<Bitmap> cutoutBitmap = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Bitmap> originalBitmap = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /** The paths of the last load, which a retry loads again. */
    public String lastBitmapPath;
    public String lastMaskPath;

    /** A crop's result: the cropped image and mask with their files go to the editor as a completed crop. */
    public final void showBitmaps(Bitmap bitmap, String bitmapPath, Bitmap maskBitmap, String maskBitmapPath, Rect cropRect, boolean shouldReset, boolean shouldHandleCrop) {
        // The paths are stored before the task starts, so a later processCutout reloads these same
        // files.
        lastBitmapPath = bitmapPath;
        lastMaskPath = maskBitmapPath;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ShowBitmapsTask(this, bitmap, bitmapPath, maskBitmap, maskBitmapPath, cropRect, shouldHandleCrop));
    }

    /** Retry after a cutout error: the last image and mask are loaded again. */
    public final void processCutout() {
        error.setValue(NoneState.instance);
        // Nothing is reloaded until a load has recorded both paths; the retry passes no crop
        // rectangle and does not handle a crop.
        if (lastBitmapPath != null && lastMaskPath != null) {
            loadBitmaps(lastBitmapPath, lastMaskPath, null, false);
        }
    }

    // Swaps in new editing bitmaps and recycles the previous ones; bits in defaults select the default
    // values of cropRect (0x10), shouldReset (0x20) and shouldHandleCrop (0x40).
    public static void updateBitmaps(ImageEditor editor, Bitmap bitmap, String bitmapPath, Bitmap maskBitmap,
            String maskBitmapPath, Rect cropRect, boolean shouldReset, boolean shouldHandleCrop, int defaults) {
        // For example, defaults 0x30 gives a null crop and shouldReset false, while
        // shouldHandleCrop keeps its argument.
        Rect rect = (defaults & 0x10) != 0 ? null : cropRect;
        boolean reset = (defaults & 0x20) != 0 ? false : shouldReset;
        boolean handleCrop = (defaults & 0x40) != 0 ? false : shouldHandleCrop;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmapPath, "bitmapPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maskBitmap, "maskBitmap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maskBitmapPath, "maskBitmapPath");
        MutableStateFlow<SharedUiModel> state = editor.uiState;
        // The current bitmaps are read before the swap so they can be recycled once the new state
        // is in place.
        Bitmap currentBitmap = ((SharedUiModel) state.getValue()).editingBitmap;
        Bitmap currentMaskBitmap = ((SharedUiModel) state.getValue()).editingMaskBitmap;
        Object expected;
        SharedUiModel updated;
        // Compare-and-set loop: if another update changes uiState between the read and the set,
        // the copy is rebuilt from the newer value.
        do {
            expected = state.getValue();
            // keep 1155 is 0x400 + 0x80 + 2 + 1, so the original file paths, progressLoading and
            // rmbgUri carry over and every other field takes the new values.
            updated = SharedUiModel.copy((SharedUiModel) expected, null, null, bitmap, maskBitmap, rect, bitmapPath,
                    maskBitmapPath, null, reset, handleCrop, null, 1155);
        } while (!state.compareAndSet((SharedUiModel) expected, updated));
        // Recycling happens only after the new model is published, so uiState no longer refers to
        // these bitmaps.
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }
        if (currentMaskBitmap != null) {
            currentMaskBitmap.recycle();
        }
    }

    // Releases the editing bitmaps.
    @Override
    protected final void onCleared() {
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

    /**
     * Returns at once; the work runs in StartLoadTask on the view model scope, which is cancelled
     * when the view model is cleared.
     */
    public final void startLoad() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartLoadTask(this));
    }

    public final void loadBitmaps(String bitmapPath, String maskBitmapPath, Rect cropRect, boolean shouldHandleCrop) {
        // Null paths fail here, before any coroutine is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmapPath, "bitmapPath");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maskBitmapPath, "maskBitmapPath");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadBitmapsTask(this, bitmapPath, maskBitmapPath, cropRect, shouldHandleCrop));
    }
}
