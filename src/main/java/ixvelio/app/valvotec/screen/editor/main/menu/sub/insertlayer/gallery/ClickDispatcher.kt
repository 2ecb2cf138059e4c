/*
 * Uses one listener class to serve two unrelated roles, chosen by what it was constructed with. As
 * a click listener, kind picks which controller's static click handler receives the click: 0 for
 * gallery albums, 1 for stock collections, 2 for stock photos, and any other value for tabs. owner
 * and payload are then cast to that handler's controller and item types. As a fragment result
 * listener, owner must be a TemplateEditor and payload a Template. Each instance is therefore
 * usable in only the role and kind its arguments match.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.gallery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import app.model.SnapAlbum
import ixvelio.app.valvotec.data.editor.stock.StockCollectionItem
import ixvelio.app.valvotec.data.editor.stock.StockPhotoItem
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionItemModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionItemView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoItemModel
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoItemView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItem
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItemView
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.view.TabItemViewModel
import templateeditor.TemplateEditor

/**
 * Routes item clicks of several controllers by [kind]; as a fragment result listener
 * it applies the picked aspect ratio to the template.
 */
class ClickDispatcher<T : EpoxyModel<*>, V>(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : OnModelClickListener<T, V>, FragmentResultListener {
    /**
     * Each branch casts owner, payload, model and viewHolder unchecked, so a kind that does not
     * match the constructor arguments throws ClassCastException at click time.
     */
    override fun onClick(model: T, viewHolder: V, view: View, position: Int) {
        when (kind) {
            // The shown onAlbumClick uses only the controller and album; the model, view and
            // position are passed along unused.
            0 -> GalleryCategoryController.onAlbumClick(
                owner as GalleryCategoryController,
                payload as SnapAlbum,
                model as GalleryCategoryItemViewModel_,
                viewHolder as GalleryCategoryItemView,
                view,
                position,
            )
            1 -> StockCollectionController.onItemClick(
                owner as StockCollectionController,
                payload as StockCollectionItem,
                model as StockCollectionItemModel,
                viewHolder as StockCollectionItemView,
                view,
                position,
            )
            2 -> StockPhotoController.onItemClick(
                owner as StockPhotoController,
                payload as StockPhotoItem,
                model as StockPhotoItemModel,
                viewHolder as StockPhotoItemView,
                view,
                position,
            )
            else -> TabEpoxyController.onItemClick(
                owner as TabEpoxyController,
                payload as TabItem,
                model as TabItemViewModel,
                viewHolder as TabItemView,
                view,
                position,
            )
        }
    }

    /**
     * The key is ignored, so any result delivered to this listener is handled the same way.
     */
    public override fun onFragmentResult(key: String, bundle: Bundle) {
        val editor = owner as TemplateEditor
        val uiModel = payload as Template
        // Reads the AspectRatio stored under "data"; a missing or null entry leaves the template
        // untouched.
        val data2 = bundle.getParcelable<AspectRatio>("data")
        if (data2 != null) {
            // Sends a copy of the template that differs only in aspectRatio; the Template held in
            // payload is itself unchanged.
            editor.updateTemplate(uiModel.copy(aspectRatio = data2))
        }
    }
}
