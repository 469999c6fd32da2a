package app.search

import app.favorites.ChapterViewModel
import app.session2.SuggestionLoader
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Colour search through the application's Koin: a typed name or number finds the colours of the bundled database. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    /** Types [query] and waits (past the typing pause) until the results are [expected]; returns the last state. */
    private fun search(viewModel: SearchViewModel, query: String, expected: List<String>): SearchState {
        viewModel.onQueryChanged(query)
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            val state = viewModel.uiState.value
            if (state.searchStatus == SearchFinished && state.searchResults.map { it.identifier } == expected) return state
            if (System.currentTimeMillis() > end) {
                assertEquals(expected, state.searchResults.map { it.identifier })
                return state
            }
            Thread.sleep(10)
        }
    }

    @Test
    fun aTypedNumberOrNameShowsTheMatchingColours() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<SuggestionLoader>().updateItems() }
        val viewModel = koin.get<SearchViewModel>()
        assertEquals(SearchNotStarted, viewModel.uiState.value.searchStatus)

        // "SW 6001" is searched as its number; the result carries the colour's details.
        val byNumber = search(viewModel, "SW 6001", listOf("SW6001")).searchResults
        assertEquals("Harbor Fog", byNumber.single().name)
        assertTrue(byNumber.single().hex.startsWith("#"))

        // A name matches whatever its case; a query nothing matches finishes with no results.
        search(viewModel, "chalk CLOUD", listOf("SW6602"))
        search(viewModel, "no such colour", emptyList())
    }

    /** A colour saved while the results are shown is shown saved in them. */
    @Test
    fun aColourSavedWhileTheResultsAreShownIsMarkedSaved() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<SuggestionLoader>().updateItems() }
        val viewModel = koin.get<SearchViewModel>()
        assertEquals(false, search(viewModel, "SW 6001", listOf("SW6001")).searchResults.single().favorite)

        runBlocking { koin.get<ChapterViewModel>().database.insertFavorites(listOf("SW6001")) }
        val end = System.currentTimeMillis() + 10_000
        while (!viewModel.uiState.value.searchResults.single().favorite && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(viewModel.uiState.value.searchResults.single().favorite)
    }
}
