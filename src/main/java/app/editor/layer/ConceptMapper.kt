/*
 * Turns the editor's image, text and background layers into template Concept and Background
 * records, and tracks the editor's save and export state. toConcepts sends each layer to the image
 * or text mapper; both call buildEffects and read the position from the layer's transform info.
 * Image paths go through uploadUri, which reads templateId for local files, so templateId must be
 * assigned before any local image is mapped. Saved-ness is an identity check between the undo/redo
 * manager's current entry and the entry recorded by finish or finishProcessingAndSetResult.
 * saveImage writes the export file and a gallery copy, and finishProcessingAndSetResult publishes
 * the result through backgroundState.
 */
package app.editor.layer

import android.net.Uri
import ixvelio.app.valvotec.data.SaveImageResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import app.core.BitmapStore
import app.core.RemoteTemplateSource
import app.core.TemplateImageCache
import app.template.image.TemplateImageUrls
import app.viewmodel.EditorViewModel as BaseViewModel
import conceptmapper.toPosition as k0
import extensions.toColorHex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import editormenu.EditorMenuItem
import viewext.isNoOutline as isEmptyOutline
import analytics.Analytics
import activityext.isNoShadow as isEmptyShadow
import ixvelio.app.valvotec.data.template.Attributes
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Concept
import ixvelio.app.valvotec.data.template.Effect
import ixvelio.app.valvotec.data.template.Font
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Text
import ixvelio.app.valvotec.screen.editor.common.TextItemMapper
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.valvotec.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.valvotec.util.UndoRedoManager

/**
 * Converts editor layers into template [Concept]s and [Background]s.
 */
class ConceptMapper(
    val templateRepository: BitmapStore,
    val uriResolver: TemplateImageCache,
    val remoteSource: RemoteTemplateSource
) : BaseViewModel() {

    /**
     * The editor's save state (the last save's result, whether a save has just finished), which
     * the activity collects as uiState.
     */
    val backgroundState = MutableStateFlow(EditorState(null, false))
    /**
     * uiState is the same MutableStateFlow object as backgroundState, not a read-only view, so a
     * write through either name reaches the same collectors.
     */
    val uiState = backgroundState
    /**
     * Reading this lateinit before it is assigned throws UninitializedPropertyAccessException;
     * uploadUri and resolveUri read it only for local paths.
     */
    lateinit var templateId: String
    val undoRedo = UndoRedoManager()
    /**
     * Created on first access, with its dependency taken from Koin's global context, so Koin has
     * to be started before this is first read.
     */
    val retouchRepository by lazy { RetouchRepository(org.koin.core.context.GlobalContext.get().get()) }
    /**
     * Starts at EditorEvent.Idle.
     */
    val layerState = MutableStateFlow<EditorEvent>(EditorEvent.Idle)

    /** The history entry that was current at the last save: nothing unsaved while it still is. */
    private var savedState: Any? = null

    /**
     * This is a reference comparison, so a different entry with equal contents still counts as
     * unsaved. Before any save savedState is null, so this is true only if current() also returns
     * null.
     */
    fun isSaved(): Boolean = undoRedo.current() === savedState

    /** A save finished: the current state counts as saved and loading ends. */
    fun finish() {
        // Recording the entry here keeps isSaved true until current() returns a different entry.
        savedState = undoRedo.current()
        reset()
    }

    /**
     * Effects come out in a fixed order: outline, shadow, each adjust in list order, color for
     * image items, then the flips. An empty list is returned as null. For example, an image item
     * with no outline, shadow or adjusts and scaleX = -1 yields [color, flip_horizontal].
     */
    fun buildEffects(item: EditorMenuItem): List<Effect>? {
        val effects = mutableListOf<Effect>()

        // Attributes are positional here: the size as a float, the color as hex, then blur.
        item.outline.takeIf { !it.isEmptyOutline() }?.let { outline ->
            effects.add(
                Effect(
                    name = "outline",
                    attributes = Attributes(
                        outline.size.toFloat(),
                        outline.color.toColorHex(),
                        outline.blur
                    )
                )
            )
        }

        // Shadow attributes are passed positionally as intensity, color hex, blur, distance and
        // direction.
        item.shadow.takeIf { !it.isEmptyShadow() }?.let { shadow ->
            effects.add(
                Effect(
                    name = "shadow",
                    attributes = Attributes(
                        shadow.intensity.toFloat(),
                        shadow.color.toColorHex(),
                        shadow.blur,
                        shadow.distance,
                        shadow.direction
                    )
                )
            )
        }

        // Each adjust becomes its own effect, named by the adjust's id and carrying its value as
        // amount.
        item.adjusts.forEach { adjust ->
            effects.add(
                Effect(
                    name = adjust.id,
                    attributes = Attributes(amount = adjust.value)
                )
            )
        }

        // Every image item gets a color effect, whatever its color holds; text items never get
        // one.
        if (item is EditorMenuImageItem) {
            effects.add(
                Effect(
                    name = "color",
                    attributes = Attributes(color = item.color)
                )
            )
        }

        // A negative scale marks mirroring. A scale of -1 on both axes adds both flip effects,
        // while a scale of 0 adds neither.
        if (item.transformInfo.scaleX < 0) {
            effects.add(Effect(name = "flip_horizontal"))
        }
        if (item.transformInfo.scaleY < 0) {
            effects.add(Effect(name = "flip_vertical"))
        }

        return if (effects.isEmpty()) null else effects
    }

    /**
     * Suspends because uploadUri may resolve a local file through the cache. The auto light image
     * keeps only its URI's path component and does not pass through uploadUri.
     */
    suspend fun toConcept(item: EditorMenuImageItem): Concept {
        return Concept(
            id = item.layerId.toString(),
            image = Image(
                path = uploadUri(item.uri),
                width = item.transformInfo.imageWidth.toFloat(),
                height = item.transformInfo.imageHeight.toFloat()
            ),
            label = item.title,
            isLocked = item.isLocked,
            position = item.transformInfo.k0(),
            wasReplaced = item.wasReplaced,
            isReplaceable = item.isReplaceable,
            effects = buildEffects(item),
            isShow = item.isShow,
            isAutoLightOn = item.isAutoLightOn,
            autoLightImage = item.autoLightUri?.path
        )
    }

    private fun toTextConcept(
        item: EditorMenuTextItem
    ): Concept {
        return Concept(
            id = item.layerId.toString(),
            text = Text(
                width = item.transformInfo.imageWidth.toFloat(),
                // Use the mapped font when tag and font id match, else build one from style and family
                font = item.textItem.run {
                    // Style codes 1, 2 and 3 map to named variants; any other value, including 0,
                    // gives "regular".
                    val style = when (textStyle) {
                        1 -> "bold"
                        2 -> "italic"
                        3 -> "bold_italic"
                        else -> "regular"
                    }
                    // The family name comes from the first mapping whose font equals the item's
                    // font, and "Inter" is used when none does.
                    val familyName = TextItemMapper.fontMappings.entries
                        .firstNotNullOfOrNull { if (it.value.font == font) it.key.familyName else null }
                        ?: "Inter"
                    // A matching tag alone is not enough: a mapping with the same tag but a
                    // different font falls through to the newly built Font.
                    TextItemMapper.fontMappings.entries
                        .find { it.value.fontTag == textFont.fontTag && it.value.font == font }
                        ?.key ?: Font(variant = style, familyName = familyName)
                },
                content = item.textItem.text,
                fontSize = item.textItem.textSize,
                backgroundColor = item.textItem.backgroundColor.toColorHex(),
                foregroundColor = item.textItem.textColor.toColorHex(),
                characterSpacing = item.textItem.characterSpacing,
                lineSpacing = item.textItem.lineSpacing,
                allCaps = item.textItem.allCaps,
                alignment = when (item.textItem.gravity) { android.view.Gravity.START -> "left"; android.view.Gravity.END -> "right"; else -> "center" }
            ),
            label = item.title,
            position = item.transformInfo.k0(),
            wasReplaced = item.wasReplaced,
            isReplaceable = item.isReplaceable,
            effects = buildEffects(item),
            isShow = item.isShow,
            isLocked = item.isLocked,
        )
    }

    /**
     * Layers that are neither image nor text items are dropped, and the order of the rest is kept.
     * The mapping runs one item at a time, so each image's uploadUri finishes before the next item
     * starts.
     */
    suspend fun toConcepts(items: List<EditorMenuItem>): List<Concept> {
        return items.mapNotNull {
            when (it) {
                is EditorMenuImageItem -> toConcept(it)
                is EditorMenuTextItem -> toTextConcept(it)
                else -> null
            }
        }
    }

    /**
     * Local files are resolved through the template image cache; remote template URLs
     * keep only the part after "/templates/".
     */
    suspend fun uploadUri(uri: Uri): String {
        // Locality is decided from the URI's path component alone.
        return if (Analytics.isLocalPath(uri.path)) {
            // When the cache gives no URI, or one with a null path, the result is an empty string
            // rather than an error.
            uriResolver.resolveImageUri(uri, templateId)?.path.orEmpty()
        } else {
            val imagePrefix = TemplateImageUrls.cdnImagePrefix
            val urlStr = uri.toString()
            if ("templates" in urlStr) {
                urlStr.split("/templates/").lastOrNull().orEmpty()
            } else urlStr
        }
    }

    /**
     * Remote URIs are returned unchanged. Local ones go through the cache and may come back null,
     * in which case the shape and stock photo adders stop without adding a layer.
     */
    suspend fun resolveUri(uri: Uri): Uri? =
        if (!Analytics.isLocalPath(uri.path)) uri else uriResolver.resolveImageUri(
            uri,
            templateId
        )

    /** Auto light for an image layer: the retouched image comes back through layerState. */
    fun autoLightEdit(uri: Uri, layerId: Int) = viewModelScope.launch { RetouchTask(this@ConceptMapper, uri, layerId).run() }

    /**
     * The background image is null when the item has no uri; color and generationStyleId are
     * copied as they are.
     */
    suspend fun toBackground(item: EditorMenuBackgroundItem): Background {
        return Background(
            image = item.uri?.let {
                Image(
                    path = uploadUri(it),
                    width = item.transformInfo.imageWidth.toFloat(),
                    height = item.transformInfo.imageHeight.toFloat()
                )
            },
            position = item.transformInfo.k0(),
            color = item.color,
            generationStyleId = item.generationStyleId
        )
    }

    /**
     * Export: the plain PNG written through BillingResults.saveImage (the copy without a watermark)
     * and the gallery copy (MediaStore values) with the app's name as watermark while
     * "enable_watermark" is on; null when the PNG can't be written, a null gallery copy where no
     * MediaStore answers.
     */
    suspend fun saveImage(bitmap: android.graphics.Bitmap, format: android.graphics.Bitmap.CompressFormat): SaveImageResult? {
        // The continuation is handed to BillingResults.saveImage, which can either return the path
        // directly or resume later. The result is cast to String?, and a null path ends the export
        // with null.
        val path = suspendCoroutineUninterceptedOrReturn<Any?> {
            app.core.BillingResults.saveImage(app.core.BillingResults(templateRepository), bitmap, it)
        } as String? ?: return null
        val context = templateRepository.context
        var output = bitmap
        // Preferences are read from "snap_edit" in private mode (0), and the watermark is on when
        // the key is absent.
        if (context.getSharedPreferences("snap_edit", 0).getBoolean("enable_watermark", true)) {
            // The text is drawn on a mutable ARGB_8888 copy, so the bitmap passed in stays
            // unmarked.
            output = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, true)
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                color = android.graphics.Color.WHITE
                // The text size is a 24th of the width, and the text is right-aligned half a text
                // size in from the right and bottom edges. For a 1080-pixel-wide image that gives
                // a 45-pixel size, drawn at x = 1057.5 and y = height - 22.5.
                textSize = output.width / 24f
                textAlign = android.graphics.Paint.Align.RIGHT
                setShadowLayer(2f, 1f, 1f, android.graphics.Color.BLACK)
            }
            android.graphics.Canvas(output).drawText(
                context.getString(ixvelio.app.valvotec.R.string.app_name),
                output.width - paint.textSize / 2, output.height - paint.textSize / 2, paint
            )
        }
        // The gallery insert and the compression (quality 100) run on the IO dispatcher. savedUri
        // is null when the insert returns null.
        val savedUri = withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, BitmapStore.buildContentValues(format))
                ?.also { uri -> resolver.openOutputStream(uri)?.use { output.compress(format, 100, it) } }
        }
        // Pairs the gallery URI with a file URI for the path that saveImage returned.
        return SaveImageResult(savedUri, Uri.fromFile(java.io.File(path)))
    }

    /** The export is done: the screen shows it (EditorState.isSaved) and the work counts as saved. */
    fun finishProcessingAndSetResult(result: SaveImageResult) {
        // Records the saved entry the same way finish does, but publishes EditorState(result,
        // true) instead of calling reset.
        savedState = undoRedo.current()
        backgroundState.value = EditorState(result, true)
    }
}
