/*
 * Swipe callbacks that pass the swiped row's position to the stored function once Epoxy reports
 * the swipe complete; the model, view and direction are not used.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.main;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyTouchHelper;

import kotlin.jvm.functions.Function1;

public final class MenuStateHolder extends EpoxyTouchHelper.SwipeCallbacks<EpoxyModel> {
    public final Function1<Integer, ?> state;

    public MenuStateHolder(Function1<Integer, ?> callbacks) {
        state = callbacks;
    }

    // A swiped row reports its position.
    @Override
    public void onSwipeCompleted(EpoxyModel model, View itemView, int position, int direction) {
        state.invoke(position);
    }
}
