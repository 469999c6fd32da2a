/*
 * Fetches the samples for each colour name, makes one cart item per name with one colour chip and
 * no peel-stick, and hands the list to the saver. The map keys keep each name as given, while the
 * lookups use it with spaces removed.
 */
package palette

import app.forms2.removeSpaces
import app.user.session.ReportRepository
import app.util.GalleryViewModel
import cart.CartItem
import cart.SampleModel

class ColorGroupLoader(
    private val source: GalleryViewModel,
    private val saver: ReportRepository
) : SampleType {

    suspend fun fetchSamplesByName(
        list: List<String>,
    ): Map<String, List<SampleModel>> = list.associateWith { name ->
        source.fetchSamples(name.removeSpaces())
    }

    suspend fun groupAndSave(
        list: ArrayList<String>,
    ) {
        val samplesByName = fetchSamplesByName(list)
        val list = samplesByName.map { (id, samples) ->
            CartItem(
                identifier = id,
                name = samples.firstOrNull()?.hex ?: "",
                availableTypes = samples.map { it.type },
                colorChipQuantity = 1,
                peelStickQuantity = 0
            )
        }
        saver.saveSamples(list)
    }
}
