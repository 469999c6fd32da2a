package country

import java.util.Locale

/** A country the app serves, by its name and its two-letter code. */
enum class Country(val fullName: String, val abbreviation: String) {
    US("United States", "US"),
    CA("Canada", "CA");

    companion object {
        /** The country named by its code or its name, in any case; null for any other. */
        fun findCountry(value: String): Country? =
            entries.firstOrNull { it.abbreviation.equals(value, true) || it.fullName.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
    }
}
