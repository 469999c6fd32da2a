package app.account3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.evdarex.diy.R

// The QR code card's messages, in the expanded form their callers use (app.di.modules.DefinitionDispatcher
// 7 to 10): the changed flags, then the composer.

/** Shown in place of the QR code while it is fetched. */
fun QrCodeSyncingMessage(changed: Int, composer: Composer) =
    compose(composer, changed) { Text(stringResource(R.string.qr_code_syncing)) }

/** Shown in place of the QR code when it could not be fetched. */
fun QrCodeErrorMessage(changed: Int, composer: Composer) =
    compose(composer, changed) { Text(stringResource(R.string.qr_code_error)) }

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
