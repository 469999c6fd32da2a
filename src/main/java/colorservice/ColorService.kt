package colorservice

import app.colors.data.ColorDetail
import app.colors.data.ColorFamily
import repository.result.Outcome

/**
 * The colour catalogue as the screens read it: summaries, families and details in the app's
 * locale, from the local colour tables, fetched from the colour service where they are missing.
 */
interface ColorService {
    /** How many colours the local tables hold. */
    suspend fun countItems(): Int

    /** Every colour summary (a Success holding a list). */
    suspend fun fetchMissingSummaries(): Outcome<*>

    /** The summaries of the given colour numbers (a Success holding a list). */
    suspend fun fetchSummaries(numbers: Array<String>): Outcome<*>

    suspend fun fetchMissingFamilies(families: List<String>): List<ColorFamily>

    suspend fun fetchMissingDetails(details: List<String>): List<ColorDetail>

    /** Fetches the colour summaries from the colour service into the local tables. */
    suspend fun downloadColorDetails(): Outcome<Unit>

    /** Fetches one colour's details from the colour service into the local tables. */
    suspend fun downloadColorDetails(colorId: String): Outcome<Unit>

    suspend fun mergeColorDetails(colorId: String): Outcome<Unit>

    /** Fetches the given colour groups and their colours from the colour service. */
    suspend fun mergeColorGroups(vararg groupIds: String): Outcome<Unit>
}
