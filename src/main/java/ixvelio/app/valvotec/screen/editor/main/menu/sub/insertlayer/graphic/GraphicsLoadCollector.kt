/*
 * Fetches the graphics JSON from the app's base URL into a GraphicInsertState. A success replaces
 * the state's flow value with the data, then marks the state loaded; an error result goes to
 * dispatchAction; any other result is dropped. The class is itself a suspending block, so launch
 * passes an instance straight to the view-model scope.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.lifecycle.viewModelScope
import hk.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

import app.network.safeApiCall

import app.result.ErrorResult
import app.result.SuccessResult


class GraphicsLoadCollector(val state: GraphicInsertState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result =
            safeApiCall {
                state.source.getImageGraphicShapes(AppContext.baseUrl() + "valvotec/templates/jsons/graphics.json")
            }) {
            is SuccessResult -> {
                state._state.update {
                    result.data
                }
                // Set after the update, so a collector can see the data before loaded turns true.
                state.loaded = true
            }

            is ErrorResult -> {
                state.dispatchAction(result)
            }

            else -> {}
        }
    }

    companion object {
        /** Runs the load in the state's view-model scope. */
        @JvmStatic
        fun launch(state: GraphicInsertState) {
            state.viewModelScope.launch(block = GraphicsLoadCollector(state))
        }
    }
}
