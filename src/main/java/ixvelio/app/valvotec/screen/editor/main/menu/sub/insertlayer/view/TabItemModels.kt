/*
 * Lets a controller build TabItemViewModel in DSL style. tabItemView runs the initializer on a new
 * model and then adds it, and each setter returns the model so calls chain.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

// The builder and setters that Epoxy's annotation processor writes for the tab model.

inline fun ModelCollector.tabItemView(modelInitializer: TabItemViewModel.() -> Unit) {
    add(TabItemViewModel().apply { modelInitializer() })
}

/**
 * Only item marks a field bit; the selection flag and the listener are optional.
 */
fun TabItemViewModel.item(item: TabItem) = apply { setFields.set(0); this.item = item }
fun TabItemViewModel.itemSelected(selected: Boolean) = apply { itemSelected = selected }
fun TabItemViewModel.clickListener(listener: OnModelClickListener<TabItemViewModel, TabItemView>?) = apply {
    // A null listener clears the click handler rather than wrapping null.
    clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
}
