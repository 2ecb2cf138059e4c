/*
 * Keeps a state flow of image graphic shapes that starts as an empty list, together with the API
 * service it was given and a loaded flag. Calling load() starts the graphics load collector with
 * this instance, but only while loaded is false.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic;

import java.util.List;

import app.network.ApiService;

import app.viewmodel.EditorViewModel;

import ixvelio.app.valvotec.data.editor.ImageGraphicShape;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GraphicInsertState extends EditorViewModel {
    public final ApiService source;

    /**
     * Observers see no graphics until a load replaces this initial empty list.
     */
    public final MutableStateFlow<List<ImageGraphicShape>> _state = StateFlowKt.MutableStateFlow(CollectionsKt.<ImageGraphicShape>emptyList());

    public boolean loaded;

    public GraphicInsertState(
            ApiService source
    ) {
        this.source = source;
    }

    /** Loads the graphics once; a failed load may run again. */
    @Override
    public void load() {
        if (!loaded) GraphicsLoadCollector.Companion.launch(this);
    }
}
