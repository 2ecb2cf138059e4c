package app.editor.layer

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.BitmapStore
import app.core.RemoteTemplateSource
import app.core.TemplateImageCache
import app.template.image.TemplateImageUrls
import app.viewmodel.BaseViewModel
import com.android.billingclient.api.k0
import extensions.toColorHex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layeritem.EditorMenuItem
import outlines.isEmptyOutline
import paths.isLocalPath
import shadows.isEmptyShadow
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
     * Starts with no error and not loading; the combine below maps its isLoading, error and
     * shouldFinish straight into layerState.
     */
    val backgroundState = MutableStateFlow(EditorState(null, false))
    lateinit var templateId: String
    val uriQueue = UndoRedoManager()
    /**
     * Insertion-ordered set; its size is the numerator of the progress ratio, so each URI counts
     * once however often it is processed.
     */
    val processedUris = LinkedHashSet<Uri>()
    val layerState = MutableStateFlow(LayerState.Empty)

    init {
        viewModelScope.launch {
            // Recomputes progress whenever either flow emits. Example: 3 processed of 4 queued
            // gives 0.75; with an empty queue the ratio is 0/0, which is NaN in Float.
            combine(
                backgroundState,
                uriQueue.state
            ) { state, queueState ->
                LayerState(
                    isLoading = state.isLoading,
                    progress = processedUris.size.toFloat() / queueState.size.toFloat(),
                    error = state.error,
                    shouldFinish = state.shouldFinish
                )
            }.onEach { layerState.value = it }
                .collect()
        }
    }

    /**
     * Returns null rather than an empty list when the item has no effects, so callers store no
     * effect entry at all.
     */
    fun buildEffects(item: EditorMenuItem): List<Effect>? {
        val effects = mutableListOf<Effect>()

        item.outline.takeIf { !it.isEmptyOutline() }?.let { outline ->
            effects.add(
                Effect(
                    type = "outline",
                    attributes = Attributes(
                        outline.size.toFloat(),
                        outline.color.toColorHex(),
                        outline.blur
                    )
                )
            )
        }

        item.shadow.takeIf { !it.isEmptyShadow() }?.let { shadow ->
            effects.add(
                Effect(
                    type = "shadow",
                    attributes = Attributes(
                        shadow.intensity,
                        shadow.color.toColorHex(),
                        shadow.blur,
                        shadow.distance,
                        shadow.direction
                    )
                )
            )
        }

        // Each adjustment becomes its own effect, typed by the adjustment id and holding only its
        // value.
        item.adjusts.forEach { adjust ->
            effects.add(
                Effect(
                    type = adjust.id,
                    attributes = Attributes(value = adjust.value)
                )
            )
        }

        if (item is EditorMenuImageItem) {
            effects.add(
                Effect(
                    type = "color",
                    attributes = Attributes(color = item.color)
                )
            )
        }

        // A negative scale means the layer is mirrored; the flip is recorded as a separate effect
        // rather than in the position.
        if (item.transformInfo.scaleX < 0) {
            effects.add(Effect(type = "flip_horizontal"))
        }
        if (item.transformInfo.scaleY < 0) {
            effects.add(Effect(type = "flip_vertical"))
        }

        // Order of the list is outline, shadow, adjustments, color, then flips.
        return if (effects.isEmpty()) null else effects
    }

    suspend fun toConcept(item: EditorMenuImageItem): Concept {
        return Concept(
            id = item.layerId.toString(),
            image = Image(
                uri = uploadUri(item.uri),
                width = item.transformInfo.imageWidth,
                height = item.transformInfo.imageWidth
            ),
            title = item.title,
            isLocked = item.isLocked,
            position = item.transformInfo.k0(),
            wasReplaced = item.wasReplaced,
            isReplaceable = item.isReplaceable,
            effect = buildEffects(item),
            isVisible = item.isShow,
            isAutoLightOn = item.isAutoLightOn,
            autoLightUri = item.autoLightUri?.path
        )
    }

    private fun toTextConcept(
        item: EditorMenuTextItem
    ): Concept {
        return Concept(
            id = item.layerId.toString(),
            text = Text(
                width = item.transformInfo.imageWidth,
                // Use the mapped font when tag and font id match, else build one from style and family
                font = item.textItem.run {
                    // Style codes 1, 2 and 3 map to named styles; any other value falls back to
                    // "regular".
                    val style = when (textStyle) {
                        1 -> "bold"
                        2 -> "italic"
                        3 -> "bold_italic"
                        else -> "regular"
                    }
                    // First family whose mapped font matches the item's font; "Inter" when none
                    // does.
                    val familyName = TextItemMapper.fontMappings.entries
                        .firstNotNullOfOrNull { if (it.value.font == font) it.key.familyName else null }
                        ?: "Inter"
                    // An exact match on both tag and font reuses the mapped Font key as is.
                    TextItemMapper.fontMappings.entries
                        .find { it.value.fontTag == textFont.fontTag && it.value.font == font }
                        ?.key ?: Font(style = style, family = familyName)
                },
                text = item.textItem.text,
                fontSize = item.textItem.textSize,
                background = item.textItem.backgroundColor.toColorHex(),
                color = item.textItem.textColor.toColorHex(),
                chSpacing = item.textItem.characterSpacing,
                lineHeight = item.textItem.lineSpacing,
                isCaps = item.textItem.allCaps,
                alignment = item.textItem.textAlignment
            ),
            title = item.title,
            position = item.transformInfo.k0(),
            wasReplaced = item.wasReplaced,
            isReplaceable = item.isReplaceable,
            effect = buildEffects(item),
            isVisible = item.isShow,
            isLocked = item.isLocked,
        )
    }

    suspend fun toConcepts(items: List<EditorMenuItem>): List<Concept> {
        // Items that are neither image nor text layers, such as background items, are dropped from
        // the result.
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
        // A local path that the cache cannot resolve yields an empty string, not a failure.
        return if (uri.path.isLocalPath()) {
            uriResolver.resolveImageUri(uri, templateId)?.path.orEmpty()
        } else {
            val imagePrefix = TemplateImageUrls.cdnImagePrefix
            val urlStr = uri.toString()
            // Example: ".../templates/a/b.png" keeps "a/b.png"; lastOrNull never returns null
            // after split, since split returns at least one element.
            if ("templates" in urlStr) {
                urlStr.split("/templates/").lastOrNull().orEmpty()
            } else urlStr
        }
    }

    /**
     * Non-local or path-less URIs pass through unchanged; only local ones go through the cache,
     * and may come back null.
     */
    suspend fun resolveUri(uri: Uri): Uri? =
        if (uri.path?.isLocalPath() != true) uri else uriResolver.resolveImageUri(
            uri,
            templateId
        )

    /**
     * Ready when the queue is empty or its current snapshot has already been processed.
     */
    val isReady
        get() = processedUris.contains(uriQueue.snapshot()) || uriQueue.items.isEmpty()

    suspend fun toBackground(item: EditorMenuBackgroundItem): Background {
        return Background(
            image = item.uri?.let {
                Image(
                    uri = uploadUri(it),
                    width = item.transformInfo.imageWidth,
                    height = item.transformInfo.imageWidth
                )
            },
            position = item.transformInfo.k0(),
            backgroundColor = item.color,
            generationStyleId = item.generationStyleId
        )
    }
}
