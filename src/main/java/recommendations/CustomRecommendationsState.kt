package recommendations

/**
 * What the recommendations screen's fragment keeps of its own: whether the web content needs the
 * bottom CSS workaround (phones).
 */
data class CustomRecommendationsState(
    val webWorkaroundBottomCSS: Boolean = false,
)
