package app.utils

import java.util.Locale

/** The locale without script or variant: language and region only (en_US_POSIX gives en_US). */
fun Locale.languageAndRegionOnly(): Locale = Locale(language, country)
