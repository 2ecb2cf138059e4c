/*
 * Tests SearchViewModel's rules without any UI: debouncing, the empty-query state, no-result and
 * error states, and paging. The view model comes from Koin, and an init collector records every
 * query that enters SearchingState, which counts the searches actually run. Tests set keyword and
 * then advance the looper or poll with waitFor until the state settles.
 */
package ixvelio.app.valvotec.search

import androidx.lifecycle.viewModelScope
import app.search.ErrorState
import app.search.QueryEmptyState
import app.search.ResultEmptyState
import app.search.SearchCategoriesLoader
import app.search.SearchViewModel
import app.search.SearchingState
import app.search.SuccessState
import ixvelio.app.valvotec.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.server.StandInServer

/** The search rules through SearchViewModel against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer(8089).requireJwt(app.getString(R.string.api_key)).start()
    /**
     * Taken from Koin's global context, so Koin must already be running when the test instance is
     * built; tearDown stops it.
     */
    private val viewModel = GlobalContext.get().get<SearchViewModel>()

    /** Queries that reached the server: each search starts by showing SearchingState. */
    private val searched = mutableListOf<String>()

    init {
        // With Unconfined, the collector runs in whichever thread emits, so each SearchingState is
        // recorded as soon as it appears.
        viewModel.uiState.onEach { if (it.searchState == SearchingState.INSTANCE) searched += it.query }
            .launchIn(CoroutineScope(Dispatchers.Unconfined))
    }

    @After
    fun tearDown() {
        server.stop()
        stopKoin()
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle(50)
            Thread.sleep(5)
        }
        assertTrue(condition())
    }

    /**
     * A getter, so each read sees the current state.
     */
    private val state get() = viewModel.uiState.value.searchState

    @Test
    fun onlyTheLastQueryWithinTheDebounceWindowIsSearched() {
        viewModel.keyword = "s"
        idle(300)
        viewModel.keyword = "sa"
        idle(300)
        viewModel.keyword = "sale"
        idle(700)
        // None of the typed queries has started a search yet.
        assertEquals(emptyList<String>(), searched)
        waitFor { state is SuccessState }
        // Only "sale" was searched; "s" and "sa" were replaced before their wait ended.
        assertEquals(listOf("sale"), searched)
        assertEquals("sale", viewModel.uiState.value.query)
        assertEquals(listOf("sale"), (state as SuccessState).categories.map { it.id })
    }

    @Test
    fun anEmptyQueryShowsQueryEmptyAtOnceAndDropsTheWaitingSearch() {
        viewModel.keyword = "sale"
        waitFor { state is SuccessState }
        viewModel.keyword = "story"
        idle(200)
        viewModel.keyword = ""
        // Clearing the keyword sets QueryEmptyState at once, without waiting.
        assertEquals(QueryEmptyState.INSTANCE, state)
        idle(2000)
        assertEquals(QueryEmptyState.INSTANCE, state)
        // The pending "story" search never ran, even after two more seconds.
        assertEquals(listOf("sale"), searched)
    }

    @Test
    fun aQueryWithoutMatchesShowsResultEmpty() {
        viewModel.keyword = "zebra"
        waitFor { state == ResultEmptyState.INSTANCE }
        assertEquals("zebra", viewModel.uiState.value.query)
    }

    @Test
    fun aServerFailureShowsErrorState() {
        server.stop()
        viewModel.keyword = "sale"
        // With the server stopped, the search ends in ErrorState instead of ResultEmptyState.
        waitFor { state == ErrorState.INSTANCE }
    }

    @Test
    fun resultsPageThroughNextPage() {
        viewModel.keyword = "template"
        waitFor { state is SuccessState }
        val first = state as SuccessState
        assertEquals(listOf("sale", "story", "birthday"), first.categories.map { it.id })
        val next = first.nextPageUrl!!
        // The next-page URL asks for page 2.
        assertTrue(next.contains("page=2"))

        // Loads the next URL in the view model's own scope; the two new categories are appended
        // after the first three.
        viewModel.viewModelScope.launch(block = SearchCategoriesLoader(next, viewModel))
        waitFor { (state as SuccessState).categories.size == 5 }
        assertEquals(listOf("sale", "story", "birthday", "food", "basic"), (state as SuccessState).categories.map { it.id })
        assertNull((state as SuccessState).nextPageUrl)
    }
}
