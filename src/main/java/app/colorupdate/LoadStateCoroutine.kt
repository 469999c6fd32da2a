package app.colorupdate

import app.time.currentTimestamp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * The QA dashboard's colour-data coroutines, the one to run chosen by [case]: 0 reads whether a user
 * is signed in and their Paint Perks number into the dashboard's state; 1 lowers the loading flag
 * once the colour summaries have been read; any other reads each colour table again, reporting the
 * share read so far, and records when it finished.
 */
class LoadStateCoroutine(
    val viewModel: ColorDataViewModel,
    continuation: Continuation<*>?,
    val case: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> {
                val loggedIn = viewModel.featureFlags.isLoggedIn()
                // Only a signed-in user has a Paint Perks account to look up.
                val number = if (loggedIn) viewModel.connectivity.getAccountSafely().getOrNull()?.number ?: "" else ""
                viewModel.uiState.update { it.copy(isLoggedIn = loggedIn, prireVanNumber = number) }
            }
            1 -> {
                viewModel.colorSummaries.first()
                viewModel.isLoading.value = false
            }
            else -> {
                val tables = listOf(
                    viewModel.colorSummaries, viewModel.colorSummaryTranslations, viewModel.colorFamilies,
                    viewModel.colorFamilyTranslations, viewModel.colorDetails, viewModel.colorDetailTranslations,
                )
                viewModel.isLoading.value = true
                viewModel.refreshProgress.value = 0f
                tables.forEachIndexed { index, table ->
                    table.first()
                    viewModel.refreshProgress.value = (index + 1f) / tables.size
                }
                viewModel.lastRefresh.value = currentTimestamp()
                viewModel.isLoading.value = false
            }
        }
    }
}
