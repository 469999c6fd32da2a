package com.evdarex.diy.service.colors.data.repository

/**
 * Carries any summary translations already found for partial use; defaults to empty.
 */
class MissingSummaryTranslations(
    val existingTranslations: List<ColorSummaryTranslationEntity> = listOf()
) : Exception()
