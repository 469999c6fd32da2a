// Stand-in for Airship's remote-data provider (Airship is not served here): one data source that a
// refresh asks for its data for a language and locale.
package app.accountdeletion

import java.util.Locale

abstract class ColorScreenViewModel(@JvmField val source: String) {
    val key: String get() = source

    abstract suspend fun fetchColors(language: String, locale: Locale, randomValue: Int): NetworkResult
}
