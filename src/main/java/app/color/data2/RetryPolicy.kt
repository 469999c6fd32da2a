package app.color.data2

import app.colormodel.LocaleEntity

/** Room DAO of locales: the locales the colour tables hold texts for. */
interface RetryPolicy {
    suspend fun saveLocale(locale: LocaleEntity)
}
