package app.forminput

import java.util.Locale

/** The US states and Canadian provinces the store ships to, by abbreviation and name. */
object Regions {
    val usStates: Map<String, String> = linkedMapOf(
        "AL" to "Alabama", "AK" to "Alaska", "AZ" to "Arizona", "AR" to "Arkansas", "CA" to "California",
        "CO" to "Colorado", "CT" to "Connecticut", "DE" to "Delaware", "DC" to "District of Columbia",
        "FL" to "Florida", "GA" to "Georgia", "HI" to "Hawaii", "ID" to "Idaho", "IL" to "Illinois",
        "IN" to "Indiana", "IA" to "Iowa", "KS" to "Kansas", "KY" to "Kentucky", "LA" to "Louisiana",
        "ME" to "Maine", "MD" to "Maryland", "MA" to "Massachusetts", "MI" to "Michigan", "MN" to "Minnesota",
        "MS" to "Mississippi", "MO" to "Missouri", "MT" to "Montana", "NE" to "Nebraska", "NV" to "Nevada",
        "NH" to "New Hampshire", "NJ" to "New Jersey", "NM" to "New Mexico", "NY" to "New York",
        "NC" to "North Carolina", "ND" to "North Dakota", "OH" to "Ohio", "OK" to "Oklahoma", "OR" to "Oregon",
        "PA" to "Pennsylvania", "RI" to "Rhode Island", "SC" to "South Carolina", "SD" to "South Dakota",
        "TN" to "Tennessee", "TX" to "Texas", "UT" to "Utah", "VT" to "Vermont", "VA" to "Virginia",
        "WA" to "Washington", "WV" to "West Virginia", "WI" to "Wisconsin", "WY" to "Wyoming",
    )

    val canadianProvinces: Map<String, String> = linkedMapOf(
        "AB" to "Alberta", "BC" to "British Columbia", "MB" to "Manitoba", "NB" to "New Brunswick",
        "NL" to "Newfoundland and Labrador", "NS" to "Nova Scotia", "NT" to "Northwest Territories",
        "NU" to "Nunavut", "ON" to "Ontario", "PE" to "Prince Edward Island", "QC" to "Quebec",
        "SK" to "Saskatchewan", "YT" to "Yukon",
    )

    private val all: Map<String, String> = usStates + canadianProvinces

    /** Quebec, by abbreviation or name, in any case. */
    fun isQuebec(state: String): Boolean =
        state.trim().equals("QC", true) || state.trim().equals("Quebec", true)

    fun isCanadianProvince(state: String): Boolean = abbreviationFor(state) in canadianProvinces

    /** Whether the store ships to this state or province (by abbreviation or name). */
    fun isSupported(state: String): Boolean = abbreviationFor(state) in all

    /** The abbreviation of a state or province given by either form; other text as it is. */
    fun abbreviationFor(state: String): String {
        val text = state.trim()
        return all.keys.firstOrNull { it.equals(text, true) }
            ?: all.entries.firstOrNull { it.value.equals(text, true) }?.key
            ?: text
    }

    /** The name of a state or province given by either form; other text as it is. */
    fun displayNameFor(state: String): String = all[abbreviationFor(state)] ?: state.trim()

    /** The name of the state or province of the abbreviation, among the regions of the locale. */
    fun getDisplayNameFromAbbreviation(abbreviation: String, locale: Locale): String {
        val regions = if (locale.country == Locale.CANADA.country) canadianProvinces else usStates
        return regions[abbreviation.trim().uppercase()] ?: abbreviation
    }
}

/** Whether this text names Quebec. */
fun String.isQuebec(): Boolean = Regions.isQuebec(this)
