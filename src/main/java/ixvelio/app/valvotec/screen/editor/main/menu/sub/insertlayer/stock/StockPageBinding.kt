/*
 * Reuses SearchBarBinding as a holder for the stock page. inflateStockPage fills its content,
 * leadingIcon and trailingView slots with the collection list, the photo list and the search view.
 * The three extension properties read them back under their real names and types.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.SearchBarBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.SearchView

// The stock page's views as SearchBarBinding holds them (R.layout.editor_sub_menu_stock): the
// collection list, the photo list and the search box.

fun inflateStockPage(inflater: LayoutInflater): SearchBarBinding {
    // Inflated with no parent, so the root's own layout parameters are not applied until it is
    // attached.
    val root = inflater.inflate(R.layout.editor_sub_menu_stock, null, false) as LinearLayout
    return SearchBarBinding(root, root.findViewById<EpoxyRecyclerView>(R.id.rcvCollection), root.findViewById<EpoxyRecyclerView>(R.id.rcvPhoto), root.findViewById<SearchView>(R.id.searchView))
}

val SearchBarBinding.rcvCollection get() = content as EpoxyRecyclerView
val SearchBarBinding.rcvPhoto get() = leadingIcon as EpoxyRecyclerView
val SearchBarBinding.searchView get() = trailingView as SearchView
