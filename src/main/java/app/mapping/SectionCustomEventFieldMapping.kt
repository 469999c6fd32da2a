/*
 * Pairs a custom event field with a section; only the section may be null.
 */
package app.mapping

internal data class SectionCustomEventFieldMapping(
    val section: Section?,
    val field: CustomEventField,
)
