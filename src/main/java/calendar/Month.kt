package calendar

import java.util.Locale

/** A month of the year, as the user's home anniversary month is kept. */
enum class Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    companion object {
        /** The month named by [value] (its name in any case, or its number 1 to 12), else null. */
        fun parse(value: String): Month? {
            val text = value.trim()
            text.toIntOrNull()?.let { return entries.getOrNull(it - 1) }
            return entries.firstOrNull { it.name == text.uppercase(Locale.ROOT) }
        }
    }
}
