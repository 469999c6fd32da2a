package localeutils

import app.utils.toHyphenLocaleTag
import java.util.Locale

/** The code the local colour tables key a locale's texts by ("en-US"). */
fun languageCode(locale: Locale): String = locale.toHyphenLocaleTag()
