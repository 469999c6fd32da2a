package app.experience

import java.util.Locale

/** Provides the locale the app shows its content in. */
interface AuthProvider {
    fun resolveLocale(): Locale

    fun currentLocale(): Locale = resolveLocale()
}
