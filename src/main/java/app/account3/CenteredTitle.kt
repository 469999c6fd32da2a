package app.account3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.Text

/** A screen's centred title from a string resource (Widgets' Text), for code that passes the composer itself. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CenteredTitle(textRes: Int, composer: Composer, changed: Int) {
    val title: @Composable () -> Unit = { Text(textRes) }
    (title as (Composer, Int) -> Unit).invoke(composer, 1)
}
