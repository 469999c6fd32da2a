package n3

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Bridge for an obfuscated name: Compose UI's composition locals; i the focus manager, p the software keyboard. */
object d1_2 {
    @JvmField
    val i: ProvidableCompositionLocal<FocusManager> = LocalFocusManager

    @JvmField
    val p: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
}
