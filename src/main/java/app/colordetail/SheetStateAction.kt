package app.colordetail

import app.coroutines3.FloatState
import app.ui.lambda.ModalSheetState
import app.ui.lambda.SheetValue

// Runs one of the sheet state's suspending actions, picked by variant.
class SheetStateAction(
    val owner: ModalSheetState,
    val variant: Int,
) {
    /**
     * Variants past 22 fall through to partialExpand, the same as 18.
     */
    suspend fun run() {
        when (variant) {
            0, 1, 4, 5, 6, 7, 9, 11, 12, 14, 16, 20 ->
                owner.hide()
            2, 3, 8, 10, 13, 15, 17, 19, 21 ->
                owner.show()
            18 ->
                owner.partialExpand()
            22 -> {
                val repo = owner.draggableState
                // Reads velocityState as a FloatState, so any other state type throws here.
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
