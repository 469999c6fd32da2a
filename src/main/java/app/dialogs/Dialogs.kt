package app.dialogs

import androidx.compose.runtime.Composer
import app.color2.DialogData
import app.color2.itemDetails
import app.runtime.callComposable

/** A screen's dialog from [data] (app.color2's itemDetails), with the composer passed by hand (ScreenLambda case 26). */
fun dataDialog(data: DialogData, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { itemDetails(data, onDismiss) }

/**
 * A dialog over [state]'s value (ScreenLambda case 25), with the composer passed by hand: it shows
 * while the value is set, OK hands the value to [onChange], and either button clears it.
 */
fun valueDialog(state: app.coroutines3.MutableState, onChange: (Any?) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) {
        val value = state.value
        if (value != null) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { state.value = null },
                text = { androidx.compose.material3.Text(value.toString()) },
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = { onChange(value); state.value = null }) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.ok))
                    }
                },
                dismissButton = {
                    androidx.compose.material3.TextButton(onClick = { state.value = null }) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.evdarex.diy.R.string.cancel))
                    }
                },
            )
        }
    }
