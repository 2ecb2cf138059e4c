/*
 * Creates the controller for a stock list: kind 0 gives a collection controller whose taps go to
 * handler kind 0, and any other kind gives a photo controller whose taps go to handler kind 7, the
 * photo-click branch.
 */
package ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController

class StockControllerFactory(val owner: StockFragment, val kind: Int) : () -> EpoxyController {

    override fun invoke(): EpoxyController {
        return when (kind) {
            0 -> StockCollectionController().apply {
                callback = StockEventHandler(owner, 0)
            }
            else -> StockPhotoController().apply {
                callback = StockEventHandler(owner, 7)
            }
        }
    }
}
