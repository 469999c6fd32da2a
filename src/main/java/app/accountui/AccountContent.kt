package app.accountui

import androidx.compose.runtime.Composer
import app.account.ui.QrCodeOverlay
import app.account3.AccountState
import app.runtime.callComposable

/**
 * The account's QR code overlay (app/account/ui/SettingsScreen.kt's QrCodeOverlay) in the form
 * app/colordetail/ScreenLambda.kt calls it (case 8), with the composer passed by hand; a tap hands
 * false to [displayQRCode].
 */
fun AccountContent(state: AccountState, displayQRCode: (Any?) -> Unit, composer: Composer, changed: Int) =
    callComposable(composer) { QrCodeOverlay(state, displayQRCode) }
