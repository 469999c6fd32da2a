/*
 * Formats amounts as currency strings for the locale the provider resolves, with a variant that
 * passes null through. The provider must be a DefaultLocaleProvider, or the cast throws
 * ClassCastException.
 */
package app.ui.util3

import app.credentials.DefaultLocaleProvider
import app.experience.AuthProvider
import java.text.NumberFormat

class CurrencyFormatter(val localeProvider: AuthProvider) {

    fun formatCurrency(value: Double): String {
        return NumberFormat.getCurrencyInstance((localeProvider as DefaultLocaleProvider).resolveLocale()).format(value)
    }

    fun formatCurrencyOrNull(value: Double?): String? {
        if (value == null) {
            return null
        }
        return NumberFormat.getCurrencyInstance((localeProvider as DefaultLocaleProvider).resolveLocale()).format(value)
    }
}
