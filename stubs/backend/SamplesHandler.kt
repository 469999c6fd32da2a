package backend

import kotlinx.serialization.json.JsonArray

/**
 * The samples the store sells (samplesapi.MediaDownloader): collection "samples", SampleApiResponse
 * objects. Peel-and-stick samples (itemType "PS") are sold in the US (region "MOBILE-US") alone.
 */
object SamplesHandler : Api {
    override fun register(router: Router, store: Store) {
        router.get("colorsamples/samples") { req ->
            val country = req.query["country"]?.uppercase() ?: "MOBILE-US"
            Response.json(JsonArray(store.all("samples").filter { country == "MOBILE-US" || it.field("itemType") != "PS" }))
        }
    }
}
