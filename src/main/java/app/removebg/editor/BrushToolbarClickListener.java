/*
 * Handles clicks on the background-removal editor's toolbar by actionId: 0 goes back, 1 finishes
 * or saves, 2 resets, 3 crops, 4 undoes, and any other id redoes. Undo and redo work on two
 * levels. The first is the brush strokes in the pad's BrushImageView, held as strokes and undone
 * strokes. Only when that level has nothing to move do they work on the EditorParams snapshots in
 * the view model's BrushStacks. After each stroke change the view is redrawn and the brush-change
 * listener receives both stacks. Every action except back sends an EDIT_CUTOUT_CLICK_ event name
 * with an empty Bundle.
 */
package app.removebg.editor;

import android.os.Bundle;
import android.view.View;

import java.util.Stack;

import binding.RemoveBackgroundMainEditorBinding;

import app.editor.ImageEditor;
import app.editor.SharedUiModel;

import ixvelio.app.valvotec.screen.removebg.customview.BrushImageView;
import ixvelio.app.valvotec.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BrushToolbarClickListener implements View.OnClickListener {
    /**
     * This selects the branch in onClick and is fixed at construction, so one listener instance
     * serves one button.
     */
    public final int actionId;

    public final RemoveBackgroundMainEditorFragment fragment;

    public BrushToolbarClickListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        switch (actionId) {
            case 0:
                int backValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                yc.g_2.i(removeBackgroundMainEditorFragment, "this$0");
                // Back only delegates to the fragment and sends no event.
                removeBackgroundMainEditorFragment.handleBackPress();
                return;
            case 1:
                int doneValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                yc.g_2.i(removeBackgroundMainEditorFragment, "this$0");
                Bundle bundle = new Bundle();
                // The event is sent before the decision below, so it is recorded even when the
                // screen just closes.
                lb.Analytics.instance().getClient().zzy("EDIT_CUTOUT_CLICK_DONE", bundle);
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding = removeBackgroundMainEditorFragment.getBinding();
                yc.g_2.f(removeBackgroundMainEditorBinding);
                // The screen closes without saving only when both levels are empty: the pad
                // reports no undo and the view model's undo stack holds no snapshots.
                if (!removeBackgroundMainEditorBinding.vSnapPad.hasUndo() && !(!removeBackgroundMainEditorFragment.getEditorViewModel().brushStacks.undoStack.isEmpty())) {
                    removeBackgroundMainEditorFragment.requireActivity().finish();
                    return;
                }
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding2 = removeBackgroundMainEditorFragment.getBinding();
                yc.g_2.f(removeBackgroundMainEditorBinding2);
                // Otherwise the bitmap delivered by withPendingOperations goes to EditorCallbacks
                // with code 3.
                removeBackgroundMainEditorBinding2.vSnapPad.withPendingOperations(bitmap -> { new EditorCallbacks(removeBackgroundMainEditorFragment, 3).invoke(bitmap); return kotlin.Unit.INSTANCE; });
                return;
            case 2:
                int resetValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                yc.g_2.i(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding3 = removeBackgroundMainEditorFragment.getBinding();
                yc.g_2.f(removeBackgroundMainEditorBinding3);
                BrushImageView brushImageView = (BrushImageView) removeBackgroundMainEditorBinding3.vSnapPad.getBinding().brushImageView;
                // Reset clears both stroke stacks, so the dropped strokes cannot be redone. It
                // then redraws and passes the now empty stacks to the listener.
                brushImageView.getStrokes().clear();
                brushImageView.getUndoneStrokes().clear();
                brushImageView.invalidate();
                kotlin.jvm.functions.Function2 brushChangeListener = brushImageView.getOnBrushChange();
                if (brushChangeListener != null) {
                    brushChangeListener.invoke(brushImageView.getStrokes(), brushImageView.getUndoneStrokes());
                }
                ImageEditor imageEditor = removeBackgroundMainEditorFragment.getCutoutViewModel();
                MutableStateFlow<SharedUiModel> stateFlow = imageEditor.uiState;
                String imagePath = ((SharedUiModel) stateFlow.getValue()).originalBitmapFilePath;
                String maskPath = ((SharedUiModel) stateFlow.getValue()).originalMaskBitmapFilePath;
                // The original image and mask are reloaded only when both paths are known; with
                // either one missing, only the strokes are cleared. The view model's snapshot
                // stacks are not touched by reset.
                if (imagePath != null && maskPath != null) {
                    imageEditor.loadBitmaps(imagePath, maskPath, null, true);
                }
                Bundle bundle2 = new Bundle();
                lb.Analytics.instance().getClient().zzy("EDIT_CUTOUT_CLICK_RESET", bundle2);
                return;
            case 3:
                int cropValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                yc.g_2.i(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding4 = removeBackgroundMainEditorFragment.getBinding();
                yc.g_2.f(removeBackgroundMainEditorBinding4);
                // Crop also goes through withPendingOperations, here with code 4, and its event is
                // sent after that call.
                removeBackgroundMainEditorBinding4.vSnapPad.withPendingOperations(bitmap -> { new EditorCallbacks(removeBackgroundMainEditorFragment, 4).invoke(bitmap); return kotlin.Unit.INSTANCE; });
                Bundle bundle3 = new Bundle();
                lb.Analytics.instance().getClient().zzy("EDIT_CUTOUT_CLICK_CROP", bundle3);
                return;
            case 4:
                int undoValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                yc.g_2.i(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding5 = removeBackgroundMainEditorFragment.getBinding();
                yc.g_2.f(removeBackgroundMainEditorBinding5);
                // The stroke level comes first: while the pad reports undo, the newest stroke
                // moves from strokes to undone strokes, and the snapshot stacks stay as they are.
                if (removeBackgroundMainEditorBinding5.vSnapPad.hasUndo()) {
                    RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding6 = removeBackgroundMainEditorFragment.getBinding();
                    yc.g_2.f(removeBackgroundMainEditorBinding6);
                    BrushImageView brushImageView2 = (BrushImageView) removeBackgroundMainEditorBinding6.vSnapPad.getBinding().brushImageView;
                    // This guards the pop, because Stack.pop on an empty stack throws
                    // EmptyStackException.
                    if (!brushImageView2.getStrokes().isEmpty()) {
                        brushImageView2.getUndoneStrokes().add(brushImageView2.getStrokes().pop());
                        brushImageView2.invalidate();
                        kotlin.jvm.functions.Function2 brushChangeListener2 = brushImageView2.getOnBrushChange();
                        if (brushChangeListener2 != null) {
                            brushChangeListener2.invoke(brushImageView2.getStrokes(), brushImageView2.getUndoneStrokes());
                        }
                    }
                } else {
                    RemoveBackgroundEditorViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
                    // At the snapshot level, the current state is captured before popping, with an
                    // empty brush undo stack and the stored brush redo stack. It is pushed onto
                    // redo only if there was something to undo, and the popped snapshot is then
                    // applied. For example, undo [A, B] and redo [] become undo [A] and redo [C],
                    // where C is the captured state, and B is shown.
                    EditorParams currentParams = editorViewModel.snapshotParams(true);
                    BrushStacks brushStacks = editorViewModel.brushStacks;
                    Stack<EditorParams> undoStack = brushStacks.undoStack;
                    EditorParams editorParams = null;
                    if (!undoStack.isEmpty()) {
                        editorParams = undoStack.pop();
                        brushStacks.redoStack.add(currentParams);
                    }
                    // When the undo stack was empty nothing is applied, and the click only sends
                    // its event.
                    if (editorParams != null) {
                        removeBackgroundMainEditorFragment.handleParams(editorParams);
                    }
                }
                Bundle bundle4 = new Bundle();
                lb.Analytics.instance().getClient().zzy("EDIT_CUTOUT_CLICK_UNDO", bundle4);
                return;
            default:
                int redoValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
                yc.g_2.i(removeBackgroundMainEditorFragment, "this$0");
                RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding7 = removeBackgroundMainEditorFragment.getBinding();
                yc.g_2.f(removeBackgroundMainEditorBinding7);
                // Redo mirrors undo: strokes come back from undone strokes while there are any,
                // and the same check is repeated just before the pop.
                if (!((BrushImageView) removeBackgroundMainEditorBinding7.vSnapPad.getBinding().brushImageView).getUndoneStrokes().isEmpty()) {
                    RemoveBackgroundMainEditorBinding removeBackgroundMainEditorBinding8 = removeBackgroundMainEditorFragment.getBinding();
                    yc.g_2.f(removeBackgroundMainEditorBinding8);
                    BrushImageView brushImageView3 = (BrushImageView) removeBackgroundMainEditorBinding8.vSnapPad.getBinding().brushImageView;
                    if (!brushImageView3.getUndoneStrokes().isEmpty()) {
                        brushImageView3.getStrokes().add(brushImageView3.getUndoneStrokes().pop());
                        brushImageView3.invalidate();
                        kotlin.jvm.functions.Function2 brushChangeListener3 = brushImageView3.getOnBrushChange();
                        if (brushChangeListener3 != null) {
                            brushChangeListener3.invoke(brushImageView3.getStrokes(), brushImageView3.getUndoneStrokes());
                        }
                    }
                } else {
                    RemoveBackgroundEditorViewModel editorViewModel2 = removeBackgroundMainEditorFragment.getEditorViewModel();
                    // At the snapshot level, the current state is captured with the stored brush
                    // undo stack and an empty brush redo stack, and it is pushed onto undo only
                    // when redo had a snapshot. Continuing the undo example, redo [C] while B is
                    // shown gives undo [A, D], where D is B's captured state, redo [], and C
                    // shown.
                    EditorParams currentParams2 = editorViewModel2.snapshotParams(false);
                    BrushStacks brushStacks2 = editorViewModel2.brushStacks;
                    Stack<EditorParams> redoStack = brushStacks2.redoStack;
                    EditorParams editorParams2 = null;
                    if (!redoStack.isEmpty()) {
                        editorParams2 = redoStack.pop();
                        brushStacks2.undoStack.add(currentParams2);
                    }
                    if (editorParams2 != null) {
                        removeBackgroundMainEditorFragment.handleParams(editorParams2);
                    }
                }
                Bundle bundle5 = new Bundle();
                lb.Analytics.instance().getClient().zzy("EDIT_CUTOUT_CLICK_REDO", bundle5);
                return;
        }
    }
}
