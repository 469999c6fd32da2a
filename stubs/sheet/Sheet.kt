// Bridge for a renamed library name: Material 3's bottom sheet state, shown by show() (SuspendTask case 22).
package sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class Sheet(@JvmField val state: SheetState) {
    suspend fun show() = state.show()
}
