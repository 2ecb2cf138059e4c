/*
 * Shows the editor menu for a background layer. It inflates the layer menu layout into itself and
 * sends its buttons to ViewClickListener by index or to the host's callbacks. setItem fills the
 * view from an EditorMenuBackgroundItem and must run before the generate button is tapped, since
 * item is lateinit and reading it earlier throws. setGeneratingBackground switches the generate
 * button between its idle and busy look.
 */
package ixvelio.app.valvotec.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.NestedScrollView
import binding.LayerMenuBinding
import editormenu.BaseLayerView
import editormenu.ColorCallbacks
import editormenu.EditorMenuItem
import editor.menu.listeners.ViewClickListener
import extensions.onClick
import app.settings.ThumbnailLoader
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.customview.LayerActionItemView

class EditorMenuBackgroundView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayerView(context, attrs) {

    /**
     * Created on first use, which is the init block below; the factory result is cast, so anything
     * other than a ColorEpoxyController throws there.
     */
    private val colorEpoxyController: ColorEpoxyController by lazy {
        app.editor.layer.ControllerFactory.fallbackColorPalette() as ColorEpoxyController
    }

    var callback: ((View, EditorMenuItem) -> Unit)? = null

    var generateBackgroundCallback: ((EditorMenuBackgroundItem) -> Unit)? = null

    var replaceColorCallback: ((EditorMenuBackgroundItem) -> Unit?)? = null

    /**
     * Renames the JVM setter so it does not clash with the setItem function below, which has the
     * same JVM signature.
     */
    @set:JvmName("updateItem")
    lateinit var item: EditorMenuBackgroundItem

    override val menuItem: EditorMenuItem
        get() = item

    override val optionLockView: LayerActionItemView
        get() = binding.optionLock

    override val scrollView: NestedScrollView
        get() = binding.scroller

    /**
     * Declared above init, so it is already inflated when init wires the buttons, because
     * initializers and init blocks run in source order.
     */
    val binding = LayerMenuBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Each button gets its own ViewClickListener built from this view and a fixed index.
        binding.btnReplace.onClick { ViewClickListener(this, 3).invoke(it) }

        binding.optionTransform.onClick { ViewClickListener(this, 0).invoke(it) }

        binding.optionLock.onClick { ViewClickListener(this, 2).invoke(it) }

        binding.optionDelete.onClick { ViewClickListener(this, 1).invoke(it) }

        binding.llUnlock.llLockBtnUnlock.onClick { ViewClickListener(this, 4).invoke(it) }

        binding.generateBackground.onClick {
            generateBackgroundCallback?.invoke(item)
        }

        with(binding.rvColor) {
            setItemSpacingDp(8)
            setController(colorEpoxyController)
        }

        val pickColorCallback = {
            replaceColorCallback?.invoke(item)
        }

        colorEpoxyController.callbacks = ColorCallbacks(ViewClickListener(this, 6), this)
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        binding.btnDone.onClick { listener.onClick(it) }
    }

    fun setItem(menuItem: EditorMenuBackgroundItem) {
        this.item = menuItem
        // The thumbnail comes from either the color or the uri, and the same color marks the
        // selected swatch below.
        ThumbnailLoader.loadThumbnail(binding.preview, menuItem.color, menuItem.uri)
        binding.title.text = menuItem.title

        // Shown only for a non-null, non-blank style id; a null or whitespace-only id hides the
        // button.
        binding.generateBackground.visibility =
            if (!menuItem.generationStyleId.isNullOrBlank()) View.VISIBLE else View.GONE

        colorEpoxyController.selectedItem = menuItem.color
        applyImageWatermarkState()
        applyLockState()
        // Exactly one of the unlock panel and the option scroller is visible: a locked item shows
        // the panel, an unlocked one shows the options.
        binding.llUnlock.root.visibility = if (this.item.isLocked) View.VISIBLE else View.GONE
        binding.scroller.visibility = if (this.item.isLocked) View.GONE else View.VISIBLE
    }

    fun setGeneratingBackground(generating: Boolean) {
        binding.icRegenerateBg.visibility = if (generating) View.VISIBLE else View.GONE
        // Idle shows the regenerate label with the progress icon hidden; busy shows the generating
        // label and the icon.
        binding.generateBackground.text = if (generating) context.getString(R.string.background_generating) else context.getString(R.string.regenerate_background)
    }
}
