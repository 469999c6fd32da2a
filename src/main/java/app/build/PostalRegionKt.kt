package app.build

/**
 * What a postal code may look like while it is typed (PostalRegion's incremental validation), and
 * the region of a country.
 */
class PostalRegionKt {
    fun parseCountry(country: String): PostalRegion = country.findCountry()

    companion object {
        /** US: digits only so far. */
        @JvmField
        val digitsOnly: (String) -> Boolean = { text -> text.all { it.isDigit() } }

        /** Canada: upper-case letters at even positions, digits at odd ones (A1B2...). */
        @JvmField
        val lettersAndDigitsInTurn: (String) -> Boolean = { text ->
            text.withIndex().all { if (it.index % 2 == 0) it.value in 'A'..'Z' else it.value.isDigit() }
        }
    }
}
