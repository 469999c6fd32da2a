/*
 * Lets callers that pass a Composer by hand draw the colour collections sheet, running the
 * composable call on that composer through callComposable.
 */
package app.colordetail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** ColorDetailsKt.kt's composables as the hand-expanded dispatchers call them, with the composer passed by hand. */
object ColorComposables {
    /**
     * The collections are cast unchecked to strings, and the changed flags are ignored.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun colorCollectionsSheet(sheetState: SheetState, bottomSheetType: ListStyle, collections: List<*>, onDismiss: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { app.colordetail.colorCollectionsSheet(sheetState, bottomSheetType, collections as List<String>, onDismiss) }
}
