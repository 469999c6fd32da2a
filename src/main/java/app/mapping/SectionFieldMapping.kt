/*
 * Pairs a required section with a field that may be null.
 */
package app.mapping

internal data class SectionFieldMapping(
    val section: Section,
    val field: Field2?,
)
