package app.colorupdate

import com.evdarex.diy.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import refresh.RefreshColorCacheUseCase
import repository.result.Success

/**
 * The QA dashboard's "Update colors for this region" (BranchedLambda 25): the colour cache is brought
 * up to date for the region while the button is off, and the snack bar tells an update that went
 * through. The view model's cache is the dashboard's colour cache (ColorCache).
 */
class LocaleUpdateTask(
    private val viewModel: ColorLocaleViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.title.update { ButtonState.copy(it, 0, false, false, 0, 13) }
        viewModel.isLoading.value = true
        val result = (viewModel.localeSource as RefreshColorCacheUseCase).syncIfIdle()
        viewModel.isLoading.value = false
        viewModel.title.update { ButtonState.copy(it, 0, true, result is Success<*>, R.string.colors_updated, 1) }
    }
}
