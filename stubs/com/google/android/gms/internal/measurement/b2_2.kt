package com.google.android.gms.internal.measurement

import android.view.Window
import androidx.core.view.WindowCompat

/** Bridge for an obfuscated name: C(window, fits) is WindowCompat.setDecorFitsSystemWindows (false: edge to edge). */
object b2_2 {
    @JvmStatic
    fun C(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
