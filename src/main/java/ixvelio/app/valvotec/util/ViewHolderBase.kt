/*
 * Binds an Epoxy holder to its item view, then serves child views through id lookups that run
 * again on every property read.
 */
package ixvelio.app.valvotec.util

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty

/** An Epoxy holder whose views are properties looked up by id in the bound item view. */
abstract class ViewHolderBase : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    /**
     * Each read searches by id and throws if the id is missing. Reading before bindView also
     * throws, since view is lateinit.
     */
    protected fun <V : View> viewProperty(id: Int): ReadOnlyProperty<ViewHolderBase, V> =
        ReadOnlyProperty { holder: ViewHolderBase, _ -> holder.view.findViewById<V>(id)!! }
}
