package app.ui.lambda

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/** Bridge for an obfuscated name: Material 3's modal bottom sheet state; [b] hides the sheet, [e] shows it. */
@OptIn(ExperimentalMaterial3Api::class)
class x3_2(val state: SheetState) {
    suspend fun b() = state.hide()

    suspend fun e() = state.show()
}
