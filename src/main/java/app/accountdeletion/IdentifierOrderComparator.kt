package app.accountdeletion

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel

/** Orders colour families as their identifiers stand in [identifiers]; others go last. */
class IdentifierOrderComparator(private val identifiers: List<String>) : Comparator<ColorFamilyApiModel> {
    private fun rank(family: ColorFamilyApiModel) =
        identifiers.indexOf(family.identifier).let { if (it < 0) Int.MAX_VALUE else it }

    override fun compare(first: ColorFamilyApiModel, second: ColorFamilyApiModel) = rank(first).compareTo(rank(second))
}
