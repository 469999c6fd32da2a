package app.experience

import java.util.Locale

/**
 * Gives the locale the app's content (colour names, prices, addresses) is shown and fetched in.
 */
interface AuthProvider {
    fun resolveLocale(): Locale

    fun currentLocale(): Locale = resolveLocale()
}
