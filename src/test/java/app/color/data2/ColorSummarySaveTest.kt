/*
 * Stores one colour summary and its English translation through CatalogSource, then reads them
 * back by language and identifier. It checks that the count rose by one and that the joined fields
 * came through.
 */
package app.color.data2

import app.colormodel.ColorSummaryBaseEntity
import app.colormodel.ColorSummaryTranslationEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorSummarySaveTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aNewColourFromTheServiceIsStoredThroughTheSummariesInsertAdapter() = runBlocking {
        val catalog = getKoin().get<CatalogSource>()
        // The count is taken first, so the check holds whatever rows the tables already contain.
        val before = catalog.countSummaries()
        catalog.saveColorsSummaries(listOf(ColorSummaryBaseEntity(0, 9901, "SW9901", "#123456", true, "301", "4", "Blues", listOf("SW9902"))))
        catalog.saveTranslations(listOf(ColorSummaryTranslationEntity("SW9901", "en", "Deep Test Blue")))
        // single() fails the test unless exactly one summary matches "SW9901" in "en", so a
        // duplicate row would fail it too.
        val saved = catalog.querySummaries("en", listOf("SW9901")).single()
        assertEquals(before + 1, catalog.countSummaries())
        // The name can only come from the translation row, while hex, strip number and family come
        // from the base entity.
        assertEquals(listOf("Deep Test Blue", "#123456", "301", "Blues"), listOf(saved.name, saved.hex, saved.stripNumber, saved.associatedFamilyIdentifier))
        assertEquals(listOf<Any?>("SW9902"), saved.stripColors)
    }
}
