package app.util

import cart.SampleModel

/** The samples a colour offers. */
interface GalleryViewModel {
    suspend fun fetchSamples(id: String): List<SampleModel>
}
