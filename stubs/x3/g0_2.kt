package x3

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver

/** Bridge for an obfuscated name: Compose text's savers; a(value, saver, scope) saves value with saver, a the ranges' saver. */
object g0_2 {
    @JvmField val a: Saver<Any?, Any> = autoSaver()

    @JvmStatic
    fun a(value: Any?, saver: Saver<Any?, Any>, scope: SaverScope): Any? = with(saver) { scope.save(value) }
}
