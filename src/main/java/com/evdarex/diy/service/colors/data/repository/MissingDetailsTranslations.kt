package com.evdarex.diy.service.colors.data.repository

/**
 * Carries any translations already found so callers can still use them; defaults to empty.
 */
class MissingDetailsTranslations(
    val existingTranslations: List<ColorDetailsTranslationEntity> = listOf()
) : Exception()
