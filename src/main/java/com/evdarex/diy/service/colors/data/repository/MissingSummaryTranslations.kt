/*
 * Exception holding whatever ColorSummary translations exist, empty by default, with no message.
 */
package com.evdarex.diy.service.colors.data.repository

import app.colors.data.ColorSummary

class MissingSummaryTranslations(
    val existingTranslations: List<ColorSummary> = listOf()
) : Exception()
