/*
 * Reads locales from the application's current resource configuration: the single legacy locale,
 * or one entry of its locale list picked by position.
 */
package com.adyen.threeds2.internal.deviceinfo.parameter.common

import android.app.Application
import java.util.Locale

internal class DefaultApplicationLocale(private val application: Application) : ApplicationLocale {

    @Deprecated("Locale! is deprecated in Java.", ReplaceWith("getLocales()"))
    @Suppress("Deprecation")
    override fun getLocale(): Locale = application.resources.configuration.locale

    override fun getLocales(position: Int): Locale = application.resources.configuration.locales[position]
}
