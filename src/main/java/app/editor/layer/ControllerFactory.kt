/*
 * Maps a fixed integer index to a zero-argument producer of editor, home, onboarding and animation
 * objects, so one class can serve as many different Function0 values. Each shared instance in the
 * companion object fixes its index once. invoke() then switches on that index and builds a fresh
 * result on every call: several indices return Unit, and the catch-all branch returns a spinning
 * animation. The two category-list branches parse a JSON value with RemoteConfigManager's Gson and
 * fall back to bundled lists when parsing fails or yields nothing. The color branches delegate to
 * createColorController, which sets the same twenty-entry palette whatever the index.
 */
package app.editor.layer

import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.onboarding2.OnboardingStep
import kotlin.jvm.internal.Lambda
import gl.filter.ValvoTecController
import app.core.CollectionCategoryListType
import app.core.GraphicCategoryListType
import app.core.RemoteConfigManager
import ixvelio.app.valvotec.ValvoTecApplication
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.customview.ColorEpoxyController
import ixvelio.app.valvotec.data.editor.ImageGraphicCategory
import ixvelio.app.valvotec.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionCategoryEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicCategoryEpoxyController
import ixvelio.app.valvotec.screen.editor.main.menu.sub.insertlayer.graphic.GraphicEpoxyController
import ixvelio.app.valvotec.screen.editor.resize.ResizeController
import ixvelio.app.valvotec.screen.home.view.BaseHomeEpoxyController
import ixvelio.app.valvotec.screen.home.view.HomeCutoutEpoxyController
import ixvelio.app.valvotec.screen.home.view.HomeTopActionController
import ixvelio.app.valvotec.screen.removebg.crop.RatioEpoxyController

// Shared no-argument function; the index selects which value invoke() produces.
class ControllerFactory : Lambda<Any?>, Function0<Any?> {

    /**
     * Set once at construction and never changed. It is the only state, so two instances with
     * equal index behave identically.
     */
    @JvmField
    val index: Int

    /**
     * Passes arity 0 to Lambda, matching Function0. Any Int is accepted, and values outside 0..21
     * fall into the animation branch of invoke().
     */
    constructor(index: Int) : super(0) {
        this.index = index
    }

    /**
     * Each controller branch builds a new object per call, so callers sharing a companion instance
     * never share the returned controller. The return type is Any?, so callers must cast the
     * result to the type their index produces.
     */
    override fun invoke(): Any? {
        when (index) {
            // Indices 0, 1, 4, 18 and 20 do no work and return Unit.
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            // Indices 2, 3, 6, 7 and 8 all produce a ColorEpoxyController with the same colors;
            // see createColorController.
            2 -> {
                return createColorController()
            }
            3 -> {
                return createColorController()
            }
            4 -> {
                return Unit
            }
            5 -> {
                val controller = EditorMainMenuEpoxyController()

                return controller
            }
            6 -> {
                return createColorController()
            }
            7 -> {
                return createColorController()
            }
            8 -> {
                return createColorController()
            }
            9 -> {
                // The controller is typed as the base list class so that items can be assigned
                // after the parse below, whichever list wins.
                val controller: BaseListEpoxyController<ImageGraphicCategory> = CollectionCategoryEpoxyController()
                val type = CollectionCategoryListType().type
                var entries: List<ImageGraphicCategory>
                try {
                    // Any exception here sends control to the bundled list, including a parse
                    // failure or a null result, since Gson returns null for null input and using
                    // that value throws. For example, a stored value of "[]" parses to an empty
                    // list, the check below throws, and the controller receives the sixteen
                    // bundled background categories.
                    entries = RemoteConfigManager.gson.fromJson(yc.g_2.E().d("KEY_EDITOR_COLLECTION_CATEGORY"), type)
                    if (entries.isEmpty()) {
                        throw IllegalStateException("Empty Template")
                    }
                } catch (e: Exception) {
                    // Missing, unreadable or empty remote value: use the bundled categories.
                    entries = listOf(
                        ImageGraphicCategory("black-white", "backgrounds/black-white/nordwood-themes-nDd3dIkkOLo-unsplash.jpg", "Black & white", 5023, 3349),
                        ImageGraphicCategory("colorful", "backgrounds/colorful/pexels-steve-johnson-1704120.jpg", "Colorful", 1724, 1417),
                        ImageGraphicCategory("gradient", "backgrounds/gradient/RB%20Gradient%20Background%20004.jpg", "Gradient", 3840, 2160),
                        ImageGraphicCategory("landscape", "backgrounds/landscape/simon-berger-MxGPHq_UHaA-unsplash.jpg", "Landscape", 5669, 3189),
                        ImageGraphicCategory("light", "backgrounds/light/pexels-spemone-251603.jpg", "Light", 5184, 3456),
                        ImageGraphicCategory("nature", "backgrounds/nature/feey-7d7OR-RvufU-unsplash-min.jpg", "Nature", 3200, 4000),
                        ImageGraphicCategory("pastel", "backgrounds/pastel/mae-mu-_C5zsV_p-YI-unsplash.jpg", "Pastel", 3648, 4560),
                        ImageGraphicCategory("podium-3d", "backgrounds/podium-3d/alper-guzeler--G0xN0EOCHA-unsplash.jpg", "Podium 3D", 3000, 2250),
                        ImageGraphicCategory("seasons", "backgrounds/seasons/elena-kloppenburg-gKkiUhz8UvY-unsplash.jpg", "Seasons", 2126, 1417),
                        ImageGraphicCategory("shadow", "backgrounds/shadow/augustine-wong-zB1JO_sWlOE-unsplash.jpg", "Shadow", 2126, 1417),
                        ImageGraphicCategory("sky", "backgrounds/sky/dear-zndRuT8ztME-unsplash.jpg", "Sky", 2126, 1417),
                        ImageGraphicCategory("street-wall", "backgrounds/street-wall/james-orr-4e3MNCrkxxg-unsplash.jpg", "Street & Wall", 2268, 1512),
                        ImageGraphicCategory("studio", "backgrounds/studio/samantha-gades-BlIhVfXbi9s-unsplash.jpg", "Studio", 6016, 4016),
                        ImageGraphicCategory("texture-pattern", "backgrounds/texture-pattern/pawel-czerwinski-8uZPynIu-rQ-unsplash.jpg", "Texture & pattern", 4000, 6000),
                        ImageGraphicCategory("wood", "backgrounds/wood/andrey-haimin-q2Fyzn-KJOQ-unsplash.jpg", "Wood", 2126, 1417),
                        ImageGraphicCategory("workspace", "backgrounds/workspace/pexels-lukas-317377-min.jpg", "Workspace", 2268, 1501))
                }
                // The parsed list has passed the emptiness check and the fallback has sixteen
                // entries, so the returned controller never holds an empty list.
                controller.items = entries
                return controller
            }
            10 -> {
                val controller = CollectionEpoxyController()

                return controller
            }
            11 -> {
                val controller: BaseListEpoxyController<ImageGraphicCategory> = GraphicCategoryEpoxyController()
                val type = GraphicCategoryListType().type
                var entries: List<ImageGraphicCategory>
                try {
                    // Follows the same pattern as index 9, but with
                    // KEY_EDITOR_INSERT_LAYER_CATEGORY and GraphicCategoryListType. A failure here
                    // yields the seven bundled graphic categories instead.
                    entries = RemoteConfigManager.gson.fromJson(yc.g_2.E().d("KEY_EDITOR_INSERT_LAYER_CATEGORY"), type)
                    if (entries.isEmpty()) {
                        throw IllegalStateException("Empty Template")
                    }
                } catch (e: Exception) {
                    // Missing, unreadable or empty remote value: use the bundled categories.
                    entries = listOf(
                        ImageGraphicCategory("sharps", "graphics/sharps/sharp_geometric_08.png", "Sharps", 768, 768),
                        ImageGraphicCategory("tags", "graphics/tags/new_tag_01.png", "Tags", 768, 768),
                        ImageGraphicCategory("stickers", "graphics/stickers/sticker_retro_15.png", "Stickers", 768, 768),
                        ImageGraphicCategory("3d_objects", "graphics/3d_objects/3D_object_14.png", "3D objects", 768, 768),
                        ImageGraphicCategory("accessories", "graphics/accessories/accessories_09.png", "Accessories", 768, 752),
                        ImageGraphicCategory("emojis", "graphics/emojis/emoji_10.png", "Emojis", 768, 768),
                        ImageGraphicCategory("arrows", "graphics/arrows/arrow_16.png", "Arrows", 768, 768))
                }
                controller.items = entries
                return controller
            }
            12 -> {
                val controller = GraphicEpoxyController()

                return controller
            }
            13 -> {
                // Reads the application instance at invoke time, not when the factory object is
                // created, and hands it to the controller constructor.
                val application: ValvoTecApplication = ValvoTecApplication.instance
                val controller = ValvoTecController(application)

                return controller
            }
            14 -> {
                val controller = ResizeController()

                return controller
            }
            15 -> {
                return HomeTopActionController()
            }

            16 -> {
                return HomeCutoutEpoxyController()
            }
            17 -> {
                // Returns a three-element list rather than a controller. Each step pairs a
                // drawable, a description string, a title string and two hex color strings.
                return listOf(
                    OnboardingStep(R.drawable.onboarding_page_1, R.string.onboarding_step_1_description, R.string.onboarding_step_1_title, "#B13C75", "#F0E3EA"),
                    OnboardingStep(R.drawable.onboarding_page_2, R.string.onboarding_step_2_description, R.string.onboarding_step_2_title, "#168186", "#EDFCCF"),
                    OnboardingStep(R.drawable.onboarding_page_3, R.string.onboarding_step_3_description, R.string.onboarding_step_3_title, "#983BB5", "#FCECFB"))
            }
            18 -> {
                return Unit
            }
            19 -> {
                val controller = RatioEpoxyController()

                return controller
            }
            20 -> {
                return Unit
            }
            21 -> {
                val editor = BaseHomeEpoxyController()

                return editor
            }
            else -> {
                // Reached by index 22 and by any other index outside 0..21. Pivot type 1 is
                // Animation.RELATIVE_TO_SELF, so both 0.5 pivots rotate the view about its own
                // center, from 0 to 360 degrees.
                val animation = RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)
                animation.interpolator = LinearInterpolator()
                // -1 equals Animation.INFINITE, so the linear 1.5-second turn repeats until the
                // animation is cancelled.
                animation.repeatCount = -1
                animation.duration = 1500L
                return animation
            }
        }
    }

    /**
     * Both branches build an identical controller with the same twenty colors, white and black
     * first. Indices 2, 3, 6 and 7 match the first branch and index 8 takes the else branch, so
     * all five get equal palettes. Each call returns a new controller with a new list.
     */
    fun createColorController(): ColorEpoxyController {
        when (index) {
            2, 3, 6, 7 -> {
                val controller = ColorEpoxyController()
                controller.colors = (listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"))
                return controller
            }
            else -> {
                val controller = ColorEpoxyController()
                controller.colors = (listOf("#FFFFFF", "#000000", "#FFE601", "#FA3232", "#00B05C", "#4481F8", "#FD9F00", "#FF7F50", "#FFA07A", "#FFD700", "#FFFF00", "#7FFF00", "#00FF00", "#008000", "#008080", "#0000FF", "#4B0082", "#DDA0DD", "#FF0000", "#5E17EB"))
                return controller
            }
        }
    }

    /**
     * Each constant is built once when the companion initializes and is shared by all users; only
     * invoke() creates new objects. Declaration order does not follow index order: homeCutoutList
     * uses 16 but is declared after homePanel at 21.
     */
    companion object {
        @JvmField
        val noneFactory: ControllerFactory = ControllerFactory(0)
        @JvmField
        val idleFactory: ControllerFactory = ControllerFactory(1)
        @JvmField
        val defaultColorPalette: ControllerFactory = ControllerFactory(2)
        @JvmField
        val alternateColorPalette: ControllerFactory = ControllerFactory(3)
        /**
         * Index 4 returns Unit from invoke(), the same as indices 0 and 1.
         */
        @JvmField
        val nullFactory: ControllerFactory = ControllerFactory(4)
        @JvmField
        val editorMainMenu: ControllerFactory = ControllerFactory(5)

        @JvmField
        val highlightColorPalette: ControllerFactory = ControllerFactory(6)
        @JvmField
        val accentColorPalette: ControllerFactory = ControllerFactory(7)
        @JvmField
        val fallbackColorPalette: ControllerFactory = ControllerFactory(8)
        /**
         * Index 9 reads remote config on every invoke, so a changed remote value is picked up by
         * the next controller built.
         */
        @JvmField
        val collectionCategoryList: ControllerFactory = ControllerFactory(9)
        @JvmField
        val collectionList: ControllerFactory = ControllerFactory(10)
        @JvmField
        val graphicCategoryList: ControllerFactory = ControllerFactory(11)
        @JvmField
        val graphicList: ControllerFactory = ControllerFactory(12)
        /**
         * Index 13 builds a new ValvoTecController bound to the application on each call.
         */
        @JvmField
        val appSession: ControllerFactory = ControllerFactory(13)
        @JvmField
        val resizePanel: ControllerFactory = ControllerFactory(14)
        @JvmField
        val homeTopActions: ControllerFactory = ControllerFactory(15)

        @JvmField
        val onboardingSteps: ControllerFactory = ControllerFactory(17)
        @JvmField
        val ratioPanelFallback: ControllerFactory = ControllerFactory(18)
        @JvmField
        val ratioPanel: ControllerFactory = ControllerFactory(19)
        @JvmField
        val homePanelFallback: ControllerFactory = ControllerFactory(20)
        @JvmField
        val homePanel: ControllerFactory = ControllerFactory(21)
        @JvmField
        val homeCutoutList: ControllerFactory = ControllerFactory(16)
        /**
         * Index 22 has no case of its own, so invoke() takes the else branch and returns a new
         * infinitely repeating RotateAnimation on each call.
         */
        @JvmField
        val rotatingSpinner: ControllerFactory = ControllerFactory(22)
    }
}
