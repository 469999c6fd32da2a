package calculator

/**
 * One recommended paint colour: the paint's identifier, name and hex, whether it is dark, and the
 * share of the photo (0..1) whose colour it matched.
 */
data class RecommendedColor(
    val identifier: String,
    val name: String,
    val hex: String,
    val isDark: Boolean,
    val share: Float,
)
