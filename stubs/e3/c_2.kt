package e3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Bridge for an obfuscated name: A(id, composer) is Compose's stringResource(id), for code that passes the composer itself. */
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun A(id: Int, composer: Composer): String {
        val text: @Composable () -> String = { stringResource(id) }
        return (text as (Composer, Int) -> String).invoke(composer, 0)
    }
}
