package cart

/** The kinds of colour sample: colour chip (CC) and peel-and-stick (PS). */
enum class ColorFilter {
    CC,
    PS;

    companion object {
        /** The type named by the samples service or a stored cart row ("CC", "PS"). */
        fun fromString(value: String): ColorFilter = valueOf(value.trim().uppercase())
    }
}
