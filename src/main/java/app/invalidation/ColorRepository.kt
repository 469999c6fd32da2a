package app.invalidation

import app.colormodel.ColorSummaryEntityModel

/** The colour tools' colours: the paint colours to choose from and the recommendations made. */
interface ColorRepository {
    /** Every paint colour of the catalogue, with its name in the device's language. */
    suspend fun paintColors(): List<ColorSummaryEntityModel>

    /** Keeps the identifiers of the colours recommended for the photo [photoKey]. */
    suspend fun saveRecommendations(photoKey: Int, identifiers: List<String>)

    /** The identifiers recommended for the photo [photoKey] before, or null. */
    suspend fun recommendations(photoKey: Int): List<String>?
}
