package input.keys

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.runtime.callComposable

/** Bridge for a renamed name: Compose's stringResource(id), with the composer passed by hand. */
object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = callComposable(composer) { stringResource(id) }

    /** The same, under the name the Java screens call. */
    @JvmStatic
    fun get(id: Int, composer: Composer): String = stringResource(id, composer)
}
