package app.colorupdate

import colors.ColorRepositoryImpl
import repository.result.Success
import util.countryCodeOf

class ButtonClickSuspend(
    private val viewModel: ColorUpdateViewModel,
    private val variant: Int,
) {
    /**
     * Variant 0 stores a stage timing and returns Success. Variants 1 and 2 refetch a single
     * source for the locale's country code. Any other value runs a full sync.
     */
    suspend operator fun invoke(): Any? {
        return when (variant) {
            0 -> {
                viewModel.stageTimings.value = k40.d0_2.u0
                Success(Unit)
            }
            1 -> {
                // This cast throws ClassCastException when the repository is any other
                // implementation.
                val repository = viewModel.repository as ColorRepositoryImpl
                repository.colorsSource.fetch(
                    countryCodeOf(repository.localeProvider.getLocale()),
                    true,
                    false,
                )
            }
            2 -> {
                val repository = viewModel.repository as ColorRepositoryImpl
                repository.collectionsSource.fetch(
                    ColorRepositoryImpl.COLLECTIONS_KEY,
                    countryCodeOf(repository.localeProvider.getLocale()),
                    true,
                    false,
                )
            }
            else -> viewModel.repository.sync()
        }
    }
}
