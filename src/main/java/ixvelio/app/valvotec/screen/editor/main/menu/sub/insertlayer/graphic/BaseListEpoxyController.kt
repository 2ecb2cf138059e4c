/*
 * Gives subclasses three observable properties. Every assignment, even of an equal value, calls
 * requestModelBuild, so subclasses only need to write buildModels from them.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

/**
 * An Epoxy controller over one list of items with one item callback (item, position) and the
 * selected item; assigning any of them rebuilds the models.
 */
abstract class BaseListEpoxyController<T> : EpoxyController() {

    var items: List<T> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    /**
     * Null until a page sets it. The controllers here invoke it null-safely, so before then taps
     * are ignored.
     */
    var callback: ((item: T, position: Int) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: T? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }
}
