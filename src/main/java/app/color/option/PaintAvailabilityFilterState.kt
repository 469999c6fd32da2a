/*
 * Tells which location option the filter shows and whether filtering applies.
 */
package app.color.option

data class PaintAvailabilityFilterState(
    val selectedFilterType: LocationOption,
    val isEnabled: Boolean,
)
