package app.debug

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The QA dashboard's view choice (app/colordetail/ScreenLambda.kt case 12): the version it shows. */
data class EnvironmentState(val version: String)

/** Holds the QA dashboard's view choice; "2.0.0" is the Prod view, "1.25.0" the Debug view. */
class DebugViewModel : ViewModel() {
    val uiState = MutableStateFlow(EnvironmentState(PROD_VERSION))

    fun selectVersion(version: String) {
        uiState.value = EnvironmentState(version)
    }

    companion object {
        const val PROD_VERSION = "2.0.0"
        const val DEBUG_VERSION = "1.25.0"
    }
}

/** The Prod view row's action (kind 0) and the Debug view row's (kind 1). */
class EnvironmentAction(private val holder: DebugViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        holder.selectVersion(if (kind == 0) DebugViewModel.PROD_VERSION else DebugViewModel.DEBUG_VERSION)
    }
}
