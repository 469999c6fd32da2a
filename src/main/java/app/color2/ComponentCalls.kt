package app.color2

import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** Components.kt's dialog (itemDetails) as the hand-expanded Kotlin screens call it (imported as ComponentsKt), with the composer passed by hand. */
object ComponentCalls {
    @JvmStatic
    fun itemDetails(dialog: DialogData, onDismiss: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { itemDetails(dialog, onDismiss) }
}
