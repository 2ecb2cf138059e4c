/*
 * Renders one home template card outside MainActivity. A small Epoxy controller adds the
 * ratio-unknown card for the sale_2 template, which Gson parses from the bundled templates
 * resource. A RecyclerView in a plain Activity shows the card at 1080 × 1920, and the test checks
 * its title, preview ratio, pro icon and click.
 */
package ixvelio.app.valvotec.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.google.gson.Gson
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.HomeTemplateCategory
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.view.HomeTemplateItemView
import ixvelio.app.valvotec.screen.home.view.clickListener
import ixvelio.app.valvotec.screen.home.view.gridCol
import ixvelio.app.valvotec.screen.home.view.homeTemplateItemViewRatioUnknown
import ixvelio.app.valvotec.screen.home.view.template
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeViewsTest {
    @After
    fun tearDown() = stopKoin()

    /** One template card, as the home feed builds it for a template of an unlisted ratio. */
    private class OneTemplateController(val template: Template, val onClick: (Template) -> Unit) : EpoxyController() {
        // Builds exactly one model, keyed by the template id, so the card is the RecyclerView's
        // first child.
        override fun buildModels() {
            add(homeTemplateItemViewRatioUnknown {
                id(template.id)
                template(template)
                gridCol("2.5")
                // The listener hands back the same Template instance it was built with, and the
                // assertSame below depends on that.
                clickListener(View.OnClickListener { onClick(template) })
            })
        }
    }

    @Test
    fun templateCardShowsTitleRatioAndClicks() {
        val app = RuntimeEnvironment.getApplication()
        val json = app.resources.openRawResource(R.raw.templates).bufferedReader().use { it.readText() }
        // Parsed into an array because the resource is a JSON array of categories.
        val categories = Gson().fromJson(json, Array<HomeTemplateCategory>::class.java)
        val template = categories.flatMap { it.items.orEmpty() }.first { it.id == "sale_2" }

        var clicked: Template? = null
        val controller = OneTemplateController(template) { clicked = it }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recyclerView = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = controller.adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(recyclerView, 1080, 1920) })
        // The model build and the adapter updates run through the main looper, hence the idle
        // before layout.
        controller.requestModelBuild()
        shadowOf(Looper.getMainLooper()).idle()
        // Measuring and laying out by hand makes the RecyclerView attach its first child at the
        // full 1080 × 1920 size.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)

        val card = recyclerView.getChildAt(0) as HomeTemplateItemView
        assertEquals("Flash sale", card.binding.title.text.toString())
        assertEquals(View.VISIBLE, card.binding.title.visibility)
        val previewParams = card.binding.previewWithThumbnail.layoutParams as ConstraintLayout.LayoutParams
        // The preview's constraint ratio comes from the template; for sale_2 it is 1080:1920.
        assertEquals("1080:1920", previewParams.dimensionRatio)
        assertEquals(View.GONE, card.binding.iconPro.visibility)

        card.performClick()
        // assertSame checks that the very template instance reached the callback, not an equal
        // copy.
        assertSame(template, clicked)
    }
}
