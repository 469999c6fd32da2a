package com.evdarex.diy.service.colors.data.repository

/**
 * Carries any family translations already found for partial use; defaults to empty.
 */
class MissingFamilyTranslations(
    val existingTranslations: List<FamilyTranslationEntity> = listOf()
) : Exception()
