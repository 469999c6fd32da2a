/*
 * Checks the saved-color store built by the favorites dataModule under Koin: the order favorites
 * are shown in, and how removing or re-saving a color that is also on the account becomes a
 * pending remote action instead of a plain delete. setUp starts Koin with only that module and
 * takes ColorSource from it. tearDown closes the SavedColorsDatabase, also taken from Koin, before
 * stopping Koin.
 */
package favorites

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.action.EditAction
import app.action.SavedColorEntityModel
import app.favorites.ChapterViewModel
import colorsource.ColorSource
import com.evdarex.diy.service.favorites.data.dataModule
import com.evdarex.diy.service.favorites.data.database.SavedColorsDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryTest {
    private lateinit var colors: ColorSource

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Context>())
            modules(dataModule)
        }
        // The repository under test, from the same module as the database closed in tearDown.
        colors = getKoin().get()
    }

    @After
    fun tearDown() {
        // The database is fetched while Koin still runs; after stopKoin it can no longer be looked
        // up.
        getKoin().get<SavedColorsDatabase>().close()
        stopKoin()
    }

    /**
     * Identifiers of the favorites shown to the user, which leave out rows kept only for a pending
     * deletion.
     */
    private fun shown() = runBlocking { colors.getFavorites().map { it.identifier } }

    @Test
    fun aSavedColourIsListedNewestFirstAndGoesWhenRemoved() = runBlocking {
        // What the save action and the screens use: the store and the identifiers it shows.
        val saved = getKoin().get<ChapterViewModel>()
        saved.database.insertFavorites(listOf("SW6244"))
        // The pause gives the two saves different times, so the newest-first check has a single
        // right answer.
        Thread.sleep(2)
        saved.database.insertFavorites(listOf("SW7005"))
        assertEquals(listOf("SW7005", "SW6244"), saved.flow.first())

        saved.database.removeFavorites(listOf("SW6244"))
        assertEquals(listOf("SW7005"), saved.flow.first())
        // Never on the account, so nothing is left to delete there.
        assertEquals(listOf("SW7005"), colors.getAllFavorites().map { it.identifier })
    }

    @Test
    fun aColourOnTheAccountStaysMarkedUntilTheSyncHasDeletedIt() = runBlocking {
        // remoteIdentifier r-1 marks this color as already on the account.
        colors.addAllFavorites(listOf(SavedColorEntityModel(identifier = "SW6244", description = "Naval",
            remoteIdentifier = "r-1", createdDate = 1L)))
        // Removal hides the color but keeps its row, marked for the sync to delete.
        colors.removeFavorites(listOf("SW6244"))

        assertEquals(emptyList<String>(), shown())
        val marked = colors.getAllFavorites().single()
        assertEquals(EditAction.DELETE, marked.pendingRemoteAction)
        assertEquals(true, marked.isRemoteDelete)
        // Only never-synced deletions are cleared; this one waits for the account.
        colors.clearFavorites()
        // The marked row survives clearFavorites.
        assertEquals(1, colors.getAllFavorites().size)
        // Removing it again (after the account has deleted it) drops the row.
        colors.removeFavorites(listOf("SW6244"))
        assertEquals(0, colors.getAllFavorites().size)
    }

    @Test
    fun savingAColourMarkedForDeletionKeepsItAsAnAdd() = runBlocking {
        colors.addAllFavorites(listOf(SavedColorEntityModel(identifier = "SW6244", description = "Naval",
            remoteIdentifier = "r-1", createdDate = 1L)))
        colors.removeFavorites(listOf("SW6244"))
        // Saving it again turns the pending delete into a pending add on the same single row.
        colors.insertFavorites(listOf("SW6244"))

        assertEquals(listOf("SW6244"), shown())
        val saved = colors.getAllFavorites().single()
        assertEquals(EditAction.ADD, saved.pendingRemoteAction)
        assertEquals(true, saved.isRemoteAdd)
    }
}
