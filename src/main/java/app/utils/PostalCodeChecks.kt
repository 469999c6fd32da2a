package app.utils

import app.build.PostalRegion
import java.util.Locale

/**
 * Whether the text may be a postal code of the locale's country as far as it is typed (US: digits;
 * Canada: letter and digit in turn). Upper case with Locale.ROOT, so the device's language plays no part.
 */
fun String.isValidForCountry(locale: Locale): Boolean =
    PostalRegion.parseCountry(locale.country).incrementalPostalValidation.invoke(uppercase(Locale.ROOT)) as Boolean

/** Whether the text is a whole postal code of the locale's country (PostalRegion's pattern). */
fun String.matchesCountryPattern(locale: Locale): Boolean =
    Regex(PostalRegion.parseCountry(locale.country).postalRegex).matches(uppercase(Locale.ROOT))
