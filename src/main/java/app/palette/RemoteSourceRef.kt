package app.palette

import app.colors.PaintAvailAwareColorDetails
import repository.result.Outcome

/** Colour groups with their colours as swatches, for the family and collection screens. */
interface RemoteSourceRef {
    suspend fun toSwatches(colors: ArrayList<String>): List<PaintAvailAwareColorDetails>

    /** The group and its colours, without its subgroups; null when it is not known. */
    suspend fun getSwatch(identifier: String): FullGroup?

    /** The group with its colours and its subgroups, one level deep. */
    suspend fun getSwatches(identifier: String): Outcome<FullGroup>
}
