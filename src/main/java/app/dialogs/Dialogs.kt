package app.dialogs

import androidx.compose.runtime.Composer
import app.color2.DialogData
import app.color2.itemDetails
import app.runtime.callComposable

/** A screen's dialog from [data] (app.color2's itemDetails), with the composer passed by hand (ScreenLambda case 26). */
fun dataDialog(data: DialogData, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { itemDetails(data, onDismiss) }
