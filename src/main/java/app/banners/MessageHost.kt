package app.banners

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.runtime.callComposable
import app.ui.selection.SnackbarScreen

/** The app's message snack bar (SnackbarScreen) over a screen, with the composer passed by hand (ScreenLambda case 28). */
@Suppress("UNUSED_PARAMETER")
fun messageHost(modifier: Modifier?, composer: Composer, changed: Int) = callComposable(composer) { SnackbarScreen() }
