/*
 * Checks ColorCalculatorImpl with a hand-built two-paint catalogue and a Koin container set up by
 * ColorToolsTestKoin. The test runs on Robolectric's native graphics so photos hold real pixels.
 * The catalogue counts paint reads and keeps saved recommendations per photo key. The test shows a
 * photo is worked out and saved once, then served from cache, while a different photo causes a new
 * read.
 */
package calculation

import android.graphics.Color
import app.colormodel.ColorSummaryEntityModel
import app.dalroren.AnalyticsModule
import app.invalidation.ColorRepository
import androidx.test.core.app.ApplicationProvider
import com.evdarex.diy.feature.recommendations.ColorToolsTestKoin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stores.CacheStoreImpl
import stores.OfflineQueueImpl
import stores.SettingsStoreImpl

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorCalculatorImplTest {
    /** A catalogue of two paints that counts how often it is read and keeps what is saved. */
    private class Catalogue : ColorRepository {
        /**
         * Counts paintColors calls. Each recommendation worked out afresh adds one; a cached one
         * adds none.
         */
        var reads = 0
        /**
         * Recommendations saved per photo key, so the test can see what the calculator stored.
         */
        val saved = mutableMapOf<Int, List<String>>()

        override suspend fun paintColors(): List<ColorSummaryEntityModel> {
            reads++
            return listOf(paint("NAVY", "#1F2A44"), paint("FOG", "#8FA3AD"))
        }

        override suspend fun saveRecommendations(photoKey: Int, identifiers: List<String>) {
            saved[photoKey] = identifiers
        }

        /**
         * Null for a key never saved.
         */
        override suspend fun recommendations(photoKey: Int): List<String>? = saved[photoKey]

        private fun paint(identifier: String, hex: String) =
            ColorSummaryEntityModel(0, 0, identifier, identifier, hex, false, "", "", "", arrayListOf())
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun recommendationsAreWorkedOutOncePerPhotoThenKeptAndCached() = runBlocking {
        ApplicationProvider.getApplicationContext<android.app.Application>()
        ColorToolsTestKoin()
        val catalogue = Catalogue()
        val koin = getKoin()
        // The three koin.get() values come from the container ColorToolsTestKoin set up, the last
        // one qualified as "Background".
        val calculator = ColorCalculatorImpl(
            AnalyticsModule(), SettingsStoreImpl(), catalogue, CacheStoreImpl(), OfflineQueueImpl(),
            koin.get(), koin.get(), koin.get(named("Background")),
        )
        // A photo whose left three quarters are NAVY and the rest FOG.
        val navyRoom = ColorToolsTestKoin.photo(ColorToolsTestKoin.NAVY, ColorToolsTestKoin.FOG, leftShare = 0.75f)

        val first = calculator.recommend(navyRoom)
        assertEquals(listOf("NAVY", "FOG"), first.map { it.identifier })
        // NAVY's share matches the three quarters of the photo it fills, within 0.02.
        assertEquals(0.75f, first[0].share, 0.02f)
        assertEquals(listOf(listOf("NAVY", "FOG")), catalogue.saved.values.toList())

        // The same photo again comes from the cache; another photo is worked out.
        assertEquals(first, calculator.recommend(navyRoom))
        // Still one read: the repeated photo did not touch the catalogue.
        assertEquals(1, catalogue.reads)
        val greyRoom = ColorToolsTestKoin.photo(Color.parseColor("#90A4AE"), Color.parseColor("#90A4AE"))
        // A photo of one grey near FOG yields only FOG, since no part of it is nearest NAVY.
        assertEquals(listOf("FOG"), calculator.recommend(greyRoom).map { it.identifier })
        assertEquals(2, catalogue.reads)
    }
}
