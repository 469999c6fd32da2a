/*
 * Maps an integer variant onto one suspending ModalSheetState operation, so one class can serve as
 * several coroutine bodies. invoke ignores its scope and delegates to run. run hides, shows or
 * partially expands the sheet, or for variant 22 moves the draggable state to Expanded.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.colordetail

import app.coroutines3.FloatState
import app.ui.lambda.ModalSheetState
import app.ui.lambda.SheetValue
import app.ui.lambda.draggableState
import app.ui.lambda.velocityState
import app.coroutines3.floatValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runs one of the sheet state's suspending actions, picked by variant.
class SheetStateAction(
    val owner: ModalSheetState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (variant) {
            // FilterSelector's 0 (collections) and 1 (LRV) open the sheet, and its 2 (no list) closes it.
            2, 4, 5, 6, 7, 9, 11, 12, 14, 16, 20 ->
                owner.hide()
            0, 1, 3, 8, 10, 13, 15, 17, 19, 21 ->
                owner.show()
            // Variant 18 and any unlisted variant both partially expand the sheet.
            18 ->
                owner.partialExpand()
            // The draggable state's current velocity is read at call time and passed along with
            // the Expanded target.
            22 -> {
                val repo = owner.draggableState
                androidx.compose.material3.internal.a_2.b(
                    repo,
                    SheetValue.Expanded,
                    (repo.velocityState as FloatState).floatValue()
                )
            }
            else ->
                owner.partialExpand()
        }
    }
}
