/*
 * Exception holding whatever ColorDetail translations exist, empty by default, with no message.
 */
package com.evdarex.diy.service.colors.data.repository

import app.colors.data.ColorDetail

class MissingDetailsTranslations(
    val existingTranslations: List<ColorDetail> = listOf()
) : Exception()
