/*
 * Runs one of four unrelated state updates on its receiver, casting receiver to the type that case
 * expects, so a mismatched receiver and case fails with ClassCastException. The secondary
 * constructor fixes flag to false. Only case 2 and the fallback branch read flag. The continuation
 * is never stored, and invoke ignores its scope.
 */
package app.colorupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import download.FileDownloadViewModel
import downloaddata.FileDownloadUseCaseImpl
import downloadmodel.FileDownloadData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pdf.CreatePdfUiState
import pdf.CreatePdfViewModel
import pdf.NoResults
import pdf.ResultsAvailable

// Several coroutine bodies share this class; caseId selects which one runs.
class StateUpdateCoroutine(
    case: Int,
    val receiver: Any,
    continuation: Continuation<*>?,
    val flag: Boolean
) : suspend (CoroutineScope) -> Unit {
    val caseId: Int = case

    constructor(viewModel: ViewModel, continuation: Continuation<*>?, case: Int) :
        this(case, viewModel, continuation, false)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val dashboardVM = receiver as DashboardViewModel
                val featureFlag = dashboardVM.featureFlags.isEnabled()
                // With the feature flag off, the user is never fetched; with it on, a null from
                // dataOrNull or a null info still gives an empty userInfo.
                val userInfoString = if (!featureFlag) {
                    ""
                } else {
                    val retrieveUserUseCase = dashboardVM.retrieveUserUseCase
                    val retrievedUser = retrieveUserUseCase.execute().dataOrNull()
                    retrievedUser?.info ?: ""
                }
                dashboardVM.uiState.update {
                    it.copy(isFeatureEnabled = featureFlag, userInfo = userInfoString)
                }
            }
            1 -> {
                val createPdfViewmodel = receiver as CreatePdfViewModel
                val rdaResults = createPdfViewmodel.rdaResults
                val hasResults = rdaResults.hasResults()
                // The previous state is discarded rather than copied.
                createPdfViewmodel.uiState.update {
                    CreatePdfUiState(if (hasResults) ResultsAvailable else NoResults, rdaResults.hasResults())
                }
                val getNotesUseCase = createPdfViewmodel.getNotesUseCase
                // update(true) runs in both outcomes, but ScopedTask case 25 runs only when
                // results exist; it is launched rather than awaited, so invoke returns before it
                // finishes.
                getNotesUseCase.update(true)
                if (hasResults) {
                    createPdfViewmodel.viewModelScope.launch(block = ScopedTask(createPdfViewmodel, null, 25))
                }
            }
            2 -> {
                val selectionManager = receiver as w1.j0_2
                // Returns early, touching neither the clipboard nor the value, when x3.p0_2.b
                // reports true for k().b.
                if (x3.p0_2.b(selectionManager.k().b)) return
                val clipboardManager = selectionManager.h
                // When h is null the copy is skipped, but the flag-driven update below still runs.
                if (clipboardManager != null) {
                    val clipEntry = fo.a_2.p(e3.c_2.q(selectionManager.k()))
                    (clipboardManager as n3.h_2).a.a.setPrimaryClip(clipEntry.a)
                }
                if (flag) {
                    // Both ends of the new range use the same offset, and the rebuilt value goes
                    // to c before o is called with None.
                    val cursorOffset = x3.p0_2.d(selectionManager.k().b)
                    val updatedValue = w1.j0_2.c(selectionManager.k().a, x3.h0_2.b(cursorOffset, cursorOffset))
                    selectionManager.c.invoke(updatedValue)
                    selectionManager.o(s1.m0_2.None)
                }
            }
            else -> {
                val fileDownloadViewModel = receiver as FileDownloadViewModel
                // prepare runs before the call below, which gets FileDownloadData built from flag
                // and the fixed 3; that call's result is ignored.
                fileDownloadViewModel.prepare()
                val fileDownloadUseCase = fileDownloadViewModel.fileDownloadUseCase
                com.bumptech.glide.f_2.C(
                    (fileDownloadUseCase as FileDownloadUseCaseImpl).database,
                    false,
                    true,
                    FileDownloadData(flag, 3)
                )
            }
        }
    }
}
