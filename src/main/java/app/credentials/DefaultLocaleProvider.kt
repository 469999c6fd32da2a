/*
 * Picks the app locale from the device's first preferred locale after languageAndRegionOnly()
 * filters it.
 */
package app.credentials

import android.os.LocaleList
import app.config.ConfigListener
import app.experience.AuthProvider
import app.startup.LocaleResolver
import app.utils.languageAndRegionOnly
import java.util.Locale

class DefaultLocaleProvider(configListener: ConfigListener) : AuthProvider, LocaleResolver {
    override fun resolveLocale(): Locale {
        val defaultLocale = LocaleList.getDefault().get(0)
        val filteredLocale = defaultLocale.languageAndRegionOnly()
        // A US or Canada region is kept as is. Otherwise Spanish maps to es-MX and Portuguese to
        // pt-BR, and any other locale passes through unchanged. Example: a filtered es-ES becomes
        // es-MX, while es-US is kept.
        return filteredLocale
            .takeIf { it.country in SUPPORTED_COUNTRIES } ?: when {
                (filteredLocale.language == "es") -> {
                    ES_MX_LOCALE
                }
                (filteredLocale.language == "pt") -> {
                    PT_BR_LOCALE
                }
                else -> filteredLocale
            }
    }

    companion object {
        private val SUPPORTED_COUNTRIES = listOf(Locale.US.country, Locale.CANADA.country)
        private val ES_MX_LOCALE = Locale.Builder()
            .setLanguage("es")
            .setRegion("MX")
            .build()
        private val PT_BR_LOCALE = Locale.Builder()
            .setLanguage("pt")
            .setRegion("BR")
            .build()
    }
}
