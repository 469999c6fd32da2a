/*
 * Exception holding whatever ColorFamily translations exist, empty by default, with no message.
 */
package com.evdarex.diy.service.colors.data.repository

import app.colors.data.ColorFamily

class MissingFamilyTranslations(
    val existingTranslations: List<ColorFamily> = listOf()
) : Exception()
