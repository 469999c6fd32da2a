package dialog

import androidx.compose.runtime.Composer
import app.color2.DialogData
import app.runtime.callComposable

/** The screens' dialog (ErrorDialog) as the hand-expanded screens call it, with the composer passed by hand. */
object Dialogs {
    @JvmStatic
    fun show(dialogData: DialogData, onDismiss: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { ErrorDialog(dialogData, onDismiss) }
}
