/*
 * Tests ColorRepositoryImpl against a Room RecommendationsDatabase built on the Robolectric
 * context, together with the CatalogSource from the application's Koin. Recommendations are kept
 * per photo id: a later save for the same id replaces the list, and other ids are left alone.
 * Paint colours come from the catalogue. tearDown closes the database and then stops Koin.
 */
package usecases

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.color.data2.CatalogSource
import com.evdarex.diy.color.tools.data.database.RecommendationsDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorRepositoryImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A named, file-backed database rather than an in-memory one, built when each test instance is
     * created.
     */
    private val database = Room.databaseBuilder(context, RecommendationsDatabase::class.java, "Recommendations.db").build()

    @After
    fun tearDown() {
        database.close()
        stopKoin()
    }

    @Test
    fun recommendationsAreKeptPerPhotoInRecommendationsDb() = runBlocking {
        val repository = ColorRepositoryImpl(database.recommendationDao(), getKoin().get<CatalogSource>())
        // With nothing saved, a photo id gives null rather than an empty list.
        assertNull(repository.recommendations(7))
        repository.saveRecommendations(7, listOf("SW6001", "SW6002"))
        repository.saveRecommendations(8, listOf("SW6003"))
        // A second save for 7 replaces the two ids with one; 8 keeps its own list.
        repository.saveRecommendations(7, listOf("SW6002"))
        assertEquals(listOf("SW6002"), repository.recommendations(7))
        assertEquals(listOf("SW6003"), repository.recommendations(8))
    }

    @Test
    fun paintColoursComeFromTheColourCatalogue() = runBlocking {
        val repository = ColorRepositoryImpl(database.recommendationDao(), getKoin().get<CatalogSource>())
        val paints = repository.paintColors()
        // The catalogue available to the test holds twelve colours.
        assertEquals(12, paints.size)
        assertEquals("Harbor Fog", paints.first { it.identifier == "SW6001" }.name)
        assertEquals("#8FA3AD", paints.first { it.identifier == "SW6001" }.hex)
    }
}
