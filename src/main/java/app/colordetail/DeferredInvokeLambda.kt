@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.colordetail

import app.ui.lambda.ModalSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A sheet's dismiss, launched by app/cart/ui/LaunchAction.java and BackgroundTask: it hides the sheet,
 * then runs the action the sheet was dismissed for. The kind tells the launching sites apart; the
 * callers hand the sheet and the action in either order.
 */
class DeferredInvokeLambda(
    val sheet: ModalSheetState,
    val action: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(action: () -> Any?, sheet: ModalSheetState, continuation: Continuation<*>?, kind: Int) :
        this(sheet, action, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.hide()
        action()
    }
}
