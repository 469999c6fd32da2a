package input.keys

import androidx.compose.runtime.Composer

/** Bridge for a renamed name: stringResource(id) with the composer passed by hand. */
object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = e3.c_2.A(id, composer)
}
