package app.colorupdate

import kotlinx.coroutines.flow.update
import localeutils.languageCode
import java.util.Locale

/**
 * caseIndex 0 removes the translation through the view model's data source,
 * any other value through its translation source.
 */
class TranslationRemovalAction(
    val params: LocalizationViewModel,
    val modelKey: String,
    val modelName: Locale,
    val caseIndex: Int,
) {
    suspend fun invoke() {
        // 0 removes through the cache and any other value through the API, both with the same
        // language code.
        if (caseIndex == 0) {
            params.dataSource.removeTranslation(modelKey, languageCode(modelName))
        } else {
            params.translationSource.removeTranslation(modelKey, languageCode(modelName))
        }
        // The message is only set after removeTranslation returns. If it throws, no message is
        // shown.
        params.uiState.update {
            it.copy(
                message = "$modelKey translation for ${languageCode(modelName)} has been removed",
                showMessage = true,
            )
        }
    }
}
