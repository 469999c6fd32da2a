package app.startup

import java.util.Locale

/** Resolves the locale the app runs in. */
interface LocaleResolver {
    fun resolveLocale(): Locale
}
