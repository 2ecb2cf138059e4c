package app.removebg.editor;

import java.util.Stack;

import app.core.BillingResults;
import ui.state.ProgressLoading;
import viewmodel.BaseViewModel;
import vk.y1_2;

/**
 * Holds editor UI state as state flows plus undo and redo history for brush and whole-state edits.
 */
public final class RemoveBackgroundEditorViewModel extends BaseViewModel {
    public Stack<BrushAction> undoBrushActionStack;
    public Stack<BrushAction> redoBrushActionStack;
    public String lastSavedPath;
    public final BrushStacks brushStacks;
    public final y1_2 cropState;

    public final y1_2 editorState;

    public final y1_2 maskUpdateState;

    public final y1_2 saveInProgressState;

    public final y1_2 selectionState;

    public final BillingResults savedStateHandle;

    public RemoveBackgroundEditorViewModel(BillingResults billingResults) {
        this.savedStateHandle = billingResults;
        // Starts with no images and the erase brush selected.
        this.editorState = ke.m_2.b(new EditorUiModel(null, null, null, null, null, BrushMode.ERASE, null, false, null));
        this.saveInProgressState = ke.m_2.b(null);
        this.selectionState = ke.m_2.b(null);
        this.maskUpdateState = ke.m_2.b(null);
        this.cropState = ke.m_2.b(null);
        this.brushStacks = new BrushStacks();
    }

    /**
     * Compare-and-set loop clears the selection loading state even when other threads write at the
     * same time.
     */
    public static final void resetSelectionState(RemoveBackgroundEditorViewModel removeBackgroundEditorViewModel) {
        y1_2 stateFlow = removeBackgroundEditorViewModel.selectionState;
        Object expected;
        do {
            Object value;
            expected = value = stateFlow.getValue();
            ProgressLoading progressLoading = (ProgressLoading) value;
        } while (!stateFlow.h(expected, null));
    }

    /**
     * Same compare-and-set loop, setting a loading state with progress zero.
     */
    public static void showSelectionLoading(RemoveBackgroundEditorViewModel removeBackgroundEditorViewModel) {
        y1_2 stateFlow = removeBackgroundEditorViewModel.selectionState;
        Object expected;
        do {
            Object value;
            expected = value = stateFlow.getValue();
            ProgressLoading progressLoading = (ProgressLoading) value;
        } while (!stateFlow.h(expected, new ProgressLoading(0)));
    }

    /**
     * When forUndo is true the undo stroke stack is replaced by a new empty one and the redo stack
     * kept; when false the reverse.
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
        y1_2 stateFlow = this.editorState;
        String storedEditingPath = ((EditorUiModel) stateFlow.getValue()).editingBitmapPath;
        // Missing paths become empty strings, so the snapshot never holds a null path.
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
        // A null stroke stack is replaced by an empty one; the crop is taken as is and may be
        // null.
        return new EditorParams(undoStack == null ? new Stack<>() : undoStack, redoStack == null ? new Stack<>() : redoStack, editingPath, maskPath, ((EditorUiModel) stateFlow.getValue()).cropRect);
    }
}
