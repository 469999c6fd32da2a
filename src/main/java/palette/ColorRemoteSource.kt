package palette

import app.experience.AuthProvider
import app.util.GalleryViewModel
import app.forms2.removeSpaces
import cart.ColorFilter
import cart.SampleModel
import samplestorage.StorageDriver
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class ColorRemoteSource(
    private val client: StorageDriver,
    private val localeSource: AuthProvider
) : GalleryViewModel {
    override suspend fun fetchSamples(id: String): List<SampleModel> {
        // The locale is resolved outside the try, so a failure here still propagates.
        val locale = localeSource.resolveLocale()
        return try {
            val list = client.getSamples(id.removeSpaces()).map { dto ->
                SampleModel(
                    color = dto.color,
                    type = ColorFilter.fromString(dto.itemType),
                    name = dto.description,
                    hex = "",
                    description = dto.description
                )
            }

            // Outside the US only color chip samples are offered.
            if (locale.country == Locale.US.country) list
            else list.filter { it.type == ColorFilter.CC }
        } catch (e: CancellationException) {
            // Cancellation propagates, so a cancelled caller does not go on with an empty list.
            throw e
        } catch (e: Exception) {
            // Any other failure gives an empty list: the sample sheet's load (SampleLoadCoroutine)
            // has no error path and shows no samples.
            emptyList()
        }
    }
}
