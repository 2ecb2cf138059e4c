/*
 * Holds the state for the background generation screen: the published style category, the cutout
 * data, the target aspect ratio and the running generation job. generateTemplates turns the
 * server's style list into templates that share one concept built from removeImageData.
 * updateCategories publishes them, or closes the screen when there are none. launchGeneration then
 * runs generateReplacementImages on the IO dispatcher. removeImageData must be assigned before
 * generateTemplates runs, or the lateinit access throws.
 */
package ixvelio.app.valvotec.screen.backgroundgeneration

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope

import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.backgroundgeneration.BackgroundGenerationStyle
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Background
import ixvelio.app.valvotec.data.template.Image
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.removebg.dialog.RemovingImageData

import app.core.BitmapStore
import app.network.ApiService
import app.utils.loadBitmapFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BackgroundGenerationViewModel(
    api: ApiService,
    imageSaver: BitmapStore
) : BackgroundGenerationRepository(api, imageSaver) {

    private val categoriesFlow = MutableStateFlow<List<HomeTemplateCategory>>(emptyList())
    val categories = categoriesFlow.asStateFlow()

    /**
     * Built on first access and reused afterwards; placeholderItems returns this same list.
     */
    val placeholders by lazy {
        createPlaceholderItems()
    }

    lateinit var removeImageData: RemovingImageData

    var job: Job? = null

    /** Set once the cutout came back retouched (api/retouch/v1), which runs once per screen. */
    var isRetouched = false

    /**
     * Set to true and false by the coroutine in launchGeneration.
     */
    @set:JvmName("setIsLoading")
    var isLoading = false
    /**
     * The default 1000x1000 ratio is used for concepts and template sizes until it is reassigned.
     */
    var aspectRatio = AspectRatio(1000, 1000)

    /**
     * Keeps the input order and drops each style whose thumbnail Uri is null or fails to load, so
     * the result can be shorter than the input.
     */
    suspend fun generateTemplates(response: List<BackgroundGenerationStyle>): List<Template> {
        // A single concept object is built once and shared by every template.
        val concept = removeImageData.asConcept(aspectRatio)
        return response.map {
            val bitmap = it.thumbnailUrl?.toUri()?.let { uri -> loadBitmapFromUri(imageSaver.context, uri) }
            if (bitmap == null) {
                return@map null
            }
            // Float division, so an 800x600 thumbnail gives 1.333 rather than 1.
            val ratio = bitmap.width / bitmap.height.toFloat()
            val size = fitSize(ratio, aspectRatio.width, aspectRatio.height)
            // The id is filtered, so a style id "neon-city 2" becomes "neoncity2", while the title
            // and background ids keep the raw styleId.
            Template(
                // Only letters, digits and underscores are kept for the id
                id = Regex("[^A-Za-z0-9_]").replace(it.styleId, ""),
                title = it.styleId,
                aspectRatio = aspectRatio,
                background = Background(
                    image = Image(
                        path = it.thumbnailUrl,
                        width = size.width,
                        height = size.height,
                    ),
                    id = it.styleId,
                    generationStyleId = it.styleId,
                ),
                concepts = listOf(concept),
                requiredPro = it.premium.orFalse(),
            )
        }.filterNotNull()
    }

    fun launchGeneration(template: List<Template>) {
        // A new launch cancels the previous one, so only the latest templates get their
        // backgrounds.
        job?.cancel()
        // Runs in viewModelScope, so the job also ends when the view model is cleared.
        job = viewModelScope.launch(Dispatchers.IO) {
            isLoading = true
            generateReplacementImages(template, this@BackgroundGenerationViewModel)
            isLoading = false
        }
    }

    val placeholderItems: List<BackgroundGenerationStyle>
        get() = placeholders

    /**
     * Null until a category has been published.
     */
    val categoryItems: List<Template>?
        get() = categoriesFlow.value.firstOrNull()?.items

    /**
     * Null or empty input closes the screen instead of publishing anything.
     */
    fun updateCategories(templates: List<Template>?) {
        if (templates.isNullOrEmpty()) {
            showState(CloseAction.instance)
        } else {
            // Replaces the value with one category rather than appending, and the id from the
            // current time differs between calls.
            categoriesFlow.update {
                listOf(
                    HomeTemplateCategory(
                        id = System.currentTimeMillis().toString(),
                        items = templates,
                    )
                )
            }
        }
    }
}
