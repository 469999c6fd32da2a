package app.utils

import java.util.Locale

/** "en-US" for Locale("en", "US"); the form the local colour tables key their rows by. */
fun Locale.toHyphenLocaleTag(): String = if (country.isEmpty()) language else "$language-$country"

/** "en_US" for Locale("en", "US"); the form the colour service takes as language_id. */
fun Locale.toUnderscoreLocaleTag(): String = if (country.isEmpty()) language else "${language}_$country"
