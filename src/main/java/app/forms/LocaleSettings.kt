/*
 * Search composable settings holding a locale, which defaults to Locale.US.
 */
package app.forms

import java.util.Locale

class LocaleSettings(val locale: Locale = Locale.US) : SearchComposables()
