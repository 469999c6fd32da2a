/*
 * Matches a string, ignoring case, against CA's or US's abbreviation or full name; on no match
 * findCountry returns PostalRegion.US and findCountryOrNull returns null.
 */
package app.build

fun String.findCountry(): PostalRegion {
    return findCountryOrNull() ?: PostalRegion.US
}

fun String.findCountryOrNull(): PostalRegion? {
    return when (lowercase()) {
        PostalRegion.CA.abbreviation.lowercase(), PostalRegion.CA.fullName.lowercase() -> PostalRegion.CA
        PostalRegion.US.abbreviation.lowercase(), PostalRegion.US.fullName.lowercase() -> PostalRegion.US
        else -> null
    }
}
