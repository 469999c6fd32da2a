package landing

import app.colors.data.ColorSummary

/** What the home screen shows: the colours of its grid, and whether they are being loaded. */
data class HomeLandingState(
    val items: List<ColorSummary> = emptyList(),
    val loading: Boolean = false,
)
