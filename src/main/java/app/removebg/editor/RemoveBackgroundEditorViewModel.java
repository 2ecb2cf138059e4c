/*
 * Holds the background-removal editor's state in flows: the editor UI model, crop, mask update,
 * save and selection progress, the blocking error state, and which preview layer is shown.
 * loadSource turns the host's removal result into the first EditorParams on a one-slot replay
 * flow, and showAdRequestCut replays that same source. Brush stacks arrive from the pad through a
 * SaveImage action, and snapshotParams later packs them into EditorParams for the toolbar's undo
 * and redo. Saving and cutout processing run as coroutines in viewModelScope.
 */
package app.removebg.editor;

import java.util.Stack;

import android.graphics.Bitmap;

import app.core.BillingResults;
import ui.state.ProgressLoading;
import app.viewmodel.EditorViewModel;
import androidx.lifecycle.ViewModelKt;
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import ui.state.ErrorContent;
import ui.state.ErrorState;
import ui.state.NoneState;

public final class RemoveBackgroundEditorViewModel extends EditorViewModel {
    /**
     * These are set only by a SaveImage action in this class, so they stay null until the first
     * one arrives; snapshotParams replaces null with empty stacks.
     */
    public Stack<BrushAction> undoBrushActionStack;
    public Stack<BrushAction> redoBrushActionStack;
    public String lastSavedPath;
    public final BrushStacks brushStacks;
    public final MutableStateFlow<String> cropState;

    public final MutableStateFlow<EditorUiModel> editorState;

    public final MutableStateFlow<String> maskUpdateState;

    public final MutableStateFlow<RemovingImageData> saveInProgressState;

    public final MutableStateFlow<ProgressLoading> selectionState;

    public final BillingResults savedStateHandle;

    public RemoveBackgroundEditorViewModel(BillingResults billingResults) {
        this.savedStateHandle = billingResults;
        // The editor starts with no bitmaps, paths or crop, ERASE mode, no save result and the
        // popup hidden.
        this.editorState = StateFlowKt.MutableStateFlow(new EditorUiModel(null, null, null, null, null, BrushMode.ERASE, null, false, null));
        this.saveInProgressState = StateFlowKt.MutableStateFlow(null);
        this.selectionState = StateFlowKt.MutableStateFlow(null);
        this.maskUpdateState = StateFlowKt.MutableStateFlow(null);
        this.cropState = StateFlowKt.MutableStateFlow(null);
        this.brushStacks = new BrushStacks();
        // The field initializers for params, blockState and originalLayerSelected run before this
        // body, so they are ready from the start.
        this.repository = new CutoutRepository(billingResults.imageSaver);
    }

    public final CutoutRepository repository;
    /** The image and mask the editor opens with (from the removal result), in the editor's form. */
    public final MutableSharedFlow<EditorParams> params = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    public final MutableStateFlow<ErrorState> blockState = StateFlowKt.MutableStateFlow(NoneState.instance);
    public RemovingImageData source;

    /** The host's removal result: its image (originUri) and mask (maskUri) become the first params. */
    public final void loadSource(RemovingImageData data) {
        this.source = data;
        // Each load starts with empty brush stacks and no crop, and the paths are the URIs' path
        // parts. With a replay of 1, a collector that subscribes later still gets the latest
        // params. Because there is no extra buffer, tryEmit returns false instead of suspending
        // when a subscriber has not yet taken the previous value.
        params.tryEmit(new EditorParams(new Stack<>(), new Stack<>(), data.getOriginUri().getPath(), data.getMaskUri().getPath(), null));
    }

    /** Refresh: back to the automatic cutout of the removal result, the strokes dropped. */
    public final void showAdRequestCut() {
        // Before any loadSource this does nothing.
        if (source != null) {
            loadSource(source);
        }
    }

    public final void openCrop() {
        // Crop starts by publishing the current mask path, which is null before a mask is set.
        cropState.setValue(editorState.getValue().maskBitmapPath);
    }

    public final void selectBrushMode(int position) {
        EditorUiModel value = editorState.getValue();
        // With mask 479 every field is kept except the brush mode, which becomes the enum constant
        // at position; an out-of-range position throws ArrayIndexOutOfBoundsException.
        editorState.setValue(EditorUiModel.copy(value, null, null, null, null, null, BrushMode.values()[position], null, 479));
    }

    /** Layer thumbnails: which of the two the preview shows held (true: the original). */
    public final MutableStateFlow<Boolean> originalLayerSelected = StateFlowKt.MutableStateFlow(false);

    public final void showOriginalLayer() {
        originalLayerSelected.setValue(true);
    }

    public final void showCutoutLayer() {
        originalLayerSelected.setValue(false);
    }

    public final void emit(ErrorContent error) {
        // This replaces whatever blocking state was shown, and a SaveImage action resets it to
        // NoneState.
        blockState.setValue(error);
    }

    public final void updateViewAction(ViewAction action) {
        if (action instanceof ViewAction.SaveImage) {
            // The pad's stacks are kept with the state, so the snapshot taken later carries them.
            this.undoBrushActionStack = ((ViewAction.SaveImage) action).undoStack;
            this.redoBrushActionStack = ((ViewAction.SaveImage) action).redoStack;
            blockState.setValue(NoneState.instance);
        }
    }

    public final void launchSaveResult(Bitmap mask) {
        // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SaveResultJob(this, mask).invoke(cont));
    }

    public final void launchProcessCutout(Bitmap mask) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ProcessCutoutJob(this, mask).invoke(cont));
    }

    public abstract static class ViewAction {
        public static final class SaveImage extends ViewAction {
            public final Stack<BrushAction> undoStack;
            public final Stack<BrushAction> redoStack;

            public SaveImage(Stack<BrushAction> undoStack, Stack<BrushAction> redoStack) {
                this.undoStack = undoStack;
                this.redoStack = redoStack;
            }
        }
    }

    public final void clearSelectionState() {
        MutableStateFlow<ProgressLoading> stateFlow = this.selectionState;
        Object expected;
        // The compareAndSet loop re-reads and retries if another writer changes the value between
        // the read and the set, and it always ends with null.
        do {
            Object value;
            expected = value = stateFlow.getValue();
            ProgressLoading progressLoading = (ProgressLoading) value;
        } while (!stateFlow.compareAndSet((ProgressLoading) expected, null));
    }

    /**
     * This uses the same retry loop as clearSelectionState, ending with a fresh
     * ProgressLoading(0).
     */
    public final void resetSelectionState() {
        MutableStateFlow<ProgressLoading> stateFlow = this.selectionState;
        Object expected;
        do {
            Object value;
            expected = value = stateFlow.getValue();
            ProgressLoading progressLoading = (ProgressLoading) value;
        } while (!stateFlow.compareAndSet((ProgressLoading) expected, new ProgressLoading(0)));
    }

    /**
     * Packs the current state into EditorParams. forUndo true pairs an empty brush undo stack with
     * the stored redo stack, and false pairs the stored undo stack with an empty redo stack. For
     * example, with stored undo [u1] and redo [r1], true gives ([], [r1]) and false gives ([u1],
     * []).
     */
    public final EditorParams snapshotParams(boolean forUndo) {
        Stack<BrushAction> undoStack;
        Stack<BrushAction> redoStack;
        String editingPath;
        String maskPath;
        if (forUndo) {
            undoStack = new Stack<>();
        } else {
            undoStack = this.undoBrushActionStack;
        }
        if (forUndo) {
            redoStack = this.redoBrushActionStack;
        } else {
            redoStack = new Stack<>();
        }
        MutableStateFlow<EditorUiModel> stateFlow = this.editorState;
        String storedEditingPath = ((EditorUiModel) stateFlow.getValue()).editingBitmapPath;
        // Null paths become empty strings, so EditorParams.hashCode can read them.
        if (storedEditingPath == null) {
            editingPath = "";
        } else {
            editingPath = storedEditingPath;
        }
        String storedMaskPath = ((EditorUiModel) stateFlow.getValue()).maskBitmapPath;
        if (storedMaskPath == null) {
            maskPath = "";
        } else {
            maskPath = storedMaskPath;
        }
        // The stored stacks go in as they are, so the snapshot and the view model share them until
        // the next SaveImage action replaces the fields.
        return new EditorParams(undoStack == null ? new Stack<>() : undoStack, redoStack == null ? new Stack<>() : redoStack, editingPath, maskPath, ((EditorUiModel) stateFlow.getValue()).cropRect);
    }
}
