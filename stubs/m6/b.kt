package m6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.runtime.callComposable
import kotlinx.coroutines.flow.StateFlow

/** Bridge for an obfuscated name: lifecycle-compose's collectAsStateWithLifecycle (b), with the composer passed by hand. */
object b {
    @JvmStatic
    fun <T> b(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsStateWithLifecycle() }
}
