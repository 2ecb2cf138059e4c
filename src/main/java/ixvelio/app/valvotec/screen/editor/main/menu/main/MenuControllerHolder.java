/*
 * Drag callbacks for the menu list. When Epoxy reports that a row was moved, the row's item is
 * read from its model and passed with both positions to the controller, and then the supplied
 * no-argument callback runs.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyTouchHelper;

import kotlin.jvm.functions.Function0;

public final class MenuControllerHolder extends EpoxyTouchHelper.DragCallbacks<EpoxyModel> {
    public final Function0<?> callbacks;
    public final EditorMainMenuEpoxyController controller;

    public MenuControllerHolder(EditorMainMenuEpoxyController controller, Function0<?> callbacks) {
        this.controller = controller;
        this.callbacks = callbacks;
    }

    // A dragged row moves its layer in the controller's list, then the editor restacks.
    @Override
    public void onModelMoved(int fromPosition, int toPosition, EpoxyModel model, View itemView) {
        // Only image and text models yield an item; a background model or any other type passes
        // null to the controller.
        Object item = model instanceof EditorMainMenuItemImageViewModel ? ((EditorMainMenuItemImageViewModel) model).item
                : model instanceof EditorMainMenuItemTextViewModel ? ((EditorMainMenuItemTextViewModel) model).item : null;
        controller.onModelMoved(fromPosition, toPosition, (editormenu.EditorMenuItem) item);
        callbacks.invoke();
    }
}
