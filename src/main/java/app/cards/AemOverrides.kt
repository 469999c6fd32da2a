/*
 * Carries optional overrides: a trend-card limit, plus card ID sets to drop or break images for.
 */
package app.cards

data class AemOverrides(
    val limitColorTrendCards: Int? = null,
    val dropCardIds: Set<String> = emptySet(),
    val breakImageForIds: Set<String> = emptySet()
)
