package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect

/** Bridge for an obfuscated name: f(onOpen) runs onOpen once when the screen's content first shows. */
object y1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(onOpen: () -> Unit, composer: C0.s_2, changed: Int) {
        val effect: @Composable () -> Unit = { LaunchedEffect(Unit) { onOpen() } }
        (effect as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
