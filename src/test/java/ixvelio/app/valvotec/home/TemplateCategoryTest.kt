/*
 * Follows the home tab's "See all" path. MainActivity loads categories from the StandInServer into
 * HomeFragment's controller, and the test invokes seeAllCallback with the first one. It checks
 * that TemplateCategoryFragment shows that category and that its grid matches a direct
 * getHomeCategories call made through the Koin-held ApiService. A tap on the first grid model must
 * then start LayerEditorActivity with that template as the "data" extra. tearDown stops the server
 * and Koin so the next test gets a fresh context and a free port.
 */
package ixvelio.app.valvotec.home

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiService
import com.airbnb.epoxy.EpoxyControllerAdapter
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.MainActivity
import ixvelio.app.valvotec.screen.home.category.TemplateCategoryFragment
import ixvelio.app.valvotec.screen.home.home.HomeFragment
import kotlinx.coroutines.runBlocking
import models.TemplateModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** "See all" from the home tab opens TemplateCategoryFragment with the category's grid, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TemplateCategoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    @Test
    fun seeAllShowsTheCategoysTemplatesInTheGridAndATapOpensTheEditor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primaryNavigationFragment is the destination on top, so these casts fail
        // fast if the home tab, or later the category screen, is not the one shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        val home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        // Categories arrive from the server asynchronously, so waitFor polls until the controller
        // holds at least one.
        waitFor("the categories") { home.controller.items.isNotEmpty() }
        val category = home.controller.items.first()

        home.controller.seeAllCallback!!.invoke(category)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as TemplateCategoryFragment
        assertEquals(category.id, screen.selectedCategory!!.id)
        assertEquals(category.titleName, screen.binding.label.text.toString())

        val adapter = screen.binding.content.adapter as EpoxyControllerAdapter
        waitFor("the category's grid") { adapter.copyOfModels.isNotEmpty() }
        // The expected ids are fetched again from the same server through the app's own ApiService
        // and filtered to the category's id, so the check follows whatever the server data holds
        // rather than fixed ids.
        val expected = runBlocking { GlobalContext.get().get<ApiService>().getHomeCategories(category.id, null).body()!!.data!! }
            .single { it.id == category.id }.items!!.map { it.id }
        val shown = adapter.copyOfModels.map { (it as TemplateModel).template!! }
        assertEquals(expected, shown.map(Template::id))
        // The home row may hold fewer templates than the full grid, so the grid only needs at
        // least as many.
        assertTrue(shown.size >= category.items!!.size)

        // A tap opens the editor with the template, as the home feed does.
        (adapter.copyOfModels.first() as TemplateModel).clickListener!!.onClick(screen.binding.content)
        // nextStartedActivity reads the intent the click started through the shadow; the editor
        // itself is not launched.
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals("ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity", editor.component!!.className)
        assertEquals(shown.first().id, editor.getParcelableExtra<Template>("data")!!.id)
    }
}
