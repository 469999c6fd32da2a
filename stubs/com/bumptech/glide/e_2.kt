package com.bumptech.glide

import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat

/** Bridge for an obfuscated name: small window helpers. */
object e_2 {
    /** Colours the status bar; darkIcons asks for dark status-bar icons (for a light colour). */
    @JvmStatic
    fun y(window: Window, color: Color, darkIcons: Boolean) {
        @Suppress("DEPRECATION")
        window.statusBarColor = color.toArgb()
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /** The text of the string resource [id]. */
    @androidx.compose.runtime.Composable
    fun y(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
