package app.colorupdate

import app.color.data.LocaleRepository as ColorRepositoryImpl
import repository.result.Success

class ButtonClickSuspend(
    private val viewModel: ColorUpdateViewModel,
    private val variant: Int,
) {
    /**
     * Variant 0 stores a stage timing and returns Success. Variants 1 and 2 refetch a single
     * source for the user's locale. Any other value runs a full sync.
     */
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                viewModel.stageTimings.value = emptyMap()
                Success(Unit)
            }
            1 -> {
                // This cast throws ClassCastException when the repository is any other
                // implementation.
                val repository = viewModel.repository as ColorRepositoryImpl
                repository.fallbackSource.fetchSwColors(
                    repository.localeProvider.resolveLocale(),
                    true,
                    false,
                )
            }
            2 -> {
                val repository = viewModel.repository as ColorRepositoryImpl
                repository.tagSource.fetchColorFamilies(
                    ColorRepositoryImpl.languageTags,
                    repository.localeProvider.resolveLocale(),
                    true,
                    false,
                )
            }
            else -> viewModel.repository.resolve()
        }
    }
}
