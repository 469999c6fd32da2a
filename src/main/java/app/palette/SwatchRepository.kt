/*
 * Turns colour families from the service into FullGroup values carrying swatch details. toSwatches
 * batch-loads colour details through colorStore and maps each one to a
 * PaintAvailAwareColorDetails. getSwatch builds a single group with no subgroups. getSwatches
 * builds a top-level group and fills its subgroups by calling getSwatch for each subgroup
 * identifier, so nesting stops after one level. It returns any exception as a Failure instead of
 * throwing it.
 */
package app.palette

import app.color.data.ColorDetailBatchLoader
import app.colors.PaintAvailAwareColorDetails
import colorservice.ColorService
import util.hexToColor
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class SwatchRepository(
    private val api: ColorService,
    private val colorStore: ColorDetailBatchLoader
) : RemoteSourceRef {

    override suspend fun toSwatches(colors: ArrayList<String>): List<PaintAvailAwareColorDetails> {
        // An empty request returns at once without calling colorStore.
        if (colors.isEmpty()) return emptyList()
        val outcome = colorStore.getColorDetails(colors)
        // A failed load throws its error, which getSwatches returns as a Failure.
        return when (outcome) {
            is Success -> outcome.value
                .map {
                    // An lrv string that does not parse as a number becomes 0.0, so "n/a" gives
                    // 0.0 while "62.5" gives 62.5.
                    PaintAvailAwareColorDetails(
                        identifier = it.identifier,
                        color = hexToColor(it.hex),
                        name = it.name,
                        isDark = it.isDark,
                        lrv = it.lrv.toDoubleOrNull() ?: 0.0,
                        isExterior = it.isExterior,
                        isInterior = it.isInterior
                    )
                }
            is Failure -> throw outcome.throwable
        }
    }

    /**
     * This takes the first family returned without checking that its identifier matches, and gives
     * null when the list is empty. An exception thrown by toSwatches is not caught here and
     * reaches the caller.
     */
    override suspend fun getSwatch(identifier: String): FullGroup? = api
        .fetchMissingFamilies(listOf(identifier))
        .firstOrNull()
        ?.let {
            val paintAvailAwareColorDetailsList = toSwatches(it.colorIdentifiers)
            FullGroup(identifier, it.name, it.description, paintAvailAwareColorDetailsList, emptyList())
        }

    override suspend fun getSwatches(identifier: String): Outcome<FullGroup> = try {
        // first() throws NoSuchElementException when the service returns no family, and toSwatches
        // throws when a colour load fails; both are caught and returned as Failure.
        val find = api.fetchMissingFamilies(listOf(identifier)).first()
        val paintAvailAwareColorDetailsList = toSwatches(find.colorIdentifiers)
        // Each subgroup costs its own service call plus a colour load. A subgroup for which
        // getSwatch returns null is left out of the list.
        val mapNotNull = find.subgroups.mapNotNull { getSwatch(it.identifier) }
        Success(
            FullGroup(
                identifier,
                find.name,
                find.description,
                paintAvailAwareColorDetailsList,
                mapNotNull
            )
        )
    } catch (e: Exception) {
        Failure(e)
    }

}
